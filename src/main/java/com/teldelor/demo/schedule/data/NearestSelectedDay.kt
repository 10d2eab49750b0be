/*
 * Maps a time onto the nearest day from daysSource via nearestDay, treating a null daysSource as
 * an empty list.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.libraries.utils.extension.nearestDay
import java.time.ZonedDateTime

internal fun ScheduleListViewModel<*>.nearestSelectedDay(day: ZonedDateTime): ZonedDateTime {
    return day.nearestDay(daysSource ?: emptyList())
}
