/*
 * Sends one request through an OkHttp client that carries four interceptors. The request goes to a
 * local server, which records the query and the Authorization header and answers 204 with no body.
 * ResponseHandler wraps the call, so the result comes back as a Resource. The first test checks
 * what the interceptors add. The second removes the active network through Robolectric's
 * ConnectivityManager shadow and checks that the request never reaches the server.
 */
package com.teldelor.libraries.utils

import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.NetworkConnectionInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.teldelor.libraries.utils.networking.UserIdentifyInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    private var query: String? = null
    private var authorization: String? = null

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            query = exchange.requestURI.query
            authorization = exchange.requestHeaders.getFirst("Authorization")
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    private val app = RuntimeEnvironment.getApplication()

    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor("c2VydmVy"))
        .addInterceptor(UserIdentifyInterceptor(7, "tok"))
        .addInterceptor(EventIdentifyInterceptor().also { it.updateEvent(3, null) })
        .addInterceptor(NetworkConnectionInterceptor(app))
        .build()

    private fun get() = runBlocking {
        ResponseHandler().handleRequest {
            // Only the status code is returned, so data is 204 on success.
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/feed?event_id=1").build()).execute().code
        }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun requestsCarryCredentialsUserAndEvent() {
        assertEquals(204, get().data)
        assertEquals("Basic c2VydmVy", authorization)
        // The query is compared as a set, so the order in which the interceptors add parameters
        // does not matter.
        assertEquals(setOf("event_id=3", "id=7", "token=tok"), query?.split("&")?.toSet())
    }

    @Test
    fun withoutNetworkTheRequestFailsAsNoConnection() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val status = get().status
        assertTrue((status as Resource.Status.Error).error is ErrorCodes.NoConnection)
        // query stays null because the server was never called.
        assertEquals(null, query)
    }
}
