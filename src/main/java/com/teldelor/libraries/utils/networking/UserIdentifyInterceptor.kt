package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the user's id and token to every request as the id and token query parameters; a null
 * token is left out.
 */
class UserIdentifyInterceptor(
    private val userId: Long,
    private val userToken: String?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().apply {
            setQueryParameter("id", userId.toString())
            userToken?.let { setQueryParameter("token", it) }
        }.build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
