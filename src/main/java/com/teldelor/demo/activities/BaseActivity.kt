package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.os.Bundle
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
