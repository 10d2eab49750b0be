package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository

/**
 * @group Actions
 *
 * Get relevant matches
 *
 * @param account Account id
 * @param confirmed Confirmed flag true/false
 */
suspend fun RepositoryUpdate.matchingRelevantRequest(account: Long, confirmed: Boolean) {
    // The result is discarded, so the caller gets no success or error signal.
    ApiServiceRepository.apiAuthorizedRepository.matchingRelevant(account, confirmed)
}
