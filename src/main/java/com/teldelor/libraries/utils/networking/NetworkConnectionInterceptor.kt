package com.teldelor.libraries.utils.networking

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once, before it is sent, when the device has no active network.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {
    private val appContext = context.applicationContext

    class NoConnectivityException : IOException(ApiError.noConnection.message)

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }

    private fun isConnected(): Boolean {
        val manager = appContext.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetwork != null
    }
}
