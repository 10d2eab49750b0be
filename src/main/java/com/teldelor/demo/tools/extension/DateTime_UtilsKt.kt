/*
 * Turns date-times into localized, human-readable text. agoFromNow describes how long ago a moment
 * was, and timeDuration spells out the span of a pair as days, hours and minutes. Both build a
 * list of words from string resources and join it with spaces.
 */
package com.teldelor.demo.tools.extension

import android.content.Context
import com.teldelor.demo.R
import java.time.Duration
import java.time.Period
import java.time.ZonedDateTime

fun ZonedDateTime.agoFromNow(context: Context): String {
    val now = ZonedDateTime.now()

    // Calendar parts come from the local dates only, so 23:50 yesterday to 00:10 today counts as
    // one day, not twenty minutes.
    val period = Period.between(toLocalDate(), now.toLocalDate())
    val deltaYears = period.years
    val deltaMonthes = period.minusYears(deltaYears.toLong()).months
    val deltaDays = period.minusYears(deltaYears.toLong())
        .minusMonths(deltaMonthes.toLong())
        .days

    val result = mutableListOf<String>()
    when {
        // Only the largest nonzero unit is used, so 1 year 5 months takes the year branch alone. A
        // count of 2 or less falls back to the singular word.
        deltaYears > 0 || deltaMonthes > 0 || deltaDays > 0 -> when {
            deltaYears > 0 -> {
                // More than N years
                result.add(context.getString(R.string.time_over))
                when {
                    deltaYears > 2 -> {
                        result.add("$deltaYears")
                        result.add(context.getString(R.string.years))
                    }
                    else -> result.add(context.getString(R.string.a_year))
                }
            }
            deltaMonthes > 0 -> when {
                // More than N monthes
                deltaMonthes > 2 -> {
                    result.add(context.getString(R.string.time_over))
                    result.add("$deltaMonthes")
                    result.add(context.getString(R.string.monthes))
                }
                else -> {
                    result.add(context.getString(R.string.time_more))
                    result.add(context.getString(R.string.a_month))
                }
            }
            else -> when {
                // Yesterday, day ago, more than N days ago
                deltaDays > 2 -> {
                    result.add(context.getString(R.string.time_more))
                    result.add("$deltaDays")
                    result.add(context.getString(R.string.days))
                }
                else -> {
                    result.add(context.getString(R.string.time_over))
                    result.add(context.getString(R.string.a_day))
                }
            }
        }
        else -> {
            // On the same calendar day, the exact elapsed time is split into whole hours and
            // leftover minutes. For example, 2 h 5 min gives "2" and hours, and the minutes are
            // ignored.
            val delta = Duration.between(this, now)
            val deltaHours = delta.toHours()
            val deltaMinutes = delta.minusHours(deltaHours).toMinutes()
            if (deltaHours > 0) {
                result.add(context.getString(R.string.time_more))
                when {
                    deltaHours > 1 -> {
                        result.add("$deltaHours")
                        context.getString(R.string.hours)
                    }
                    else -> context.getString(R.string.an_hour)
                }.also { result.add(it) }
            } else {
                if (deltaMinutes > 0) {
                    result.add(context.getString(R.string.time_over))
                    when {
                        deltaMinutes > 1 -> {
                            result.add("$deltaMinutes")
                            context.getString(R.string.minutes)
                        }
                        else -> context.getString(R.string.a_minute)
                    }.also { result.add(it) }
                } else Unit
            }
        }
    }.let { result.takeIf { it.size > 0 } } ?: run {
        return context.getString(R.string.time_less_minute)
    }
    result.add(context.getString(R.string.ago))

    return result.joinToString(" ")
}

fun Pair<ZonedDateTime, ZonedDateTime>.timeDuration(context: Context): String {
    val day = context.getString(R.string.day)
    val days = context.getString(R.string.days)
    val hour = context.getString(R.string.hour)
    val hours = context.getString(R.string.hours)
    val minute = context.getString(R.string.minute)
    val minutes = context.getString(R.string.minutes)

    // Units are whole and truncated, and zero units are left out, so 1 day 0 h 30 min gives "1 day
    // 30 minutes". A span under a minute, or a pair whose second is earlier than its first, yields
    // an empty string.
    val duration = Duration.between(first, second)
    val list = mutableListOf<String>()
    val deltaDays = duration.toDays().also {
        if (it > 0) {
            list.add("$it")
            list.add(if (it == 1L) day else days)
        }
    }
    val deltaHours = duration.minusDays(deltaDays).toHours().also {
        if (it > 0) {
            list.add("$it")
            list.add(if (it == 1L) hour else hours)
        }
    }
    duration.minusDays(deltaDays).minusHours(deltaHours).toMinutes().also {
        if (it > 0) {
            list.add("$it")
            list.add(if (it == 1L) minute else minutes)
        }
    }

    return list.joinToString(" ")
}
