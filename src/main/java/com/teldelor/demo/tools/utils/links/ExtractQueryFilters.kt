/*
 * Collects the non-null filterType values from the response's link list, or null if data, link or
 * list is absent.
 */
package com.teldelor.demo.tools.utils.links

internal fun extractQueryFilters(response: LinkHashResponse): List<QueryFilter>? {
    return response.data?.link?.list?.mapNotNull {
        return@mapNotNull it.filterType
    }
}
