/*
 * Fetches a user's recent tweets, with created_at added to the returned fields and the key sent as
 * a Bearer header, and maps each data entry to a Twitter post.
 */
package com.teldelor.demo.social.model

import com.google.gson.JsonObject
import com.teldelor.demo.app.ServerSettings
import okhttp3.Request

/** The account's latest posts from the Twitter API v2. */
class TwitterSearch(config: SocialConfig.Account) : SocialSearch(config) {
    override fun buildRequest(): Request = Request.Builder().url(
        "${ServerSettings.socialApiUrl("api.twitter.com")}2/users/${config.id}/tweets?tweet.fields=created_at&max_results=${config.count}"
    ).header("Authorization", "Bearer ${config.token}").build()

    override fun parse(body: JsonObject): List<SocialPost> = body.getAsJsonArray("data")?.map { it.asJsonObject }?.map {
        // The web link is built from this id, so a missing id leaves a link with an empty status
        // path.
        val id = it.text("id").orEmpty()
        SocialPost(SocialPost.Type.Twitter, id, time(it.text("created_at")), null, it.text("text"), null,
            "https://twitter.com/i/web/status/$id")
    }.orEmpty()
}
