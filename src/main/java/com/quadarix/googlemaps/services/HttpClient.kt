/*
 * Holds one process-wide OkHttp client, built the first time client is read. It has 60-second
 * connect and read timeouts and dispatcher limits of 50 requests overall and 10 per host. Code
 * outside this object can read it but cannot replace it.
 */
package com.quadarix.googlemaps.services

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

internal object HttpClient {

    var client: OkHttpClient? = null
        get() {
            // Built on the first read; later reads return the same instance.
            if (field == null) {
                field = OkHttpClient.Builder().connectTimeout(
                    60L,
                    TimeUnit.SECONDS
                )
                    .readTimeout(60L, TimeUnit.SECONDS).build()

                // These dispatcher limits apply to asynchronous calls: at most 50 run at once in
                // total and 10 per host, and the rest wait in the queue.
                field?.let { okHttpClient ->
                    okHttpClient.dispatcher.maxRequests = 50
                    okHttpClient.dispatcher
                        .maxRequestsPerHost = 10
                }
            }

            return field
        }
        /**
         * Only this object can assign client, so the lazy build in the getter is where it gets
         * created.
         */
        private set

    private fun createUnsafeBuilder(): OkHttpClient.Builder {
        // Use the platform's default trust managers so certificate chains are validated
        try {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            // Create an ssl socket factory backed by the default trust managers
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, (trustManagers[0] as X509TrustManager))

            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
