package com.teldelor.demo.tools.request.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a meeting confirm, cancel or check-in; a check-in names the account whose
 * badge was scanned.
 */
data class MeetingActionResponse(
    @SerializedName("status") val result: Boolean? = null,
    @SerializedName("msg") val message: String? = null,
    @SerializedName("account_id") val accountId: Long? = null,
    @SerializedName("name") val name: String? = null,
)
