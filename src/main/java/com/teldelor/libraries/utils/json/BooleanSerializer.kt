/*
 * Gson adapter that reads Booleans from JSON booleans, numbers, or strings, and writes them as 1
 * or 0, or JSON null when absent. Any non-primitive input, including JSON null, deserializes to
 * null instead of throwing.
 */
package com.teldelor.libraries.utils.json

import com.teldelor.libraries.utils.extension.toBooleanExtended
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import conversion.toNumberOrNull

class BooleanSerializer: JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean? {
        return if (json == null || !json.isJsonPrimitive) {
            null
        } else  {
            val primitive = json.asJsonPrimitive
            if (primitive.isBoolean) {
                primitive.asBoolean
            } else if (primitive.isString) {
                // Numeric strings are tried first. Only when toNumberOrNull yields null is the
                // text handed to toBooleanExtended.
                primitive.asString?.let {
                    val parsedAsNumber: Number? = it.toNumberOrNull()
                    // A number is cut to an int before the test, so "0.8" becomes 0 and gives
                    // false, while "2" gives true.
                    parsedAsNumber?.let { num ->
                        num.toInt() > 0
                    } ?: it.toBooleanExtended()
                }
            } else if (primitive.isNumber) {
                // A numeric primitive such as -1 or 0 gives false, and any positive int gives
                // true.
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
            JsonPrimitive(if(it) 1 else 0)
        } ?: JsonNull.INSTANCE
    }
}
