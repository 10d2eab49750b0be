/*
 * Applies searchText, then sortingSelectorAscending, both on contextDefault, and trims the result
 * to three items unless the list is expanded.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.math.min

// Filter and sort source items
internal suspend fun SessionsListViewModel.filterAndSortSourceItems(sourceItemsList: List<FilterItemWrapper<SessionSealed>>) = coroutineScope{
    val searchedList = withContext(contextDefault) {
        search(searchText, sourceItemsList)
    }
    val sortedList = withContext(contextDefault) {
        searchedList.sortedWith(sortingSelectorAscending)
    }
    enableExpand = sortedList.size > 3
    // With 5 matches and collapsed, 3 show and enableExpand is true; with 2, min keeps both.
    if (!isExpanded()) sortedList.subList(0, min(3, sortedList.size)) else sortedList
}
