package com.teldelor.demo.tools.json.model

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * A scan of the user's badge by another account, as the user's data lists it.
 */
data class JsonScanMe(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("account") val account: Long = 0,
    @SerializedName("time") val time: ZonedDateTime? = null,
)
