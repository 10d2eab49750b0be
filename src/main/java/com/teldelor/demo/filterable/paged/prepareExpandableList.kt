package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import kotlinx.coroutines.withContext
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Apply searching and sorting to items, prepares from apply filtering
 * @param postFiltered filtered items
 * @param sortAscending sort direction
 * @return list prepared items under apply all filtering parameters
 */
suspend fun <T : FavoriteInterface> PagedListViewModel<T>.prepareExpandableList(
    postFiltered: List<FilterItemWrapper<T>>,
    sortAscending: Boolean
): List<FilterItemWrapper<T>> {
    val searchedList = withContext(contextDefault) {
        searchPostFiltered(postFiltered)
    }
    val sortedList = withContext(contextDefault) {
        sortList(sortAscending, searchedList)
    }
    // Expansion is offered only when more than three items remain.
    enableExpand = sortedList.size > 3
    return if (!isExpanded) {
        // Collapsed view shows at most three items; min keeps shorter lists in range, e.g. 2 items
        // give subList(0, 2).
        sortedList.subList(0, Math.min(3, sortedList.size))
    } else {
        sortedList
    }
}
