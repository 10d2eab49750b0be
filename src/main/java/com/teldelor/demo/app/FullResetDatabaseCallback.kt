/*
 * Drops all tables when invoked. If the app is on screen, it also restarts at the launch screen.
 * It runs the callback in both cases.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.libraries.utils.MyLifecycleHandler
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private class FullResetDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val appDelegate: AppDelegate,
    private val callback: suspend () -> Unit
) :
    (Boolean) -> Unit {
    override operator fun invoke(bool: Boolean) {
        // If the weakly held scope has been released, neither the drop nor the callback runs.
        weakScope.get()?.launch {
            appDelegate.dbRoom.dropAllTables()
            if (MyLifecycleHandler.isApplicationInForeground() || MyLifecycleHandler.isApplicationVisible()) {
                MainScope().launch {
                    val app = EPApplication.epApp
                    val i = Intent(app, LaunchActivity::class.java)
                    i.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(i, null)
                }
            }
            // The MainScope launch is not awaited, so this can run before the launch activity has
            // started.
            callback()
        }
    }
}
