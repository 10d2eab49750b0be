/*
 * Produces the list to show by searching the source items and then sorting the hits, each step on
 * Dispatchers.Default.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScheduleListViewModel<*>.updateResult(): List<FilterItemWrapper<SessionSealed>> {
    val searchedList = withContext(Dispatchers.Default) {
        searchedList()
    }
    // Sorting starts only after the search result is in hand, so the two steps run one after the
    // other.
    return withContext(Dispatchers.Default) {
        sortedSearchResults(searchedList)
    }
}
