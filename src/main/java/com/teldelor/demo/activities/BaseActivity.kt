package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.launch

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * The colour signature last applied, so a restart does not repaint with the same colours.
     */
    private var colorTime: Long? = null

    /**
     * Repaints the screen in the event's colours. Called once the activity is started and again
     * whenever the colours change.
     */
    open fun updateColors() {}

    /**
     * A dark status bar gets light icons, a light one dark icons.
     */
    protected fun setSystemBarTheme(isDark: Boolean) {
        window.decorView.systemUiVisibility = if (isDark) {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.getInstance().colorTimeSignature.collect {
                    if (colorTime != it) {
                        colorTime = it
                        updateColors()
                    }
                }
            }
        }
    }
}
