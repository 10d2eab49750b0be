/*
 * Suspends while the repository api fetches the LinkHashResponse for a hash.
 */
package com.teldelor.demo.tools.utils.links

internal suspend fun requestFiltersByHash(repository: LinkHashRepository, hash: String): LinkHashResponse {
    return repository.api.filtersByHash(hash)
}
