package com.teldelor.libraries.utils.networking

import retrofit2.HttpException

/**
 * Why a request failed. Each kind keeps the exception that ended the request and a message to
 * show.
 */
sealed class ErrorCodes(val exception: Throwable, val message: String) {
    class NoConnection(exception: Throwable) : ErrorCodes(exception, ApiError.noConnection.message.orEmpty())
    class SocketTimeOut(exception: Throwable) : ErrorCodes(exception, ApiError.timeoutException.message.orEmpty())
    class NotFound(exception: HttpException, message: String) : ErrorCodes(exception, message)
    class HttpError(exception: HttpException, message: String) : ErrorCodes(exception, message)
    class Unknown(exception: Throwable) : ErrorCodes(exception, exception.message ?: ApiError.someError.message.orEmpty())

    override fun toString(): String = "${javaClass.simpleName}: $message"
}
