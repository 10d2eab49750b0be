package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Sorts the searched items ascending or descending per sortAscending.
 */
suspend fun <T> PagedListViewModel<T>.sortList(
    sortAscending: Boolean,
    searchedList: List<FilterItemWrapper<T>>
) = sort(sortAscending, searchedList)
