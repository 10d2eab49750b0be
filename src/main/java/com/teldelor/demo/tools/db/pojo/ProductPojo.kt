/*
 * Carries one product record read from or written to JSON by Gson. Each @SerializedName key, such
 * as name, photo or content_media, fills a property with a different name. Properties not passed
 * to the constructor take their declared defaults.
 */
package com.teldelor.demo.tools.db.pojo

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.CustomInfoArray
import com.teldelor.demo.tools.db.entity.helpers.VideoType

/**
 * As a data class, equals and copy() cover every constructor property. customInfo alone is var, so
 * it can be replaced on an existing instance. media and images hold only Long identifiers.
 */
data class ProductPojo
(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("exhibitor_id") val exhibitor: Long? = null,
    @SerializedName("name") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("video_type") val videoType: VideoType? = null,
    @SerializedName("embed") val videoEmbed: String? = null,
    @SerializedName("video_url") val videoLink: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("photo") val logo: String? = null,
    @SerializedName("custom_info") var customInfo: CustomInfoArray? = null,
    @SerializedName("content_media") val media: List<Long>? = null,
    @SerializedName("content_images") val images: List<Long>? = null,
    @SerializedName("is_sponsored") val isSponsored: Boolean = false,
)
