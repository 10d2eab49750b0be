/*
 * OkHttp interceptor that adds a Basic Authorization header built from the given credential
 * string.
 */
package com.teldelor.libraries.utils.networking

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val serverCredentials: String?
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // A request that already carries Authorization is sent as is, so its own credentials are
        // never overwritten.
        if (request.header("Authorization") != null) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()
        // With null credentials, the request goes out without the header.
        serverCredentials?.let { credential ->
            val basicAuth = "Basic $credential"
            builder.header("Authorization", basicAuth)
        }

        return chain.proceed(builder.build())
    }
}
