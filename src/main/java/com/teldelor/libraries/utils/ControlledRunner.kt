package com.teldelor.libraries.utils

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one block at a time: a new run cancels the run in progress and waits for it to end before
 * it starts. The cancelled caller gets a CancellationException.
 */
class ControlledRunner<T> {
    private val activeTask = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(block: suspend () -> T): T = coroutineScope {
        val task = async(start = CoroutineStart.LAZY) { block() }
        activeTask.getAndSet(task)?.cancelAndJoin()
        try {
            task.await()
        } finally {
            activeTask.compareAndSet(task, null)
        }
    }
}
