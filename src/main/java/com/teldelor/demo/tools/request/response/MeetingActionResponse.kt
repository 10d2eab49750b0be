package com.teldelor.demo.tools.request.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a meeting's confirmation or cancellation: result true when the server took it.
 */
data class MeetingActionResponse(
    @SerializedName("result") val result: Boolean? = null,
    @SerializedName("msg") val message: String? = null,
)
