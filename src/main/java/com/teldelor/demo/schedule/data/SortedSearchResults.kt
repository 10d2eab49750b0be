/*
 * Returns a new list of the searched wrappers ordered by sortingSelectorAscending, leaving the
 * input list unchanged.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun ScheduleListViewModel<*>.sortedSearchResults(
    searchedList: List<FilterItemWrapper<SessionSealed>>
) = searchedList.sortedWith(sortingSelectorAscending)
