/*
 * Reply of the public-address lookup, as Gson reads it. query is stored as ip, and any field
 * absent from the reply stays null.
 */
package com.teldelor.demo.tools.analytics.network

import com.google.gson.annotations.SerializedName

data class IpInfoEntity(
    @SerializedName("status") val status: Status? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("query") val ip: String? = null,
) {
    enum class Status {
        @SerializedName("success") Success,
        @SerializedName("fail") Fail,
    }
}
