/*
 * Picks the day to show, which is the view model's preferred day or else now in the event zone,
 * snapped to the nearest of the given dates.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.nearestDay
import java.time.ZonedDateTime

internal suspend fun SessionsListViewModel.prepareDayToSelect(dates: List<ZonedDateTime>) : ZonedDateTime? {
  val dayToSelect = dayToSelect(dates) ?: ZonedDateTime.now(AppDelegate.instance.eventZoneId)
  return nearestDay(dayToSelect, dates)
}
