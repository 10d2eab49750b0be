package com.teldelor.demo.synchronization

import android.content.Context
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.SynchroState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one Synchronization at a time on the current database and publishes its progress.
 */
class SynchroManager private constructor() {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { SynchroManager() }

        @JvmStatic
        fun getInstance(): SynchroManager = instance

        /**
         * Marks the notification as read on the server when it belongs to the current event.
         */
        fun confirmNotificationReaded(id: Int, eventId: Long?, userId: Long?) {
            val appDelegate = AppDelegate.instance
            if (eventId != null && eventId == appDelegate.event?.id) {
                appDelegate.markNotificationRead(id)
            }
        }
    }

    private val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var progressJob: Job? = null

    private val _state = MutableStateFlow<SynchroState>(SynchroState.Unknown)
    val state = _state.asStateFlow()

    private fun create(context: Context): Synchronization {
        val appDelegate = AppDelegate.instance
        return Synchronization(
            context.applicationContext,
            appDelegate.dbRoom,
            appDelegate.commonSettings.apiUrl,
            appDelegate.commonSettings.serverCredentials?.base64Credentials,
        ).also { synchronization ->
            progressJob?.cancel()
            progressJob = synchronization.progressState.onEach { _state.value = it }.launchIn(scope)
        }
    }

    /**
     * The first download of an event's data: no event info check before it. False when offline.
     */
    suspend fun startFirstSynchro(context: Context): Boolean = mutex.withLock {
        create(context).startFirstSynchro()
    }

    /**
     * A later update: the event info is checked first and may clear the database. False when
     * offline.
     */
    suspend fun startBGSynchro(context: Context): Boolean = mutex.withLock {
        create(context).startBGSynchro()
    }
}
