package com.teldelor.demo.meeting.wizard.container

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * One row of the time grid: the slots of one hour in the event's zone. For each slot it holds the
 * start, whether it is chosen (inside the meeting interval), enabled and visible, and the slot's
 * time and date on the device, with flags telling where they equal the event's.
 */
data class TimeContainerWizard(
    val time: ZonedDateTime,
    val times: List<ZonedDateTime>,
    val eventTimes: List<LocalTime>,
    val selectedSlots: List<Boolean>,
    val enabledSlots: List<Boolean>,
    val visibleSlots: List<Boolean>,
    val localTimes: List<LocalTime?>,
    val localDates: List<LocalDate?>,
    val equalTimes: List<Boolean>,
    val equalDates: List<Boolean>,
    val isOnline: Boolean,
    val colorTime: Long
) {
    constructor(
        hour: AvailableTimeHelper.TimeHourContainer,
        zoneId: ZoneId,
        meeting: Pair<LocalTime, LocalTime>?,
        isOnline: Boolean = false,
        colorTime: Long = 0L,
        localZoneId: ZoneId = ZoneId.systemDefault()
    ) : this(
        time = hour.timeHour.withZoneSameInstant(zoneId),
        times = hour.slots.map { it.time },
        eventTimes = hour.slots.map { it.time.withZoneSameInstant(zoneId).toLocalTime() },
        selectedSlots = hour.slots.map { slot ->
            meeting?.let { (start, end) -> slot.timeStart in start..end } ?: false
        },
        enabledSlots = hour.slots.map { it.enableForStartTime },
        visibleSlots = hour.slots.map { it.visible },
        localTimes = hour.slots.map { it.time.withZoneSameInstant(localZoneId).toLocalTime() },
        localDates = hour.slots.map { it.time.withZoneSameInstant(localZoneId).toLocalDate() },
        equalTimes = hour.slots.map {
            it.time.withZoneSameInstant(localZoneId).toLocalTime() == it.time.withZoneSameInstant(zoneId).toLocalTime()
        },
        equalDates = hour.slots.map {
            it.time.withZoneSameInstant(localZoneId).toLocalDate() == it.time.withZoneSameInstant(zoneId).toLocalDate()
        },
        isOnline = isOnline,
        colorTime = colorTime
    )
}
