/*
 * Turns availability intervals given in epoch seconds into the calendar days they start on and,
 * for one chosen day, hour buckets of fixed-length slots marked as valid meeting starts. The
 * constructor builds rangeList once. getDates and getTimeRangesFor both read it and memoize their
 * results per argument set. Entries are never removed from the caches, so repeated calls with the
 * same arguments return the same list.
 */
package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import com.teldelor.libraries.utils.extension.secondsToLocalDate
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.max
import kotlin.math.min

class AvailableTimeHelper(list: List<AvailableTime>) {

    companion object {
        private val TAG = AvailableTimeHelper::class.java.simpleName
    }
    private val cacheDates = HashMap<ZoneId, List<LocalDate>>()
    private val cacheTimeHours = HashMap<CacheKey, List<TimeHourContainer>>()

    data class TimeSlot(
        val time: ZonedDateTime,
        val timeStart: LocalTime,
        val timeEnd: LocalTime,
        val enableForStartTime: Boolean,
        val visible: Boolean
    )

    data class TimeHourContainer(
        val timeHour: ZonedDateTime,
        val slots: List<TimeSlot>
    )

    /**
     * min and max keep a reversed pair non-empty, so from 200 and to 100 give 100..200.
     */
    private val rangeList: List<LongRange> = list.map {
        LongRange(min(it.from, it.to), max(it.from, it.to))
    }

    /**
     * Only each range's start is mapped to a date, so a range crossing midnight lists only its
     * first day. distinct keeps first-seen order and does not sort.
     */
    fun getDates(zoneId: ZoneId): List<LocalDate> =
        cacheDates.getOrPut(zoneId) {
            rangeList.map {
                it.first.secondsToLocalDate(zoneId)
            }.distinct().toList()
        }

    /**
     * timeSlot and duration are minutes, since both go to plusMinutes. timeSlot has to be positive
     * or the slot sequences never end.
     */
    fun getTimeRangesFor(dayLocal: LocalDate, zoneId: ZoneId, timeSlot: Long, duration: Long): List<TimeHourContainer> {
        return cacheTimeHours.getOrPut(CacheKey(dayLocal, zoneId, timeSlot, duration)) {
            val permissions = HashMap<ZonedDateTime, Boolean>()

            // Starting inverted lets the first overlapping range set both bounds. If no range
            // touches the day, 23..0 is empty and an empty list comes back.
            var fromHour = 23
            var toHour = 0

            for (time in rangeList) {
                val fromDateTime = time.first.secondsToZonedDateTime(zoneId)
                val toDateTime = time.last.secondsToZonedDateTime(zoneId)

                val fromDateLocal = fromDateTime.toLocalDate()
                val toDateLocal = toDateTime.toLocalDate()
                if (dayLocal < fromDateLocal || dayLocal > toDateLocal) continue

                // Example: a range from 09:20 to 11:40 gives 09:00 to 11:59:59.999999999. An end
                // of exactly 11:00 gives 10:59:59.999999999, so that hour is not opened.
                val fromLocal = if (fromDateLocal == dayLocal) fromDateTime.truncatedTo(ChronoUnit.HOURS) else ZonedDateTime.of(dayLocal, LocalTime.of(0, 0), zoneId)
                val toLocal = if (toDateLocal == dayLocal)
                    (
                        if (toDateTime.minute == 0 && toDateTime.second == 0 && toDateTime.nano == 0)
                            toDateTime
                        else
                            toDateTime.plusHours(1).truncatedTo(ChronoUnit.HOURS)
                        ).minusNanos(1L)
                else
                    ZonedDateTime.of(dayLocal.plusDays(1), LocalTime.of(0, 0), zoneId).minusNanos(1L)

                fromHour = min(fromLocal.hour, fromHour)
                toHour = max(toLocal.hour, toHour)

                // A start is enabled only if a meeting of this duration still ends inside the
                // range. With 09:20 to 11:40, duration 30 and slot 15, 09:30 and 11:00 are
                // enabled, but 09:00 and 11:15 are not.
                val toDateTimeAdjusted = toDateTime.minusMinutes(duration)
                // This is null when the range is shorter than duration, and then each of its slots
                // is disabled.
                val between = if (fromDateTime <= toDateTimeAdjusted) fromDateTime..toDateTimeAdjusted else null

                // Slots step from the hour-aligned start, not from the range's own start.
                generateSequence(fromLocal) {
                    it.plusMinutes(timeSlot)
                }.takeWhile {
                    it <= toLocal
                }.forEach { element ->
                    val new = between?.contains(element) ?: false
                    // a slot start stays enabled if any range allows a meeting there
                    permissions[element] = when (val old = permissions[element]) {
                        null -> new
                        else -> { old || new }
                    }
                }
            }

            val map = mutableMapOf<ZonedDateTime, MutableList<TimeSlot>>()
            // Every hour in the span becomes one bucket, including hours that no range covers.
            for (key in fromHour..toHour) {
                val mapPermission = permissions
                    .filter { it.key.hour == key }
                val timeSlots = mapPermission.map { (startTime, enable) ->
                    TimeSlot(time = startTime, timeStart = startTime.toLocalTime(), timeEnd = startTime.plusMinutes(timeSlot).minusNanos(1).toLocalTime(), enable, visible = true)
                }.let { deprecated_timeSlotsList ->
                    val startZoned = ZonedDateTime.of(dayLocal, LocalTime.of(key, 0), zoneId)
                    val endZoned = startZoned.plusHours(1)
                    // hours without any slot are filled with disabled slots
                    if (deprecated_timeSlotsList.isEmpty()) {
                        // These filler slots keep the hour grid complete but cannot be picked.
                        generateSequence(startZoned) {
                            it.plusMinutes(timeSlot)
                        }.takeWhile {
                            it < endZoned
                        }.map {
                            TimeSlot(time = it, timeStart = it.toLocalTime(), timeEnd = it.plusMinutes(timeSlot).toLocalTime().minusNanos(1), false, visible = true)
                        }.toList()
                    } else
                        deprecated_timeSlotsList
                }
                val zonedDateTime = ZonedDateTime.of(dayLocal, LocalTime.of(key, 0), zoneId)
                map.getOrPut(zonedDateTime) {
                    mutableListOf()
                }.addAll(timeSlots)
            }

            // permissions is a HashMap with no defined order, so each bucket's slots are sorted by
            // start time here.
            map.map {
                TimeHourContainer(
                    timeHour = it.key,
                    slots = it.value.sortedWith { o1, o2 ->
                        compareValues(o1.timeStart, o2.timeStart)
                    }
                )
            }
        }
    }

    private data class Permission(
        val enable: Boolean,
        val visible: Boolean
    )

    private data class CacheKey(val dayLocal: LocalDate, val zoneId: ZoneId, val timeSlot: Long, val duration: Long)
}
