/*
 * Lists a board's pins, sending the key as a Bearer header, and maps each entry of items to a
 * Pinterest post with its title, description and link.
 */
package com.teldelor.demo.social.model

import com.google.gson.JsonObject
import com.teldelor.demo.app.ServerSettings
import okhttp3.Request

/** The board's latest pins from the Pinterest API v5. */
class PinterestSearch(config: SocialConfig.Account) : SocialSearch(config) {
    override fun buildRequest(): Request = Request.Builder().url(
        "${ServerSettings.socialApiUrl("api.pinterest.com")}v5/boards/${config.id}/pins?page_size=${config.count}"
    ).header("Authorization", "Bearer ${config.token}").build()

    /**
     * The image is the url under media, images and 600x; a missing object anywhere in that chain
     * gives no image.
     */
    override fun parse(body: JsonObject): List<SocialPost> = body.getAsJsonArray("items")?.map { it.asJsonObject }?.map {
        SocialPost(SocialPost.Type.Pinterest, it.text("id").orEmpty(), time(it.text("created_at")), it.text("title"),
            it.text("description"),
            it.getAsJsonObject("media")?.getAsJsonObject("images")?.getAsJsonObject("600x")?.text("url"),
            it.text("link"))
    }.orEmpty()
}
