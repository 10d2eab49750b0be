/*
 * Runs a synchronization loop for as long as the service lives. onCreate launches a coroutine on
 * the IO dispatcher that prepares the app delegate, then calls startBGSynchro, waits PERIOD and
 * repeats; onDestroy cancels the scope to stop it. startSynchroService binds with
 * BIND_AUTO_CREATE, so the first binding creates the service and starts the loop, and it reports
 * the connection and service through its callback.
 */
package com.teldelor.demo.tools.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.synchronization.SynchroManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the event's data up to date while the app's screens are shown: bound by AppDelegate when
 * the first activity starts, it synchronizes at once and then every PERIOD.
 */
class SynchroBoundedService : Service() {
    companion object {
        private const val TAG = "SynchroBoundedService"
        /**
         * The value is in milliseconds: 5 × 60 × 1000 = 300,000, five minutes from the end of one
         * run to the start of the next.
         */
        private const val PERIOD = 5 * 60 * 1000L

        fun startSynchroService(context: Context, callback: (ServiceConnection?, SynchroBoundedService?) -> Unit) {
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // The service is null if the binder is not this service's LocalBinder.
                    callback(this, (service as? LocalBinder)?.service)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    callback(null, null)
                }
            }
            val intent = Intent(context, SynchroBoundedService::class.java)
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // If binding fails, the callback receives two nulls at once.
                callback(null, null)
            }
        }
    }

    inner class LocalBinder : Binder() {
        val service: SynchroBoundedService get() = this@SynchroBoundedService
    }

    private val binder = LocalBinder()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            EPApplication.epApp.prepareAppDelegate()
            while (isActive) {
                try {
                    SynchroManager.getInstance().startBGSynchro(this@SynchroBoundedService)
                } catch (e: Exception) {
                    Log.e(TAG, "synchronization", e)
                }
                delay(PERIOD)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
