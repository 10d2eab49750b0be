/*
 * Gson adapter for plain Boolean fields that accepts booleans, numbers, or strings, and writes
 * true and false as 1 and 0. Its logic matches BooleanSerializer but does not declare
 * JsonParseException.
 */
package com.teldelor.libraries.utils.json

import com.teldelor.libraries.utils.extension.toBooleanExtended
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import conversion.toNumberOrNull

class BooleanPrimitiveTypeAdapter: JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean? {
        // JsonNull, objects and arrays are not primitives, so they all map to null.
        return if (json == null || !json.isJsonPrimitive) {
            null
        } else  {
            val primitive = json.asJsonPrimitive
            if (primitive.isBoolean) {
                primitive.asBoolean
            } else if (primitive.isString) {
                primitive.asString?.let {
                    // A string that toNumberOrNull can read as a number is judged by its int
                    // value, so a parsed 3 gives true. Otherwise toBooleanExtended decides.
                    val parsedAsNumber: Number? = it.toNumberOrNull()
                    parsedAsNumber?.let { num ->
                        num.toInt() > 0
                    } ?: it.toBooleanExtended()
                }
            } else if (primitive.isNumber) {
                // Fractions are truncated by asInt, so 0.5 yields false.
                json.asInt > 0
            } else {
                null
            }
        }
    }

    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return src?.let {
            JsonPrimitive(if (src) 1 else 0)
        } ?: JsonNull.INSTANCE
    }
}
