package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Narrows already post-filtered items by the view model's current search text.
 */
suspend fun <T> PagedListViewModel<T>.searchPostFiltered(
    postFiltered: List<FilterItemWrapper<T>>
) = search(searchText, postFiltered)
