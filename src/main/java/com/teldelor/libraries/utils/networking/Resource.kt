package com.teldelor.libraries.utils.networking

/**
 * The outcome of a request made through ResponseHandler: data on success, and on error the
 * error's message, with the error itself in Status.Error.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: String?
) {
    sealed class Status {
        object Success : Status()
        object Loading : Status()
        data class Error(val error: ErrorCodes) : Status()
    }
}
