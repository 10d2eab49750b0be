/*
 * Gson adapter that turns loosely typed JSON flags into BooleanInt and writes them back as 1 or 0.
 * deserialize accepts JSON booleans, numbers, and strings. JSON null, objects and arrays yield
 * null.
 */
package com.teldelor.libraries.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class BooleanIntSerializer: JsonDeserializer<BooleanInt>, JsonSerializer<BooleanInt> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BooleanInt? {
        if (json.isJsonNull) return null
        if (json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            if (primitive.isBoolean) {
                return BooleanInt(primitive.asBoolean)
            }
            // A string is first read as an integer, where "5" gives true and "0" or "-3" gives
            // false. If that fails, as with "2.5" or "yes", only a case-insensitive "true" gives
            // true.
            if (primitive.isString) {
                return primitive.asString?.let {
                    try {
                        val int = it.toInt()
                        BooleanInt(int > 0)
                    } catch (e: NumberFormatException) {
                        BooleanInt(it.toBoolean())
                    }
                } ?: BooleanInt(false)
            }
            if (primitive.isNumber) {
                // asInt truncates, so 0.9 becomes 0 and reads as false.
                return BooleanInt(json.asInt > 0)
            }
        }
        return null
    }

    override fun serialize(
        src: BooleanInt?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source is written as JSON null rather than 0.
        return src?.let {
            JsonPrimitive(if(it.value) 1 else 0)
        } ?: JsonNull.INSTANCE
    }
}
