/*
 * Snaps the given time to the nearest available day on contextDefault and stores it as
 * selectedDay.
 */
package com.teldelor.demo.schedule.data

import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

internal suspend fun ScheduleListViewModel<*>.collectSelectedDay(time: ZonedDateTime) {
    selectedDay = withContext(contextDefault) {
        nearestSelectedDay(time)
    }
}
