package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName

/**
 * State of a meeting; code is the served and stored text.
 */
enum class MeetingStatus(val code: String) {
    @SerializedName("pending") Pending("pending"),
    @SerializedName("incoming") Incoming("incoming"),
    @SerializedName("confirmed") Confirmed("confirmed"),
    @SerializedName("cancelled") Cancelled("cancelled");

    companion object {
        fun fromCode(code: String?): MeetingStatus? = values().firstOrNull { it.code == code }
    }
}
