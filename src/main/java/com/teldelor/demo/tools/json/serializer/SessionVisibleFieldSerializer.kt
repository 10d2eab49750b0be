package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import java.lang.reflect.Type

/**
 * Reads the visible fields of a session from a JSON object of flags; a flag may come as a boolean
 * or as 0/1. Anything else gives no item.
 */
class SessionVisibleFieldSerializer : JsonDeserializer<SessionVisibleItem?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SessionVisibleItem? {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val fields = jsonObject.entrySet().mapNotNull { (name, value) ->
            val primitive = value.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return@mapNotNull null
            val flag = when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isNumber -> primitive.asInt != 0
                else -> return@mapNotNull null
            }
            name to flag
        }.toMap()
        return SessionVisibleItem(fields)
    }
}
