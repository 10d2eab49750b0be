/*
 * Room type converters that map ScanError to its ordinal and ZonedDateTime to epoch seconds, and
 * back again.
 */
package com.teldelor.demo.tools.scanstore.db

import androidx.room.TypeConverter

import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlin.math.log10

class Converters {
	/**
	 * Reads an ordinal by index, so 0 is InProgress and 1 is Success; any other number, such as 4
	 * or -1, falls back to Success.
	 */
	@TypeConverter
	fun fromScanError(value: Int): ScanError = ScanError.values().getOrElse(value) { ScanError.Success }

	@TypeConverter
	fun toScanError(value: ScanError): Int = value.ordinal

	// The unit of the stored value is guessed from its number of digits: microseconds, milliseconds or seconds
	@TypeConverter
	fun fromTimestamp(value: Long?): ZonedDateTime? {
		if (value == null) return null
		// log10 of 0 is negative infinity and of a negative value is NaN, so both fall through to
		// the seconds branch.
		val log = log10(value.toDouble())
		return when {
			log >= 13 -> {
				// For example, 1_234_567_890_123_456 (log about 15.1) splits into 1_234_567_890
				// seconds and 123_456_000 nanos.
				val seconds = TimeUnit.MICROSECONDS.toSeconds(value)
				val nanos = TimeUnit.MICROSECONDS.toNanos(value) - TimeUnit.SECONDS.toNanos(seconds)
				val instant = Instant.ofEpochSecond(seconds, nanos)
				ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
			}
			log >= 10 -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC)
			else -> value.secondsToZonedDateTime(ZoneId.systemDefault())
		}
	}

	@TypeConverter
	fun dateToTimestamp(date: ZonedDateTime?): Long? {
		// Keeps whole seconds only, dropping the zone and any fraction of a second.
		return date?.toInstant()?.epochSecond
	}
}
