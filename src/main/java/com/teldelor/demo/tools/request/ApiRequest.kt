package com.teldelor.demo.tools.request

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.CheckRequiredVersion
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.benefits.BenefitsWrap
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.response.MeetingCreateResponse
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.CheckTokenResponseData
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.NetworkConnectionInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.teldelor.libraries.utils.networking.UserIdentifyInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The event platform's REST API on commonSettings.apiUrl. The shared clients carry the current
 * event and user, which AppDelegate hands in through updateEventInterceptor and
 * updateUserInterceptor.
 */
object ApiRequest {
    private const val TIMEOUT = 60L

    @Volatile
    private var eventInterceptor: Interceptor? = null

    @Volatile
    private var userInterceptor: Interceptor? = null

    fun updateEventInterceptor(event: Event?) {
        eventInterceptor = event?.let { EventIdentifyInterceptor(it.id, it.placeId) }
    }

    fun updateUserInterceptor(user: User?) {
        userInterceptor = user?.let { UserIdentifyInterceptor(it.accountId, it.token) }
    }

    /**
     * Stand for the current event and user; without them a request passes unchanged.
     */
    private val eventIdentify = Interceptor { chain -> eventInterceptor?.intercept(chain) ?: chain.proceed(chain.request()) }
    private val userIdentify = Interceptor { chain -> userInterceptor?.intercept(chain) ?: chain.proceed(chain.request()) }

    fun buildRetrofit(
        apiUrl: String,
        interceptor: Interceptor?,
        additionalInterceptor: Interceptor? = null,
        userAgent: String = AppDelegate.userAgent,
        timeout: Long = TIMEOUT,
    ): Retrofit = createRetrofit(apiUrl, listOfNotNull(interceptor, additionalInterceptor), userAgent, timeout)

    private fun createRetrofit(apiUrl: String, interceptors: List<Interceptor>, userAgent: String, timeout: Long): Retrofit {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
            }
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(NetworkConnectionInterceptor(EPApplication.epApp))
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(apiUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanSerializer())
                        .create()
                )
            )
            .build()
    }

    /**
     * Authorized with the server credentials and tagged with the current event and user.
     */
    val retrofitAuthorized: Retrofit by lazy {
        createRetrofit(
            AppDelegate.instance.commonSettings.apiUrl,
            listOf(AuthInterceptor(AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials), eventIdentify, userIdentify),
            AppDelegate.userAgent,
            TIMEOUT,
        )
    }

    val apiService: ApiService by lazy { retrofitAuthorized.create(ApiService::class.java) }

    suspend fun autoLoginUserRequest(event: Long, id: Long, token: String): Resource<ApiV2Response<CheckTokenResponseData>> =
        ResponseHandler().handleRequest { apiService.checkToken(event, id, token) }

    /**
     * Asks whether the user logged in for container.event may keep the session in event.
     */
    suspend fun checkUserAccessRequest(container: UserLogoutCallbackContainer, event: Event): Resource<ApiResponse> =
        ResponseHandler().handleRequest {
            apiService.checkUserAccess(container.id, container.token, container.event, event.id)
        }

    interface ApiService {
        // region events and login
        @GET("app/events")
        suspend fun eventsList(@Query("app_id") appId: Int, @Query("lang") language: String?): Event.EventWrap

        @FormUrlEncoded
        @POST("app/login")
        suspend fun login(
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("event_id") event: Long,
        ): User.UserJson

        @FormUrlEncoded
        @POST("app/forgot")
        suspend fun forgotPassword(@Field("email") email: String, @Field("event_id") event: Long): ApiResponse

        @GET("app/version")
        suspend fun requiredVersion(@Query("app_id") appId: Int): CheckRequiredVersion.RequiredVersion

        @GET("app/checktoken")
        suspend fun checkToken(
            @Query("event_id") event: Long,
            @Query("id") id: Long,
            @Query("token") token: String,
        ): ApiV2Response<CheckTokenResponseData>

        @GET("app/checkaccess")
        suspend fun checkUserAccess(
            @Query("id") id: Long,
            @Query("token") token: String,
            @Query("from_event_id") fromEvent: Long,
            @Query("event_id") event: Long,
        ): ApiResponse

        @GET("app/deeplink")
        suspend fun deeplinkActivation(
            @Query("event_id") event: Long,
            @Query("token") token: String,
            @Query("type") type: String,
        ): DeepLinkActivationInfo

        @GET("app/social")
        suspend fun socialConfig(): SocialConfig
        // endregion

        // region account
        @GET("account/get")
        suspend fun getPersonById(@Query("account_id") id: Long): AccountEntity

        @GET("account/getByBarcode")
        suspend fun getPersonByBarcode(@Query("code") code: String): AccountEntity

        @GET("account/current")
        suspend fun currentUserAccount(): AccountEntity

        @FormUrlEncoded
        @POST("account/update")
        suspend fun updateAccountData(
            @Field("id") id: Long,
            @Field("token") token: String,
            @Field("type") type: String?,
            @Field("data") data: String?,
        ): ApiResponse

        @POST("account/delete")
        suspend fun deleteAccount(@Body password: JsonObject): ApiResponse

        @POST("account/cancelregistration")
        suspend fun cancelRegistrationForEvent(@Body password: JsonObject): ApiResponse

        @Multipart
        @POST("account/image")
        suspend fun uploadImage(
            @Part("id") id: RequestBody,
            @Part("token") token: RequestBody,
            @Part("type") type: RequestBody,
            @Part file: MultipartBody.Part,
        ): ApiResponse

        @GET("account/leadcapture")
        suspend fun getLeadCapturePermission(@Query("exhibitor_id") exhibitor: Long): Boolean

        @GET("account/badges")
        suspend fun badgeDescription(
            @Query("id") user: Long,
            @Query("event_id") event: Long,
            @Query("token") token: String?,
        ): List<UserBadgeDescription>

        @GET("account/digitalbadge")
        suspend fun getDigitalBadge(
            @Query("id") user: Long,
            @Query("event_id") event: Long,
            @Query("token") token: String,
        ): ResponseBody

        @FormUrlEncoded
        @POST("account/pushtoken")
        suspend fun sendPushToken(@Field("push_token") token: String): ApiResponse

        @GET("account/benefits")
        suspend fun getBenefits(): BenefitsWrap

        @GET("account/bm")
        suspend fun bmListEntityForPerson(): ResponseBody
        // endregion

        // region favourites and connections
        @FormUrlEncoded
        @POST("favourite/session")
        suspend fun sessionFavoriteSet(@Field("id") id: Long, @Field("favourite") favourite: Boolean = true)

        @FormUrlEncoded
        @POST("favourite/session")
        suspend fun sessionFavoriteClear(@Field("id") id: Long, @Field("favourite") favourite: Boolean = false)

        @FormUrlEncoded
        @POST("favourite/account")
        suspend fun personFavoriteSet(@Field("id") account: Long, @Field("favourite") favourite: Boolean = true)

        @FormUrlEncoded
        @POST("favourite/account")
        suspend fun personFavoriteClear(@Field("id") account: Long, @Field("favourite") favourite: Boolean = false)

        @FormUrlEncoded
        @POST("favourite/product")
        suspend fun productFavoriteSet(@Field("id") id: Long, @Field("favourite") favourite: Boolean = true)

        @FormUrlEncoded
        @POST("favourite/product")
        suspend fun productFavoriteClear(@Field("id") id: Long, @Field("favourite") favourite: Boolean = false)

        @FormUrlEncoded
        @POST("favourite/content")
        suspend fun contentFavoriteSet(@Field("id") id: Long, @Field("file_type") fileType: String, @Field("favourite") favourite: Boolean = true)

        @FormUrlEncoded
        @POST("favourite/content")
        suspend fun contentFavoriteClear(@Field("id") id: Long, @Field("file_type") fileType: String, @Field("favourite") favourite: Boolean = false)

        @FormUrlEncoded
        @POST("brand/connection")
        suspend fun brandConnection(@Field("brand") brand: Long, @Field("connection") connection: Boolean)

        @FormUrlEncoded
        @POST("matching/relevant")
        suspend fun matchingRelevant(@Field("relevant") relevant: Int, @Field("account") account: Long): ApiResponse

        @FormUrlEncoded
        @POST("session/basket")
        suspend fun addSessionToBasket(@Field("id") id: Long): ApiResponse

        @FormUrlEncoded
        @POST("session/rating")
        suspend fun storeRating(@Field("session") session: Long, @Field("rating") rating: Int, @Field("notes") notes: String?): ApiResponse

        @GET("recommendations")
        suspend fun recommendations(): JsonObject

        @FormUrlEncoded
        @POST("chat/delete")
        suspend fun deleteChat(@Field("account") account: Long): ApiResponse
        // endregion

        // region scans
        @GET("scans/export")
        suspend fun exportScans(): ApiResponse

        @GET("scans/export?scanned_me=true")
        suspend fun exportScannedMe(): ApiResponse

        @GET("scans/export?all=true")
        suspend fun exportAllScans(): ApiResponse
        // endregion

        // region notifications
        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun setNotificationRead(
            @Field("last_id") lastId: Int,
            @Field("all") all: Boolean,
            @Field("id") user: Long,
            @Field("token") token: String?,
            @Field("event_id") event: Long,
        ): ApiResponse

        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun notificationRead(
            @Field("notification") id: Int,
            @Field("uuid") uuid: String?,
            @Field("id") user: Long,
            @Field("token") token: String?,
            @Field("event_id") event: Long,
        ): ApiResponse

        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun setNotificationReaded(@Field("notification") id: Long): ApiResponse

        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun setNotificationReaded(@Field("uuid") uuid: String): ApiResponse
        // endregion

        // region calendars
        @POST("calendar/google/token")
        suspend fun setGoogleCalendarAuthToken(@Body token: JsonObject): ApiResponse

        @POST("calendar/google/export")
        suspend fun exportEventsToGoogleCalendar(@Body calendarId: JsonObject?): ApiResponse

        @POST("calendar/outlook/token")
        suspend fun setOutlookCalendarAuthToken(@Body token: JsonObject): ApiResponse

        @POST("calendar/outlook/export")
        suspend fun exportEventsToOutlookCalendar(@Body calendarInfo: JsonObject): ApiResponse
        // endregion

        // region meetings
        @FormUrlEncoded
        @POST("meeting/create")
        suspend fun meetingCreate(
            @Field("start") start: Long,
            @Field("hosts") hosts: String,
            @Field("guests") guests: String,
            @Field("subject") subject: String?,
            @Field("description") description: String?,
            @Field("location") location: String,
            @Field("table_id") table: Long?,
            @Field("duration") duration: Int?,
            @Field("products") products: String,
            @Field("images") images: String,
            @Field("medias") medias: String,
        ): MeetingCreateResponse

        @GET("meeting/tables")
        suspend fun meetingTables(
            @Query("zone") zone: Long,
            @Query("start") start: Long,
            @Query("end") end: Long,
        ): ApiMeetingRepository.TablesResponse
        // endregion
    }
}
