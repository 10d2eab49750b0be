/*
 * Runs the filters-by-hash request inside ResponseHandler.handleRequest and returns the outcome as
 * a Resource.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

internal suspend fun queryFiltersResponse(repository: LinkHashRepository, hash: String): Resource<LinkHashResponse> {
    return ResponseHandler().handleRequest {
        requestFiltersByHash(repository, hash)
    }
}
