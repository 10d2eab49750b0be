package com.teldelor.demo.tools.request.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a meeting check-in by a scanned badge: the account the badge belongs to.
 */
data class MeetingCheckinResponse(
    @SerializedName("account_id") val accountId: Long? = null,
    @SerializedName("name") val name: String? = null,
)
