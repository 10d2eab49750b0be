package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName

/**
 * Social network links of an account, stored as JSON (see Converters).
 */
data class SocialLinks(
    @SerializedName("instagram") val instagram: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("twitter") val twitter: String? = null,
    @SerializedName("youtube") val youtube: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
)
