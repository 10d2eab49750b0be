/*
 * Gson model for a flat response envelope. Every field is nullable, so keys missing from the JSON
 * stay null.
 */
package com.teldelor.libraries.utils.networking

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse (
    @SerializedName(value = "msg")
    val message: String? = null,

    @SerializedName(value = "error")
    val error: String? = null,

    @SerializedName(value = "code")
    val code: Int? = null,

    @SerializedName(value = "status")
    val status: Boolean? = null
) {
    /**
     * Leaves out code and status.
     */
    override fun toString(): String {
        return "ApiResponse: msg: $message, error: $error"
    }
}
