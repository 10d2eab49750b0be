/*
 * Generic Gson envelope whose data field holds the typed payload. Because T is declared out,
 * ApiV2Response of a subtype also counts as one of its supertype.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

data class ApiV2Response<out T>(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("errors")
    val errors: String? = null,

    @SerializedName("data")
    val data: T? = null,

    @SerializedName("response_id")
    val responseId: String? = null
)
