/*
 * Uploads a zipped database file to a server as a multipart POST, together with the event id,
 * version, timestamp, stat key and a fixed "android" type. exportDB builds a fresh Retrofit client
 * for each call, then launches the upload in the exporter's own coroutine scope. The parsed
 * StatusResponse goes to the caller's callback. Any failure other than cancellation is reported as
 * a false status.
 */
package com.teldelor.libraries.utils.download

import com.teldelor.libraries.utils.extension.createMultipart
import com.teldelor.libraries.utils.networking.AuthInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File
import java.util.concurrent.TimeUnit

class DatabaseExporter(
    private val eventId: Long,
    private val apiUrl: String,
    private val base64: String?,
    private val dbZipFile: File
) :
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    companion object {
        private val TAG = DatabaseExporter::class.java.simpleName
        /**
         * Both timeouts are in seconds and are applied as the OkHttp connect and read timeouts.
         */
        private const val timeoutSocket: Long = 60
        private const val timeoutConnection: Long = 60
    }

    /**
     * Credentials reach each request through AuthInterceptor. Retrofit requires apiUrl to be a
     * valid base URL ending in "/", otherwise baseUrl throws.
     */
    private fun apiExport(apiUrl: String, b64Cred: String?): ExportApi {
        val clientOkHttp: OkHttpClient =
            OkHttpClient.Builder().addInterceptor(AuthInterceptor(b64Cred)).connectTimeout(
                timeoutConnection,
                TimeUnit.SECONDS
            ).readTimeout(timeoutSocket, TimeUnit.SECONDS).build()

        val retrofit = Retrofit.Builder().client(clientOkHttp)
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return retrofit.create(ExportApi::class.java)
    }

    /**
     * Sends any value as a text/plain part holding its toString form, so an eventId of 42 becomes
     * the body "42".
     */
    private fun Any.toRequestBody(): RequestBody {
        return toString().toRequestBody("text/plain".toMediaTypeOrNull())
    }


    fun exportDB(
        newVersion: String,
        timeStamp: String,
        statKey: String,
        callback: (StatusResponse) -> Unit
    ) {
        // The client is built outside the try block, so an invalid apiUrl throws straight to the
        // caller instead of producing a false status.
        val retro = apiExport(apiUrl, base64)
        launch {
            // Upload runs on the IO dispatcher, the callback on the scope's dispatcher
            val response = try { withContext(Dispatchers.IO) {
                // The event id is sent twice, once as a query parameter and once as a form part.
                retro.exportDB(
                    eventId,
                    eventId.toRequestBody(),
                    newVersion.toRequestBody(),
                    timeStamp.toRequestBody(),
                    statKey.toRequestBody(),
                    "android".toRequestBody(),
                    dbZipFile.createMultipart("db")
                )
            } } catch (e: CancellationException) {
                // Cancellation is rethrown so the scope can cancel cleanly, and the callback is
                // skipped in that case.
                throw e
            } catch (e: Exception) {
                StatusResponse(false)
            }

            // The callback runs back on the Main dispatcher. If the upload throws, it gets a false
            // status, and the SupervisorJob keeps that failure from cancelling other exports
            // started on this scope.
            callback(response)
        }
    }

    private interface ExportApi {
        @Multipart
        @POST("app/database")
        suspend fun exportDB(
            @Query("event_id") event: Long,
            @Part("event_id") eventId: RequestBody,
            @Part("version") version: RequestBody,
            @Part("timestamp") timestamp: RequestBody,
            @Part("statkey") statkey: RequestBody,
            @Part("type") type: RequestBody,
            @Part db: MultipartBody.Part
        ): StatusResponse
    }

    /**
     * Gson fills status from the response body, and the same type is used for the local failure
     * value.
     */
    data class StatusResponse(val status: Boolean)
}
