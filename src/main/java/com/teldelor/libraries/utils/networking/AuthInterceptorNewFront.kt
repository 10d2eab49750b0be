/*
 * OkHttp interceptor that sets the x-auth-token header to the given value and forces the
 * Content-Type to JSON.
 */
package com.teldelor.libraries.utils.networking

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptorNewFront(
    private val xAuth: String?
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // The request is skipped only when both headers are present. A request with a Content-Type
        // but no token has its Content-Type replaced with application/json, because header()
        // overwrites.
        if (request.header("x-auth-token") != null && request.header("Content-Type") != null) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()
        // A null xAuth leaves both headers as they were.
        xAuth?.let { credential ->
            builder.apply {
                header("x-auth-token", credential)
                header("Content-Type", "application/json")
            }
        }

        return chain.proceed(builder.build())
    }
}
