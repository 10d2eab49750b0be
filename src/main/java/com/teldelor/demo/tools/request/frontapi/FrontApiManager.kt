/*
 * Builds one Retrofit client on the event's web URL and wraps its four calls in ResponseHandler,
 * so callers get a Resource for the rating form, the countries, a meeting rating and a file
 * upload. The optional interceptor is added to the OkHttp client that all calls share. The user
 * token and the user agent go as headers on each call that takes them. uploadFile wraps the file
 * in a request body that counts bytes as they are written, to report progress during the multipart
 * post.
 */
package com.teldelor.demo.tools.request.frontapi

import com.teldelor.demo.meeting.ratings.edit.model.RatingFormsResponse
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.annotations.SerializedName
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.source
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * One uploaded file as the server lists it; size is 0 when the answer leaves it out.
 */
data class FileValueDescription(
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("size") val size: Long = 0,
)

/**
 * Body of the meeting rating post; Gson serializes customFields as a JSON object from field key to
 * value.
 */
data class MeetingRateRequestModel(
    @SerializedName("meeting_id") val meetingId: Long,
    @SerializedName("account_id") val account: Long,
    @SerializedName("hot") val hot: Int,
    @SerializedName("like") val like: Int,
    @SerializedName("not_take_place") val notTakePlace: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("custom_fields") val customFields: Map<String, Any?>,
)

/**
 * The "new front" API on the event's web URL, authenticated with the user token (x-auth-token).
 */
class FrontApiManager(webUrl: String, interceptor: Interceptor?) {
    data class CountriesResponse(@SerializedName("list") val list: List<String>? = null)

    data class FilesResponse(@SerializedName("list") val list: List<FileValueDescription>? = null)

    data class FrontError(@SerializedName("message") val message: String? = null)

    /**
     * Unlike the other calls, the upload answer is read directly and not inside ApiV2Response;
     * errors carries the server's messages.
     */
    data class UploadResponse(
        @SerializedName("data") val data: FilesResponse? = null,
        @SerializedName("errors") val errors: List<FrontError>? = null,
    )

    /**
     * Paths are relative, so they resolve under the base URL only because that URL is forced to
     * end in a slash.
     */
    interface FrontApi {
        @GET("api/v2/meetings/rating/form")
        suspend fun meetingsForm(@Header("x-auth-token") token: String?, @Header("User-Agent") userAgent: String): ApiV2Response<RatingFormsResponse>

        @GET("api/v2/countries")
        suspend fun countries(@Header("User-Agent") userAgent: String): ApiV2Response<CountriesResponse>

        @Multipart
        @POST("api/v2/files")
        suspend fun uploadFile(@Header("x-auth-token") token: String?, @Header("User-Agent") userAgent: String, @Part file: MultipartBody.Part): UploadResponse

        @POST("api/v2/meetings/rating")
        suspend fun meetingRate(@Header("x-auth-token") token: String?, @Header("User-Agent") userAgent: String, @Body data: MeetingRateRequestModel): ApiV2Response<Any>
    }

    /**
     * Built once per instance, with connect and read timeouts of 60 seconds each.
     */
    private val api: FrontApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .apply { interceptor?.let { addInterceptor(it) } }
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(if (webUrl.endsWith("/")) webUrl else "$webUrl/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FrontApi::class.java)

    private val responseHandler = ResponseHandler()

    suspend fun getMeetingsForm(userToken: String?, userAgent: String): Resource<ApiV2Response<RatingFormsResponse>>? =
        responseHandler.handleRequest { api.meetingsForm(userToken, userAgent) }

    suspend fun getCountries(userAgent: String): Resource<ApiV2Response<CountriesResponse>>? =
        responseHandler.handleRequest { api.countries(userAgent) }

    suspend fun saveMeetingRate(userToken: String?, userAgent: String, data: MeetingRateRequestModel): Resource<ApiV2Response<Any>> =
        responseHandler.handleRequest { api.meetingRate(userToken, userAgent, data) }

    /**
     * progress gets the bytes written so far and the file's length while the body goes out.
     */
    suspend fun uploadFile(
        userToken: String?,
        userAgent: String,
        file: File,
        mediaType: MediaType?,
        progress: (Long, Long) -> Unit,
    ): Resource<UploadResponse>? {
        // contentLength reports file.length(), so the part has a fixed length and progress has a
        // total to report against.
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = mediaType
            override fun contentLength(): Long = file.length()
            override fun writeTo(sink: BufferedSink) {
                // written is local to writeTo, so a body that is written again counts from zero
                // again.
                var written = 0L
                // Every chunk passed down adds its byteCount before progress runs; e.g. a
                // 20000-byte file written in 8192-byte chunks reports 8192, 16384 and 20000, each
                // against 20000.
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        written += byteCount
                        progress(written, contentLength())
                    }
                }.buffer()
                // use closes the file stream even when writing fails.
                file.inputStream().use { input -> counting.writeAll(input.source()) }
                // The flush pushes out bytes still held in the counting buffer, so the last bytes
                // reach the request and the last progress report reaches the full length.
                counting.flush()
            }
        }
        // The form field is named "file" and carries the file's own name.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        return responseHandler.handleRequest { api.uploadFile(userToken, userAgent, part) }
    }
}
