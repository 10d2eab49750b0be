package com.teldelor.demo.models.calendar

import android.os.Parcelable
import com.teldelor.demo.schedule.calendar.CalendarType
import kotlinx.parcelize.Parcelize

/**
 * A calendar of the user's Google or Outlook account that the schedule can be exported to;
 * colorTime is the color signature it was drawn with.
 */
@Parcelize
data class CalendarModel(
    val calendarId: String,
    val calendarName: String,
    val calendarType: CalendarType,
    val colorTime: Long,
) : Parcelable {
    val id: String get() = calendarId
}
