package com.teldelor.libraries.utils.extension

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

fun Long.secondsToZonedDateTime(zoneId: ZoneId): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), zoneId)

@JvmName("zonedDateTimeOfSeconds")
fun secondsToZonedDateTime(seconds: Long, zoneId: ZoneId): ZonedDateTime = seconds.secondsToZonedDateTime(zoneId)

fun Long.secondsToLocalDate(zoneId: ZoneId): LocalDate = secondsToZonedDateTime(zoneId).toLocalDate()

/**
 * The day of days closest to this one by calendar date, the earlier on a tie; this day itself
 * when days is empty.
 */
fun ZonedDateTime.nearestDay(days: List<ZonedDateTime>): ZonedDateTime =
    days.minByOrNull { abs(ChronoUnit.DAYS.between(toLocalDate(), it.toLocalDate())) } ?: this

@JvmName("nearestDayOf")
fun nearestDay(day: ZonedDateTime, days: List<ZonedDateTime>): ZonedDateTime = day.nearestDay(days)

/**
 * The index in days of the day closest to this one, or null when days is empty.
 */
fun LocalDate.nearestDayIndex(days: List<LocalDate>): Int? =
    days.indices.minByOrNull { abs(ChronoUnit.DAYS.between(this, days[it])) }
