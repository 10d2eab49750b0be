package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @group Actions
 *
 * Export scans
 *
 * @param callback Error message string
 */
fun RepositoryUpdate.exportScans(callback: (String?) -> Unit) =
    export(callback) { ApiServiceRepository.apiAuthorizedRepository.exportScans() }

/** Export the scans of the user's badge by others; callback as exportScans. */
fun RepositoryUpdate.exportScannedMe(callback: (String?) -> Unit) =
    export(callback) { ApiServiceRepository.apiAuthorizedRepository.exportScannedMe() }

/** Export the user's scans and the scans of the user's badge; callback as exportScans. */
fun RepositoryUpdate.exportAllScans(callback: (String?) -> Unit) =
    export(callback) { ApiServiceRepository.apiAuthorizedRepository.exportAllScans() }

private fun export(callback: (String?) -> Unit, request: suspend () -> Resource<*>) {
    CoroutineScope(Dispatchers.IO).launch {
        val ret = request()

        // The callback runs only on Success or Error; any other status returns without calling it.
        val status = ret.status
        if (status == Resource.Status.Success) {
            // A null message signals success.
            callback(null)
        } else if (status is Resource.Status.Error) {
            callback(status.error.message)
        }
    }
}
