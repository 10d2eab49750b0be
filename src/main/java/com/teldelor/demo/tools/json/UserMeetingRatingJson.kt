package com.teldelor.demo.tools.json

import com.google.gson.annotations.SerializedName

/**
 * SerializedName gives wire names; rate defaults to 1, like to 0, others null.
 */
data class UserMeetingRatingJson(
    @field:SerializedName("id")
    val contactId: Long = 0,
    @field:SerializedName("rate")
    var rate: Int = 1,
    @field:SerializedName("rate_bt")
    var like: Int = 0,
    @field:SerializedName("rate_note")
    var note: String? = null,
    @field:SerializedName("form_data")
    var formData: Map<String, Any>? = null,
    @field:SerializedName("place")
    val notTakePlace: Boolean? = null,
)
