/*
 * Turns epoch-second timestamps into sorted, distinct start-of-day times in a zone, with a suspend
 * wrapper that runs this on the view model's contextDefault.
 */
package com.teldelor.demo.session.list

import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal fun daysFromSeconds(values: List<Long>, timeZone: ZoneId): List<ZonedDateTime> {
  // Truncating before distinct() makes two times on the same local date collapse into one entry.
  return values.map { it.secondsToZonedDateTime(timeZone).truncatedTo(ChronoUnit.DAYS) }.distinct().sorted()
}

internal suspend fun SessionsListViewModel.daysList(values: List<Long>, timeZone: ZoneId) : List<ZonedDateTime> = withContext(contextDefault) { daysFromSeconds(values, timeZone) }
