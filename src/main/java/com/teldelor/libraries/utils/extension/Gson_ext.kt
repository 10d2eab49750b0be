/*
 * Wrappers over Gson that use a reified T to build a TypeToken, so generic targets such as
 * List<Item> keep their type argument.
 */
package com.teldelor.libraries.utils.extension

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

inline fun <reified T> JsonDeserializationContext.deserialize(jsonElement: JsonElement): T =
    deserialize(jsonElement, object : TypeToken<T>() {}.type)


inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

/**
 * Any Exception or OutOfMemoryError from parsing is swallowed and gives null, as does JSON that is
 * the literal null.
 */
inline fun <reified T> Gson.fromJsonSafe(json: String): T? {
    var model: T? = null
    try {
        model = fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
    return model
}


inline fun <reified T> Gson.fromJson(reader: JsonReader): T =
    fromJson(reader, object : TypeToken<T>() {}.type)
