/*
 * Converts ZoneId to and from JSON as the zone's id string, so a zone written by serialize reads
 * back through ZoneId.of in deserialize. A null zone is written as JSON null.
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
import java.time.ZoneId

/**
* Time and date:  java.time.*
*/
class ZoneIdSerializer : JsonSerializer<ZoneId?>, JsonDeserializer<ZoneId?> {
   override fun deserialize(
       json: JsonElement?,
       typeOfT: Type?,
       context: JsonDeserializationContext?
   ): ZoneId? = json?.takeIf { it.isJsonPrimitive }?.let {
       // Input that is not a primitive gives null before any parsing, and an unknown or malformed
       // id makes ZoneId.of throw, which runCatching turns into null.
       runCatching { ZoneId.of(it.asString) }
           .getOrNull()
   }

   override fun serialize(
       src: ZoneId?,
       typeOfSrc: Type?,
       context: JsonSerializationContext?
   ): JsonElement = src?.id
       ?.let { JsonPrimitive(it) }
       ?: JsonNull.INSTANCE

   companion object {
       private val TAG = ZoneIdSerializer::class.java.simpleName
   }
}
