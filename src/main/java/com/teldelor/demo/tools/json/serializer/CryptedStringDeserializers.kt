package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.teldelor.libraries.utils.networking.CryptedString
import java.lang.reflect.Type

/**
 * Contact fields arrive as plain strings; they are kept as CryptedString so that the database
 * converters encrypt them. A JSON null or a non-string gives no value.
 */
private fun JsonElement?.plainString(): String? = this?.takeIf { it.isJsonPrimitive }?.asString

class CryptedStringEmailDeserializer : JsonDeserializer<CryptedString.Email> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        CryptedString.Email(json.plainString())
}

class CryptedStringFaxDeserializer : JsonDeserializer<CryptedString.Fax> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        CryptedString.Fax(json.plainString())
}

class CryptedStringPhoneDeserializer : JsonDeserializer<CryptedString.Phone> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        CryptedString.Phone(json.plainString())
}

class CryptedStringWebDeserializer : JsonDeserializer<CryptedString.Web> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
        CryptedString.Web(json.plainString())
}
