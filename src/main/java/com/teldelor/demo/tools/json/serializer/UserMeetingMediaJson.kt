package com.teldelor.demo.tools.json.serializer

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName, so timestamp reads create_timestamp.
 */
data class UserMeetingMediaJson(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("create_timestamp") val timestamp: Long = 0,
)
