package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Post filtering job execute filtering for filtered items
 * @param forPostFiltering items after apply filtering parameters
 * @return items after applied all post filters
 */
suspend fun <T> PagedListViewModel<T>.postFilter(forPostFiltering: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
    // When postFiltering returns null, the input list is returned unchanged.
    return postFiltering(forPostFiltering) ?: forPostFiltering
}
