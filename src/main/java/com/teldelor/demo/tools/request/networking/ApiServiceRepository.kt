/*
 * Wraps a Retrofit `ApiRequest.ApiService` so that each endpoint call runs inside
 * `ResponseHandler.handleRequest`, which turns the raw call into a `Resource` result. A shared
 * companion instance uses the authorized Retrofit from `ApiRequest`. `apiForEvent` builds a fresh
 * OkHttp and Retrofit stack bound to one event, and the secondary constructors route through it.
 * `PersonRequest` lets callers choose a person lookup by barcode or by account id and then run it
 * against any repository.
 */
package com.teldelor.demo.tools.request.networking

import androidx.annotation.Keep
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.AuthInterceptorNewFront
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.NetworkConnectionInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both parameters have defaults, so `ApiServiceRepository()` talks to the default
 * `ApiRequest.apiService` with a new `ResponseHandler`. Each instance keeps its own handler.
 */
class ApiServiceRepository(
    private val api: ApiRequest.ApiService = ApiRequest.apiService,
    private val responseHandler: ResponseHandler = ResponseHandler()
) {
    companion object {
        /**
         * Created once, when the companion is first initialized, over a service built from
         * `ApiRequest.retrofitAuthorized`. Every caller of this property shares that one
         * repository.
         */
        val apiAuthorizedRepository = ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java))

        /**
         * The property's own getter already compiles to `getApiAuthorizedRepository`, so this
         * function gets a different JVM name to avoid a signature clash for Java callers.
         */
        @JvmName("apiAuthorizedRepositoryOf")
        fun getApiAuthorizedRepository() = apiAuthorizedRepository

        /**
         * Each call builds a new client and service with nothing cached, so the token, credentials
         * and URL are read from `AppDelegate` at call time. With `isNewFront` false, it uses
         * Basic-style credentials and the common API URL. With true, it uses the user token and
         * the event's web URL.
         */
        fun apiForEvent(eventId: Long, isNewFront: Boolean = false): ApiRequest.ApiService {
            val eventInterceptor = EventIdentifyInterceptor().also {
                // The event id is set on the interceptor before the interceptor is added to the
                // client, so every request through this service carries that event.
                it.updateEvent(eventId, null)
            }

            val chuckerInterceptor = ChuckerInterceptor.Builder(EPApplication.epApp)
                .collector(ChuckerCollector(EPApplication.epApp, true, RetentionManager.Period.ONE_HOUR))
                .alwaysReadResponseBody(true)
                .build()

            // Registered as a network interceptor. It forwards each request unchanged.
            val dynamicTimeoutInterceptor = object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
            }

            // `serverCredentials` may be null, in which case `AuthInterceptor` receives null
            // instead of a credential string.
            val authInterceptor: Interceptor = if (isNewFront) {
                AuthInterceptorNewFront(AppDelegate.instance.userToken)
            } else {
                AuthInterceptor(AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials)
            }

            // Application interceptors run in the order they are added: auth first, then the event
            // id, then the connectivity check. Connect and read timeouts are 120 * 2 = 240 seconds
            // each.
            val client = OkHttpClient.Builder()
                .addNetworkInterceptor(dynamicTimeoutInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(eventInterceptor)
                .addInterceptor(NetworkConnectionInterceptor(EPApplication.epApp))
                .connectTimeout(120 * 2, TimeUnit.SECONDS)
                .readTimeout(120 * 2, TimeUnit.SECONDS)

            // For example, with `isNewFront` true and no current event, `apiUrl` is null and the
            // `require` below throws `IllegalArgumentException` before any client is built.
            val apiUrl = if (isNewFront) AppDelegate.instance.event?.webUrl else AppDelegate.instance.commonSettings.apiUrl
            require(!apiUrl.isNullOrEmpty()) { "Bad front url"}
            // The first Gson converter uses `BooleanSerializer` for primitive booleans. Retrofit
            // tries converter factories in the order they were added.
            return Retrofit.Builder()
                .client(client.build())
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder()
                    .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanSerializer())
                    .create()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiRequest.ApiService::class.java)
        }
    }

    /**
     * Same as `apiForEvent(eventId)` with `isNewFront` false.
     */
    constructor(eventId: Long) : this(apiForEvent(eventId))

    constructor(eventId: Long, isNewFront: Boolean) : this(apiForEvent(eventId, isNewFront))

    /**
     * Each wrapper below follows the same pattern: it suspends, makes one API call through
     * `handleRequest`, and returns what the handler produces. `PersonRequest` relies on this to
     * get a `Resource<AccountEntity>` here.
     */
    suspend fun personById(id: Long) = responseHandler.handleRequest { api.getPersonById(id) }

    suspend fun personByBarcode(code: String) = responseHandler.handleRequest { api.getPersonByBarcode(code) }

    /**
     * Only `session`, `rating` and `notes` are sent from the entity.
     */
    suspend fun storeRating(rating: UserSessionRatingEntity) = responseHandler.handleRequest {
        api.storeRating(rating.session, rating.rating, rating.notes)
    }

    suspend fun setGoogleCalendarAuthToken(token: JsonObject) = responseHandler.handleRequest { api.setGoogleCalendarAuthToken(token) }

    suspend fun exportEventsToGoogleCalendar(calendarId: JsonObject?) = responseHandler.handleRequest { api.exportEventsToGoogleCalendar(calendarId) }

    suspend fun setOutlookCalendarAuthToken(token: JsonObject) = responseHandler.handleRequest { api.setOutlookCalendarAuthToken(token) }

    suspend fun exportEventsToOutlookCalendar(calendarInfo: JsonObject) = responseHandler.handleRequest {
        api.exportEventsToOutlookCalendar(calendarInfo)
    }

    suspend fun brandConnection(brand: Long, connection: Boolean) = responseHandler.handleRequest {
        api.brandConnection(brand, connection)
    }

    suspend fun deleteAccount(password: JsonObject) = responseHandler.handleRequest { api.deleteAccount(password) }

    suspend fun confirmMeeting(id: Long) = responseHandler.handleRequest { api.meetingConfirm(id) }

    suspend fun cancelMeeting(id: Long, reason: String) = responseHandler.handleRequest { api.meetingCancel(id, reason) }

    suspend fun checkinMeeting(id: Long, barcode: String) = responseHandler.handleRequest { api.meetingCheckin(id, barcode) }

    suspend fun exportScans() = responseHandler.handleRequest { api.exportScans() }

    suspend fun exportScannedMe() = responseHandler.handleRequest { api.exportScannedMe() }

    suspend fun exportAllScans() = responseHandler.handleRequest { api.exportAllScans() }

    suspend fun getBenefits() = responseHandler.handleRequest { api.getBenefits() }

    suspend fun getDigitalBadge(userId: Long, eventId: Long, token: String) = responseHandler.handleRequest {
        api.getDigitalBadge(userId, eventId, token)
    }

    suspend fun deleteChat(account: Long) = responseHandler.handleRequest { api.deleteChat(account) }

    /**
     * The flag is sent as an integer, true → 1 and false → 0, and it goes before the account id in
     * the API call.
     */
    suspend fun matchingRelevant(account: Long, confirmed: Boolean) =
        responseHandler.handleRequest { api.matchingRelevant(if (confirmed) 1 else 0, account) }

    suspend fun currentUserAccount() = responseHandler.handleRequest { api.currentUserAccount() }

    suspend fun bmListEntity() = responseHandler.handleRequest { api.bmListEntityForPerson() }

    suspend fun updateAccountData(id: Long, token: String, type: String?, data: String?) =
        responseHandler.handleRequest {
            api.updateAccountData(id, token, type, data)
        }

    suspend fun cancelRegistrationForEvent(password: JsonObject) = responseHandler.handleRequest {
        api.cancelRegistrationForEvent(password)
    }

    suspend fun leadCapture(id: Long) = responseHandler.handleRequest {
        api.getLeadCapturePermission(id)
    }

    /**
     * The API takes arguments in a different order from this method: `lastId`, `all`, `user`,
     * `token`, `event`. `all` defaults to true.
     */
    suspend fun notificationAsRead(lastId: Int, user: Long, token: String?, event: Long, all: Boolean = true) =
        responseHandler.handleRequest {
            api.setNotificationRead(lastId, all, user, token, event)
        }

    /**
     * Overloaded by key type: this one marks a notification by numeric id, and the next one by
     * uuid string.
     */
    suspend fun notificationReaded(id: Long) = responseHandler.handleRequest { api.setNotificationReaded(id) }

    suspend fun notificationReaded(uuid: String) = responseHandler.handleRequest { api.setNotificationReaded(uuid) }

    suspend fun notificationRead(id: Int, uuid: String?, user: Long, token: String?, event: Long) =
        responseHandler.handleRequest { api.notificationRead(id, uuid, user, token, event) }

    suspend fun sendPushToken(token: String) = responseHandler.handleRequest { api.sendPushToken(token) }

    suspend fun badgeDescription(user: Long, event: Long, token: String?) =
        responseHandler.handleRequest { api.badgeDescription(user, event, token) }

    suspend fun addSessionToBasket(id: Long) = responseHandler.handleRequest { api.addSessionToBasket(id) }

    suspend fun recommendations() = responseHandler.handleRequest { api.recommendations() }

    suspend fun contentFavoriteSet(id: Long, fileType: String) = responseHandler.handleRequest { api.contentFavoriteSet(id, fileType) }

    suspend fun contentFavoriteClear(id: Long, fileType: String) = responseHandler.handleRequest { api.contentFavoriteClear(id, fileType) }

    suspend fun sessionFavoriteSet(id: Long) = responseHandler.handleRequest { api.sessionFavoriteSet(id) }

    suspend fun sessionFavoriteClear(id: Long) = responseHandler.handleRequest { api.sessionFavoriteClear(id) }

    suspend fun personFavoriteSet(account: Long) = responseHandler.handleRequest { api.personFavoriteSet(account) }

    suspend fun personFavoriteClear(account: Long) = responseHandler.handleRequest { api.personFavoriteClear(account) }

    suspend fun productFavoriteSet(account: Long) = responseHandler.handleRequest { api.productFavoriteSet(account) }

    suspend fun productFavoriteClear(account: Long) = responseHandler.handleRequest { api.productFavoriteClear(account) }

    suspend fun deeplinkActivation(event: Long, token: String, type: String) = responseHandler.handleRequest {
        api.deeplinkActivation(event, token, type)
    }

    /**
     * The multipart parts are passed through as built by the caller. This method does no encoding.
     */
    suspend fun uploadImage(
        id: RequestBody,
        token: RequestBody,
        type: RequestBody,
        file: MultipartBody.Part
    ) = responseHandler.handleRequest {
        api.uploadImage(id, token, type, file)
    }

    @Keep
    sealed class PersonRequest {

        /**
         * The lookup key as text. For example, `ByAccountId(42).data` is `"42"`, and
         * `ByCode("X1").data` is `"X1"`.
         */
        abstract val data: String

        /**
         * Runs the matching lookup on the given repository, so one request can be replayed against
         * a default or an event-bound repository.
         */
        abstract suspend fun action(repository: ApiServiceRepository): Resource<AccountEntity>

        class ByCode(val code: String): PersonRequest() {
            override val data: String
                get() = code

            // Looks the person up by barcode through `personByBarcode`.
            override suspend fun action(repository: ApiServiceRepository): Resource<AccountEntity> {
                return repository.personByBarcode(code)
            }
        }

        class ByAccountId(val id: Long): PersonRequest() {
            override val data: String
                get() = this.id.toString()

            /**
             * Looks the person up by numeric account id through `personById`.
             */
            override suspend fun action(repository: ApiServiceRepository): Resource<AccountEntity> {
                return repository.personById(id)
            }
        }
    }
}
