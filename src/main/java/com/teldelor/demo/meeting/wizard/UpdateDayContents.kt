package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.libraries.utils.extension.nearestDayIndex
import java.time.LocalDate
import java.time.ZoneId

/**
 * The function to update the list of the available day options
 * based on the currently selected Day option and Expo Time.
 * */
internal fun MeetingWizardViewModel.updateDayContents(
        expoTimeZone: ZoneId,
        expoToday: LocalDate
): Pair<List<DayContainer>, List<AvailableTimeHelper.TimeHourContainer>?> {
    // Only days from expo today onward are kept. No availableTimes gives an empty list.
    val days = availableTimes?.getDates(expoTimeZone)?.filter { it >= expoToday }
            ?: emptyList()
    // A selected day that is no longer offered clears both day and time.
    val isMortalDay = meetingDay?.let { days.contains(it) } ?: false
    if (!isMortalDay) {
        meetingDay = null
        meetingTime = null
    }
    val selectedDay = meetingDay
    // Without a selected day and focus, focus falls back to today
    val plannedDay = selectedDay
            ?: if (focusDayIndex == null) {
                expoToday
            } else null
    // With no selected day and a focus already set, plannedDay is null, so focus is cleared.
    focusDayIndex = plannedDay?.let { day -> day.nearestDayIndex(days) }
    // Time ranges are built only for a selected day, otherwise null.
    return days.map { day ->
        DayContainer(day, day == selectedDay)
    } to selectedDay?.let { day ->
        availableTimes?.getTimeRangesFor(day, expoTimeZone, meetingStepInMinutes.toLong(), duration.toLong())
    }
}
