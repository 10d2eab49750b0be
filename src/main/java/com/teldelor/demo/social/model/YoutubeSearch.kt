/*
 * Searches a channel's videos newest first, with the key in the query, and maps each item to a
 * YouTube post linked to the watch page for its video id.
 */
package com.teldelor.demo.social.model

import com.google.gson.JsonObject
import com.teldelor.demo.app.ServerSettings
import okhttp3.Request

/** The channel's latest videos from the YouTube Data API. */
class YoutubeSearch(config: SocialConfig.Account) : SocialSearch(config) {
    override fun buildRequest(): Request = Request.Builder().url(
        "${ServerSettings.socialApiUrl("www.googleapis.com")}youtube/v3/search?part=snippet&type=video&order=date" +
            "&channelId=${config.id}&maxResults=${config.count}&key=${config.token}"
    ).build()

    override fun parse(body: JsonObject): List<SocialPost> = body.getAsJsonArray("items")?.map { it.asJsonObject }?.map {
        val id = it.getAsJsonObject("id")?.text("videoId").orEmpty()
        // A missing snippet is replaced by an empty object, so the lookups below give null instead
        // of failing.
        val snippet = it.getAsJsonObject("snippet") ?: JsonObject()
        // The image is the high thumbnail's url; a missing step gives no image.
        SocialPost(SocialPost.Type.Youtube, id, time(snippet.text("publishedAt")), snippet.text("title"),
            snippet.text("description"),
            snippet.getAsJsonObject("thumbnails")?.getAsJsonObject("high")?.text("url"),
            "https://www.youtube.com/watch?v=$id")
    }.orEmpty()
}
