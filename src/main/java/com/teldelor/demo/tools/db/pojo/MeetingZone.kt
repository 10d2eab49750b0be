package com.teldelor.demo.tools.db.pojo

import com.google.gson.annotations.SerializedName

/**
 * A meeting zone as the event's data gives it; stored as MeetingZoneEntity.
 */
data class MeetingZone(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("capacity") val capacity: Int = 0,
    @SerializedName("color") val color: String? = null,
)
