package com.teldelor.libraries.utils.networking

import com.google.gson.Gson
import com.teldelor.libraries.utils.extension.fromJsonSafe
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Runs a request and wraps what it returns, or the exception it throws, in a Resource.
 * Cancellation is not caught, so a cancelled caller stops as usual.
 */
class ResponseHandler {
    suspend fun <T> handleRequest(request: suspend () -> T): Resource<T> {
        return try {
            Resource(Resource.Status.Success, request(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = errorCode(e)
            Resource(Resource.Status.Error(error), null, error.message)
        }
    }

    private fun errorCode(e: Exception): ErrorCodes = when (e) {
        is NetworkConnectionInterceptor.NoConnectivityException,
        is UnknownHostException,
        is ConnectException -> ErrorCodes.NoConnection(e)
        is SocketTimeoutException -> ErrorCodes.SocketTimeOut(e)
        is HttpException -> {
            // The server's own message, from an error body such as {"code": 404, "message": "..."},
            // wins over the HTTP status text.
            val body = e.response()?.errorBody()?.string()
            val message = body?.let { Gson().fromJsonSafe<ApiError>(it) }?.message ?: e.message()
            if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) ErrorCodes.NotFound(e, message)
            else ErrorCodes.HttpError(e, message)
        }
        else -> ErrorCodes.Unknown(e)
    }
}
