/*
 * Stops periodic synchronization and reports the result to a callback. The work-operation LiveData
 * from stopPeriodic is collected in the receiver scope until it reaches SUCCESS or FAILURE. That
 * state then posts true or false on the main scope and cancels the collection.
 */
package com.teldelor.demo.app

import androidx.lifecycle.asFlow
import androidx.work.Operation

import com.teldelor.demo.synchronization.SynchroManagerEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// MARK: Synchronization: Actions
internal fun CoroutineScope.stopSynchronization (callback: (Boolean) -> Unit) {

    val infoWorkLiveData = SynchroManagerEvent.stopPeriodic()
    // Declared before it is assigned so the onEach lambda can cancel its own collection job.
    var handler: Job? = null

    handler = infoWorkLiveData?.asFlow()?.onEach { operation ->
        // the stop request is finished once the work operation reports success
        if (operation is Operation.State.SUCCESS) {

            MainScope().launch {
                callback(true)
            }
            handler?.cancel()
        } else if (operation is Operation.State.FAILURE) {

            MainScope().launch {
                callback(false)
            }
            handler?.cancel()
        }
    }?.launchIn(this)

    // This is null only when stopPeriodic returned no LiveData; false is then reported at once, on
    // the caller's thread.
    if (handler == null) {
        callback(false)
    }

}
