/*
 * Error model parsed from server JSON by Gson, plus shared instances for errors raised on the
 * client side. Either "code" or "id" fills statusCode, and either "message" or "msg" fills
 * message.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName(value = "code", alternate = ["id"])
    val statusCode: Int = 0,

    @SerializedName(value = "message", alternate = ["msg"])
    val message: String? = null,

    @SerializedName("errors")
    val errors: ServerError? = null,

    @Transient
    val status: Boolean = true
) {
    companion object {
        const val STATUS_CANCELLED = -1002
        const val STATUS_NO_CONNECTION = -1001
        const val STATUS_RECOGNIZE_SCANNED = -1007
        const val STATUS_TIMEOUT = -1008
        const val STATUS_OTHER = -1006

        /**
         * These two are var, so other code can replace the shared instances. The rest are fixed.
         */
        var cancelledRequest: ApiError = ApiError(STATUS_CANCELLED, "Cancelled request")
        var noConnection: ApiError = ApiError(STATUS_NO_CONNECTION, "No internet connection")
        val cannotRecognizeScannedCode: ApiError = ApiError(STATUS_RECOGNIZE_SCANNED, "Cannot recognize scanned code")
        val timeoutException: ApiError = ApiError(STATUS_TIMEOUT, "Timeout error")
        val someError: ApiError = ApiError(STATUS_OTHER, "Something went wrong")
        /**
         * Returns the same instance as someError on every access.
         */
        val serverError: ApiError get() = someError
    }

    override fun toString(): String {
        return "code: $statusCode, $message"
    }
}
