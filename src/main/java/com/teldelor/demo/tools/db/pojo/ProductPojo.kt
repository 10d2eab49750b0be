package com.teldelor.demo.tools.db.pojo

import bc.c_2
import com.teldelor.demo.models.CustomInfoArray
import com.teldelor.demo.tools.db.entity.helpers.VideoType

/**
 * Every property has a default, so the constructor can be called with no arguments. id then falls
 * back to 0, and isSponsored to false. customInfo stays reassignable.
 */
data class ProductPojo
(
    @c_2("id") val id: Long = 0,
    @c_2("exhibitor_id") val exhibitor: Long? = null,
    @c_2("name") val title: String? = null,
    @c_2("description") val description: String? = null,
    @c_2("video_type") val videoType: VideoType? = null,
    @c_2("embed") val videoEmbed: String? = null,
    @c_2("video_url") val videoLink: String? = null,
    @c_2("slug") val slug: String? = null,
    @c_2("photo") val logo: String? = null,
    @c_2("custom_info") var customInfo: CustomInfoArray? = null,
    @c_2("content_media") val media: List<Long>? = null,
    @c_2("content_images") val images: List<Long>? = null,
    @c_2("is_sponsored") val isSponsored: Boolean = false,
)
