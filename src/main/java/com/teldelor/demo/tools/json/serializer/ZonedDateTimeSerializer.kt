/*
 * Reads a ZonedDateTime from a JSON number or numeric string and picks its unit from the value's
 * size. Writes a ZonedDateTime as epoch milliseconds. A parse failure is sent to Crashlytics and
 * gives null instead of throwing.
 */
package com.teldelor.demo.tools.json.serializer

import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.log10

/**
 * Time and date:  java.time.*
 */
class ZonedDateTimeSerializer : JsonDeserializer<ZonedDateTime?>, JsonSerializer<ZonedDateTime> {
   override fun deserialize(
       json: JsonElement?,
       typeOfT: Type?,
       context: JsonDeserializationContext?
   ): ZonedDateTime? = json?.takeIf { it.isJsonPrimitive }?.let {
       runCatching {
           // runCatching and let are inline, so return null leaves deserialize itself. A boolean
           // primitive therefore gives null with no Crashlytics report, while a non-numeric string
           // throws in toLong and is reported.
           val time = when {
               it.asJsonPrimitive.isNumber -> it.asLong
               it.asJsonPrimitive.isString -> it.asString.toLong()
               else -> null
           } ?: return null

           // This is log10 of the value, not a digit count. 1700000000000 gives about 12.23 and
           // takes the millisecond branch, and only values of 10^13 and up count as microseconds.
           // Zero gives -Infinity and a negative value gives NaN, so both fall to the seconds
           // branch.
           val numberOfDigits = log10(time.toDouble())
           when {
               numberOfDigits >= 13.0 -> {
                   val microSeconds = TimeUnit.MICROSECONDS
                   val (unixTimeSec, leftMicroSec) = microSeconds.run {
                       val sec = toSeconds(time)
                       // Splits microseconds into whole seconds and the remainder in nanoseconds,
                       // so 1700000000123456 becomes 1700000000 s plus 123456000 ns.
                       sec to toNanos(time) - TimeUnit.SECONDS.toNanos(sec)
                   }
                   ZonedDateTime.ofInstant(
                       Instant.ofEpochSecond(unixTimeSec, leftMicroSec),
                       ZoneOffset.UTC,
                  )
               }

               numberOfDigits >= 10.0 -> {
                   ZonedDateTime.ofInstant(
                       Instant.ofEpochMilli(time),
                       ZoneOffset.UTC
                  )
               }

               else -> {
                   time.secondsToZonedDateTime(ZoneId.systemDefault())
               }
           }
       }
           .onFailure {
               FirebaseCrashlytics.getInstance().recordException(it)
           }
           .getOrNull()
   }

   override fun serialize(
       src: ZonedDateTime?,
       typeOfSrc: Type?,
       context: JsonSerializationContext?
   ): JsonElement = src
       ?.toInstant()
       ?.toEpochMilli()
       ?.let { JsonPrimitive(it) }
       ?: JsonNull.INSTANCE
}
