package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Post filtering job execute filtering for filtered items
 * @param forPostFiltering items after apply filtering parameters
 * @return items after applied all post filters
 */
suspend fun <T : FavoriteInterface> PagedListViewModel<T>.postFilter(forPostFiltering: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
    // When postFiltering returns null, the input list is returned unchanged.
    return postFiltering(forPostFiltering) ?: forPostFiltering
}
