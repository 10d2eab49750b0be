package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @group Actions
 *
 * Export scans
 *
 * @param callback Error message string
 */
suspend fun RepositoryUpdate.exportScans(callback: (String?) -> Unit) {
    val ret = withContext(Dispatchers.IO) { ApiServiceRepository.apiAuthorizedRepository.exportScans() }

    // The callback runs only on Success or Error; any other status returns without calling it.
    val status = ret.status
    if (status == Resource.Status.Success) {
        // A null message signals success.
        callback(null)
    } else if (status is Resource.Status.Error) {
        callback(status.error.message)
    }
}
