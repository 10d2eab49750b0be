/*
 * Sets a launch intent's flags to clear activities above it and start in a new task, and marks it
 * to open event choice.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity

private object ChooseEventLaunchActivity : (Intent) -> Unit {
    override fun invoke(launchActivity: Intent) {
        launchActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        launchActivity.putExtra(LaunchActivity.TAG_CHOOSE_EVENT, true)
    }
}
