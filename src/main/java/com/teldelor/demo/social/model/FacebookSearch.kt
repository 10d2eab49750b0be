/*
 * Asks the Graph API for the page's posts with only the fields it maps, then turns each entry of
 * the data array into a Facebook post with no title.
 */
package com.teldelor.demo.social.model

import com.google.gson.JsonObject
import com.teldelor.demo.app.ServerSettings
import okhttp3.Request

/** The page's latest posts from the Graph API. */
class FacebookSearch(config: SocialConfig.Account) : SocialSearch(config) {
    override fun buildRequest(): Request = Request.Builder().url(
        "${ServerSettings.socialApiUrl("graph.facebook.com")}${config.id}/posts?fields=message,created_time,full_picture,permalink_url" +
            "&limit=${config.count}&access_token=${config.token}"
    ).build()

    /**
     * A missing data array gives an empty list; a missing id becomes an empty string, and a
     * missing or unreadable created_time gives 0.
     */
    override fun parse(body: JsonObject): List<SocialPost> = body.getAsJsonArray("data")?.map { it.asJsonObject }?.map {
        SocialPost(SocialPost.Type.Facebook, it.text("id").orEmpty(), time(it.text("created_time")), null,
            it.text("message"), it.text("full_picture"), it.text("permalink_url"))
    }.orEmpty()
}
