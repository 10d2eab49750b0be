/*
 * Hosts the calendar sync screens in a navigation fragment and keeps the status bar in step with
 * the app's theme color. On creation it sets the layout, finds the nav controller and starts
 * collecting a shared color-time signature. Each new value recolors the status bar and picks light
 * or dark icons to match. The last value seen is stored, so repeated values do nothing.
 */
package com.teldelor.demo.schedule.calendar

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivitySyncToCalendarBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.activityBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SyncToCalendarActivity : AppCompatActivity() {
    private val binding: ActivitySyncToCalendarBinding by activityBinding(R.layout.activity_sync_to_calendar)
    private val viewModel: SyncToCalendarViewModel by viewModels()
    /**
     * It is assigned in onCreate. Reading it earlier throws, because it is lateinit.
     */
    lateinit var calendarNavController: NavController
    /**
     * This is the last signature applied. It starts at 0, so an incoming value of 0 does not
     * trigger a recolor.
     */
    private var colorTime = 0L
    private fun setSystemBarTheme(isDark: Boolean) {
        // A dark status bar color gets light icons, a light one gets dark icons
        window.decorView.systemUiVisibility = if (isDark) {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun updateColors() {
        val statusBarColor = ColorManager.changeColorLight(ColorManager.color1)
        window.statusBarColor = statusBarColor
        setSystemBarTheme(ColorManager.isColorDark(statusBarColor))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must come after setContentView, because the nav host is looked up in the inflated
        // layout.
        calendarNavController = Navigation.findNavController(this, R.id.cal_nav_fragment)

        // The collection is launched as a child of this lifecycle-bound coroutine, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            AppDelegate.instance.colorTimeSignature
                .onEach {
                    if (colorTime != it) {
                        colorTime = it
                        updateColors()
                    }
                }.launchIn(this)
        }
    }
}
