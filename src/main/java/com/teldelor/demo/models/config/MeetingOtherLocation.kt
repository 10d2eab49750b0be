package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * A meeting place other than a stand, offered by the event.
 */
data class MeetingOtherLocation(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("value") val value: String? = null,
) {
    override fun toString(): String = value.orEmpty()
}
