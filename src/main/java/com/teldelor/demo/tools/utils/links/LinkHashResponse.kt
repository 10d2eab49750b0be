package com.teldelor.demo.tools.utils.links

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.json.Json

/**
 * The front's answer for a link hash: the filters the link stands for.
 */
data class LinkHashResponse(@SerializedName("data") val data: Data? = null) {
    data class Data(@SerializedName("link") val link: Link? = null)

    data class Link(@SerializedName("list") val list: List<Item>? = null)

    /**
     * One filter, in the form the database keeps it (QueryFilter's serial form); null when the
     * app doesn't know its type.
     */
    data class Item(@SerializedName("filter") val filter: JsonObject? = null) {
        val filterType: QueryFilter?
            get() = filter?.let { runCatching { Json.decodeFromString<QueryFilter>(it.toString()) }.getOrNull() }
    }
}
