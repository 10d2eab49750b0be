/*
 * Fetches one network's posts: a subclass builds the request and parses the JSON object, and
 * request runs the call on the shared client, then hands either the posts or an ApiError to one
 * callback.
 */
package com.teldelor.demo.social.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldelor.libraries.utils.networking.ApiError
import java.time.OffsetDateTime
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A search of one network's public API for the configured account's latest posts. count is the
 * number of requests a search makes.
 */
abstract class SocialSearch(protected val config: SocialConfig.Account) {
    val count: Int = 1

    protected abstract fun buildRequest(): Request

    /** Turns the response body into posts. */
    protected abstract fun parse(body: JsonObject): List<SocialPost>

    fun request(callback: (List<SocialPost>?, ApiError?) -> Unit) {
        val result = runCatching {
            client.newCall(buildRequest()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // A failed status gives the HTTP code with the body text, or the status message
                // when the body is empty.
                if (!response.isSuccessful) return@use null to ApiError(response.code, text.ifEmpty { response.message })
                parse(JsonParser.parseString(text).asJsonObject) to null
            }
        }.getOrElse { null to ApiError(ApiError.STATUS_OTHER, it.message) }
        // Called outside runCatching, so an exception thrown by the callback reaches the caller.
        callback(result.first, result.second)
    }

    protected fun JsonObject.text(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.asString

    /**
     * An offset written as +0000 is changed to Z so the ISO parser accepts it; a null or still
     * unparsable value gives 0.
     */
    protected fun time(value: String?): Long =
        value?.let { runCatching { OffsetDateTime.parse(it.replace("+0000", "Z")).toInstant().toEpochMilli() }.getOrNull() } ?: 0L

    companion object {
        private val client = OkHttpClient()
    }
}
