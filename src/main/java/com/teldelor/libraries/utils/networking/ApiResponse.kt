package com.teldelor.libraries.utils.networking

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class ApiResponse (
    @FieldAlias(value = "msg")
    val message: String? = null,

    @FieldAlias(value = "error")
    val error: String? = null,

    @FieldAlias(value = "code")
    val code: Int? = null,

    @FieldAlias(value = "status")
    val status: Boolean? = null
) {
    /**
     * Leaves out code and status.
     */
    override fun toString(): String {
        return "ApiResponse: msg: $message, error: $error"
    }
}
