/*
 * Times each call through the rest of the OkHttp chain and writes one debug log line before the
 * call and one after it.
 */
package com.teldelor.libraries.utils.networking

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each request's method and URL, and its response code and duration.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Timing starts before proceed, so the duration covers the later interceptors and the
        // network. If proceed throws, the closing line is not written.
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs} ms)")
        return response
    }

    companion object {
        private const val TAG = "LoggingInterceptor"
    }
}
