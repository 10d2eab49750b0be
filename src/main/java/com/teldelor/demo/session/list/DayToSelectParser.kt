/*
 * Turns day text in the view model's day format into the start of that day in the event's time
 * zone, logging and returning null if parsing fails.
 */
package com.teldelor.demo.session.list

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import java.time.LocalDate
import java.time.ZonedDateTime

internal class DayToSelectParser(
    private val text: String
) {
    fun parse(): ZonedDateTime? {
        return try {
            val date = LocalDate.parse(text, SessionsListViewModel.dayFormatter)
            date?.atStartOfDay(AppDelegate.instance.eventZoneId)
        } catch (ex: Exception) {
            Log.e(SessionsListViewModel.TAG, "ZonedDateTime.parse($text, ${SessionsListViewModel.dayFormatter})", ex)
            null
        }
    }
}
