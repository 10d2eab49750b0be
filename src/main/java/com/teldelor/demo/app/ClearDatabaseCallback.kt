/*
 * Wipes the local database and then either restarts the app at the launch screen or runs a
 * follow-up callback, depending on whether the app is on screen.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.libraries.utils.MyLifecycleHandler
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private class ClearDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val appDelegate: AppDelegate,
    private val callback: suspend () -> Unit
) :
    (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        // If the weakly held scope is already gone, nothing happens, not even the table drop.
        weakScope.get()?.launch {
            appDelegate.dbRoom.dropAllTables()
            if (MyLifecycleHandler.isApplicationInForeground() || MyLifecycleHandler.isApplicationVisible()) {
                // App is on screen: restart from the launch screen instead of running the callback
                MainScope().launch {
                    // MainScope runs on the main dispatcher, so the activity start happens on the
                    // main thread.
                    val app = EPApplication.epApp
                    val i = Intent(app, LaunchActivity::class.java)
                    i.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(i, null)
                }
            } else {
                // Reached only when the app is neither in the foreground nor visible, so the
                // restart and the callback never both run.
                callback()
            }
        }
    }
}
