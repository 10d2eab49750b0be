/*
 * Reacts to a search change by running the view model's update.
 */
package com.teldelor.demo.schedule.data

internal suspend fun ScheduleListViewModel<*>.onSearchUpdate() {
    update()
}
