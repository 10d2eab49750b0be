/*
 * Converts ZoneOffset to and from JSON as its total offset in seconds, so +02:00 is written as
 * 7200 and 7200 reads back as +02:00. A null offset is written as JSON null.
 */
package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZoneOffset

/**
* Time and date:  java.time.*
*/
class ZoneOffsetSerializer : JsonSerializer<ZoneOffset?>, JsonDeserializer<ZoneOffset?> {
   override fun deserialize(
       json: JsonElement?,
       typeOfT: Type?,
       context: JsonDeserializationContext?
   ): ZoneOffset? = json?.takeIf { it.isJsonPrimitive }?.let {
       // asInt fails on text that is not a number, and ofTotalSeconds rejects values beyond ±18
       // hours (±64800). Either failure ends as null.
       runCatching { ZoneOffset.ofTotalSeconds(it.asInt) }
           .getOrNull()
   }

   override fun serialize(
       src: ZoneOffset?,
       typeOfSrc: Type?,
       context: JsonSerializationContext?
   ): JsonElement = src
       ?.totalSeconds
       ?.let { JsonPrimitive(it) }
       ?: JsonNull.INSTANCE

   companion object {
       private val TAG = ZoneOffsetSerializer::class.java.simpleName
   }
}
