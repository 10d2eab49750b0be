/*
 * Describes a sponsor action record that Gson writes with the snake-case names shown; the
 * timestamp defaults to whole seconds since the epoch, as text, taken when the object is built.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * Banner is written as "banner".
 */
enum class AnalyticSponsorPlace {
    @SerializedName("banner") Banner,
}

/**
 * A sponsor impression or click: the sponsor id is sent as typeInfo.
 */
data class AnalyticSponsorActionItem(
    @SerializedName("action")
    val action: AnalyticAction,
    @SerializedName("object_id")
    val typeInfo: String,
    @SerializedName("place")
    val place: AnalyticSponsorPlace,
    @SerializedName("fingerprint")
    val deviceUUID: String,
    @SerializedName("timestamp")
    val timestamp: String = (System.currentTimeMillis() / 1000L).toString(),
) : AnalyticActionSealed()
