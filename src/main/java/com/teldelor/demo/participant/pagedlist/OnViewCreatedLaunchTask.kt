/*
 * Singleton launch task that does nothing with the scope it receives and starts no coroutines.
 */
package com.teldelor.demo.participant.pagedlist

import kotlinx.coroutines.CoroutineScope

internal object OnViewCreatedLaunchTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing to do
    }
}
