package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Runs the currently checked filters against all source items.
 */
suspend fun <T> PagedListViewModel<T>.filterCheckedItems(): List<FilterItemWrapper<T>>? {
    return doFilter(checkedFilterList, sourceItems)
}
