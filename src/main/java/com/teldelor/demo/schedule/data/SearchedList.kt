/*
 * Runs search over the stored sourceItems with the current searchText.
 */
package com.teldelor.demo.schedule.data

internal suspend fun ScheduleListViewModel<*>.searchedList() = search(
    searchText,
    sourceItems
)
