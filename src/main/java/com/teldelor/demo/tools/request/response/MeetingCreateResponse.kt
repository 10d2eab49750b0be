/*
 * The server's answer to creating or updating a meeting; id stays 0 when absent.
 */
package com.teldelor.demo.tools.request.response

import com.google.gson.annotations.SerializedName

data class MeetingCreateResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("msg") val message: String? = null,
)
