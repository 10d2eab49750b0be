/*
 * Pulls event data from the server in three stages (shared content, visitors, then the signed-in
 * user's data) and streams each JSON body into AppDatabase inside a transaction. The entry points
 * check connectivity and then run executeTask on a background dispatcher. For each stage,
 * executeTask copies the stored timestamp from the Tray preferences into db and repeats requests
 * until its loop condition fails, reporting phases through progressState. The sync methods share
 * progressValue, so progress accumulates across passes and stages. They compare db.event and the
 * user against values captured at construction and leave a body unread when these no longer match.
 * A 401 or a deleted account ends in UnAuthorizedAccess, and any other failure ends in
 * TryToRepeat.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import android.util.Log

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.tools.AppStatus
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.extendedLogD
import com.teldelor.demo.tools.json.JsonAccountsHandler
import com.teldelor.demo.tools.json.JsonCommonHandler
import com.teldelor.demo.tools.json.JsonUserDataHandler
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.teldelor.libraries.utils.networking.UnauthorizedException
import com.teldelor.libraries.utils.networking.UserIdentifyInterceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder

import net.grandcentrix.tray.AppPreferences

import java.io.IOException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Event, place, user, token and lead flag are read from db once, when the instance is built. Both
 * HTTP clients send these copies, and later changes in db are detected by comparing against them,
 * not followed.
 */
@Suppress("unused")
class Synchronization(
    private val mContext: Context,
    val db: AppDatabase,
    val apiUrl: String,
    serverAuth: String?
) : CoroutineScope by CoroutineScope(Dispatchers.Main) {
    /**
     * Tray preferences holding each stage's stored timestamp; executeTask copies the value into db
     * just before that stage's loop starts.
     */
    val sharedPreferences = AppPreferences(mContext)
    /**
     * Creation time of this instance, appended to every log tag so lines from different runs can
     * be told apart.
     */
    private val logTimeStamp: Long = System.currentTimeMillis()

    /**
     * Single holder of the sync state; progressState below exposes this same instance to
     * observers.
     */
    private val _progressListener: MutableStateFlow<SynchroState> =
        MutableStateFlow(SynchroState.Unknown)
    private var progress: Int = 0
    /**
     * Running total fed by the JSON handlers through setProgressValue; each sync pass reads it
     * before its request and adds the handler's count on top.
     */
    private var progressValue: Int = 0
    /**
     * Set only when the size request ran and returned a size; while null, setProgressValue divides
     * by 100.
     */
    private var maxProgress: Int? = null
    val progressState: MutableStateFlow<SynchroState> = _progressListener

    internal val updateRepository = RepositoryUpdate(db)
    private var supervisorJob = SupervisorJob()

    /**
     * Zero when db holds no event or place. The sync methods leave a body unread when db.event
     * differs from this captured value at read time.
     */
    private val eventId = db.event ?: 0L
    private val placeId = db.place ?: 0L
    /**
     * Without a user id, apiServiceUser is null and the user stage in executeTask is skipped.
     */
    private val userId: Long? = db.getUser()
    private val userToken: String? = db.getToken()
    private val userLead: Boolean? = db.isLead()
    /**
     * Client for shared and visitor data. OkHttp runs interceptors in the order they are added:
     * event identification, then Chucker, then the optional AuthInterceptor. The Gson adapters
     * decode the server's booleans, time-zone and date values and the CryptedString contact
     * fields.
     */
    val apiService = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(EventIdentifyInterceptor(eventId, placeId))
                .addInterceptors()
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .apply {
                    // AuthInterceptor is added only when a server credential was passed in.
                    serverAuth?.let {
                        addInterceptor(AuthInterceptor(it))
                    }
                }
                .build()
        )
        .baseUrl(apiUrl)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                    .registerTypeAdapter(
                        ZoneOffset::class.java,
                        ZoneOffsetSerializer()
                    )
                    .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
                    .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                    .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
                    .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
                    .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
                    .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
                    .create()
            )
        )
        .build().create(ApiSynchronisation::class.java)

    /**
     * Same setup, with a UserIdentifyInterceptor carrying the user id and token added first. It is
     * null when db has no user, so it exists exactly when userId does.
     */
    private val apiServiceUser = userId?.let { userId ->
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(UserIdentifyInterceptor(userId, userToken))
                    .addInterceptor(EventIdentifyInterceptor(eventId, placeId))
                    .addInterceptors()
                    .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                    .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                    .apply {
                        serverAuth?.let {
                            addInterceptor(AuthInterceptor(it))
                        }
                    }
                    .build()
            )
            .baseUrl(apiUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                        .registerTypeAdapter(
                            ZoneOffset::class.java,
                            ZoneOffsetSerializer()
                        )
                        .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
                        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                        .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
                        .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
                        .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
                        .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
                        .create()
                )
            )
            .build().create(ApiSynchronisation::class.java)
    }

    /**
     * Adds Chucker, which records each HTTP exchange with one-hour retention;
     * alwaysReadResponseBody makes it read the response bodies as well, the streamed sync bodies
     * included.
     */
    private fun OkHttpClient.Builder.addInterceptors(): OkHttpClient.Builder = apply {
        addInterceptor(
            ChuckerInterceptor.Builder(EPApplication.epApp)
                .collector(
                    ChuckerCollector(
                        mContext,
                        true,
                        RetentionManager.Period.ONE_HOUR,
                    )
                ).alwaysReadResponseBody(true)
                .build()
        )
    }

    interface ApiSynchronisation {
        @Streaming
        @GET("profileappnew?getSynchronise=true")
        fun commonSynchronise(
            @Query("timestamp") time: Long = 0L,
            @Query("lang") lang: String
        ): Call<ResponseBody>

        @Streaming
        @GET("visitors?getSynchronise=true")
        fun visitorSynchronise(
            @Query("timestamp") time: Long = 0L,
            @Query("lang") lang: String
        ): Call<ResponseBody>

        @Streaming
        @GET("appuserdata")
        fun userSyncronise(
            @Query("timestamp") time: Long = 0L,
            @Query("lang") lang: String
        ): Call<ResponseBody>

        /**
         * Called through ResponseHandler from executeTask; a successful size becomes maxProgress.
         */
        @GET("app/syncsize")
        suspend fun synchroSize(
            @Query("event_id") event: Long,
        ): SizeResponse

        @GET("app/database")
        suspend fun getVersion(
            @Query("type") type: String,
            @Query("statkey") statkey: String,
            @Query("event_id") event: Long,
        ): List<VersionResponse>
    }

    /**
     * size is nullable, and a null leaves maxProgress unset.
     */
    data class SizeResponse(val size: Int? = null)
    data class VersionResponse(
        val version: String,
        val timestamp: String,
        val url: String,
    )

    /**
     * Runs the stages in order on Dispatchers.Default and moves each network pass to
     * Dispatchers.IO. A later stage runs only if the earlier ones returned normally; any exception
     * skips the remaining stages and lands in the catch clauses.
     */
    private suspend fun executeTask(language: String) = withContext(Dispatchers.Default) {
        val db = db
        var notificationsList: ArrayList<UserNotificationEntity>? = null
        Log.d("$TAG.$logTimeStamp", "executeTask# db: $db")
        _progressListener.value = SynchroState.PrepareData
        Log.d("$TAG.$logTimeStamp", "executeTask# db.commonLastTimestamp: ${db.commonLastTimestamp}")
        Log.d("$TAG.$logTimeStamp", "executeTask# db.visitorLastTimestamp: ${db.visitorLastTimestamp}")
        /**
         * The total size is fetched only when at least one stage has no timestamp in db. A failed
         * request is only logged, and sync continues with the default divisor.
         */
        if (db.commonLastTimestamp == null || db.visitorLastTimestamp == null || db.userLastTimestamp == null) {
            Log.d("$TAG.$logTimeStamp", "executeTask# request size")
            val sizeResponse = withContext(Dispatchers.IO) {
                ResponseHandler().handleRequest { apiService.synchroSize(eventId) }
            }
            when (val status = sizeResponse.status) {
                is Resource.Status.Error -> {
                    Log.e("$TAG.$logTimeStamp", "request size", status.error.exception)
                    Log.e("$TAG.$logTimeStamp", sizeResponse.error ?: "Something went wrong")
                }
                Resource.Status.Loading -> {

                }
                Resource.Status.Success -> {
                    sizeResponse.data?.size?.let { size ->
                        maxProgress = size
                    }
                }
            }
        }
        try {
            var timestamp: Long
            val jsonCommonHandler = JsonCommonHandler(db, apiUrl)
            // Seeds db's common time from preferences, 0 if absent; each pass then sends
            // db.commonLastTimestamp.
            timestamp =
                sharedPreferences.getLong(AppSystemEntity.AppSystemParam.CommonTimeStamp.name, 0L).also {
                    db.putCommonTime(it)
                }
            // The loop condition tests the timestamp sent and the one stored afterwards. A pass
            // that started from 0 is followed by another request only when it stored a timestamp;
            // a dropped body stores none and ends the loop, and a failed read throws out of it.
            do {
                // Example: db holds 0, so the first pass sends 0 and stores 1700. The condition
                // holds, so a second pass sends 1700; that value is nonzero, so the loop ends.
                timestamp = db.commonLastTimestamp ?: 0L
                Log.d("$TAG.$logTimeStamp", "synchroniseCommonData->timestamp: $timestamp")
                withContext(Dispatchers.IO) {
                    synchroniseCommonData(
                        jsonCommonHandler,
                        timestamp,
                        language
                    )
                }
            } while (timestamp
                    .also { Log.d("$TAG.$logTimeStamp", "synchroniseCommonData->timestamp: $it") } == 0L
                && (db.commonLastTimestamp ?: 0L) != 0L
            )

            _progressListener.value = SynchroState.PrepareData
            timestamp =
                sharedPreferences.getLong(AppSystemEntity.AppSystemParam.VisitorTimeStamp.name, 0L).also {
                    db.putVisitorTime(it)
                }
            // One handler serves every visitor pass, and its userAccountDelete flag is checked
            // only after the loop ends.
            val jsonHandler = JsonAccountsHandler(db, userId)
            // Repeats while the first pass started at 0 or more pages remain, and stops once a
            // pass leaves the stored timestamp unchanged. Example: 0 is sent and 500 stored with
            // more pages, so 500 is sent. That pass stores 900 and reports the last page, so l_p
            // is false, the sent 500 is nonzero, and the loop ends.
            do {
                timestamp = db.visitorLastTimestamp ?: 0L
                Log.d("$TAG.$logTimeStamp", "synchroniseVisitors->timestamp: $timestamp")
                // l_p is the negation of the handler's lastPage flag, set in synchroniseVisitors.
                val l_p = withContext(Dispatchers.IO) {
                    synchroniseVisitors(
                        handler = jsonHandler,
                        lastTime = timestamp,
                        language = language
                    )
                }
                Log.d("$TAG.$logTimeStamp", "timestamp=$timestamp, l_p=$l_p")
            } while ((timestamp == 0L || l_p) && (db.visitorLastTimestamp ?: 0L) != timestamp)
            // A deleted account is handled like a revoked token: it goes to unauthorizedAccess,
            // and the user stage never runs.
            if (jsonHandler.userAccountDelete) {
                throw UnauthorizedException("User account deleted")
            }
            // The user stage runs only with both an id and a token stored at construction.
            if (userId != null && userToken != null) {
                _progressListener.value = SynchroState.PrepareData
                val jsonHandlerUserData = JsonUserDataHandler(
                    db = db,
                    mScanStoreManager = AppDelegate.instance.scanStoreManager,
                    eventId = eventId,
                    placeId = placeId,
                    userId = userId,
                    userToken = userToken,
                    userLead = userLead ?: false,
                    deepLink = AppDelegate.instance.deepLink as? DeepLinkActivation,
                )
                // Evaluated before the preference value is copied in below, so it reflects whether
                // db already had a user timestamp at this point.
                jsonHandlerUserData.enableSendNotification =
                    db.userLastTimestamp != null
                timestamp =
                    sharedPreferences.getLong(AppSystemEntity.AppSystemParam.UserTimeStamp.name, 0L).also {
                        db.putUserTime(it)
                    }
                // This follows the same rule as the common loop: it exits after a pass whose
                // request used a nonzero user timestamp, or after one that stored none.
                do {
                    timestamp = db.userLastTimestamp ?: 0L
                    Log.d("$TAG.$logTimeStamp", "synchroniseUserData->timestamp: $timestamp")
                    withContext(Dispatchers.IO) {
                        synchroniseUserData(
                            handler = jsonHandlerUserData,
                            lastTime = timestamp,
                            language = language
                        )
                    }
                } while (timestamp == 0L && (db.userLastTimestamp ?: 0L) != 0L)

                // Values collected by the handler go to AppDelegate only after every user pass has
                // finished.
                val deepLink = jsonHandlerUserData.deepLink
                if (deepLink != null) {
                    Log.d(TAG, "#synchronisation# $deepLink")
                    AppDelegate.instance.activationAction = deepLink
                }
                jsonHandlerUserData.vatEnabled?.let { vatEnable ->
                    AppDelegate.instance.setVATEnable(isEnable = vatEnable)
                }
                notificationsList = jsonHandlerUserData.notifications
            }
            Log.d("$TAG.$logTimeStamp", "executeTask# finish")
            // Finish is emitted only after all stages completed without an exception.
            _progressListener.value = SynchroState.Finish
        } catch (e: UnauthorizedException) {
            // Handled ahead of the general clause below, so token failures and deleted accounts
            // reach unauthorizedAccess instead of TryToRepeat.
            e.extendedLog("Synchronization.$logTimeStamp")
            // Access token is no more valid
            unauthorizedAccess()
        } catch (e: Exception) {
            // Covers HttpException from non-2xx responses and read failures from any stage. Passes
            // already committed in their own transactions stay in db.
            Log.e("$TAG.$logTimeStamp", "exception in transaction", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _progressListener.value = SynchroState.TryToRepeat
        }
        if (notificationsList != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            }
        }
        /**
         * Reached after every outcome, the catch paths included, but only if the event and user
         * still match the captured values. The work runs in its own scope, so it continues after
         * executeTask returns, and it starts after a 500 ms delay.
         */
        if (db.event == eventId && userId != null && userId == db.getUser()) {
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                delay(500)
                BMRequestRepositoryImpl(db).fetchData()
                AppDelegate.instance.updateLeadCapturePermission()
                updateRepository.resendSessionRatings()
                AppDelegate.instance.recommendationManager.requestUpdateData()
            }
        }
    }

    /**
     * Called only from setProgressValue; stores the scaled value and emits it as a Progress state.
     */
    private fun setProgress(value: Int) {
        progress = value
        _progressListener.value = SynchroState.Progress(value)
    }

    /**
     * With maxProgress 2000, a value of 4000 gives Progress(2). With no size fetched the divisor
     * is 100, so 250 gives 2.
     */
    internal fun setProgressValue(value: Int) {
        progressValue = value
        val maxProgress = maxProgress ?: 100
        setProgress(value / maxProgress)
    }

    /**
     * Sets UnAuthorizedAccess before AppDelegate closes the activities, so the state is in place
     * when they finish.
     */
    private fun unauthorizedAccess() {
        _progressListener.value = SynchroState.UnAuthorizedAccess
        AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess)
        supervisorJob.cancel()
    }

    /**
     * Returns false without syncing when offline. Otherwise it runs task, which may clear or reset
     * the database first, and returns true once task returns, whatever the sync outcome.
     */
    suspend fun startBGSynchro(): Boolean {
        Log.d("$TAG.$logTimeStamp", "startBGSynchro")
        if (!AppStatus.getInstance(mContext).isOnline()) {
            return false
        }
        Log.d("$TAG.$logTimeStamp", "startBGSynchro -> task")
        task()
        return true
    }

    /**
     * Skips the event-info check in task and calls executeTask directly with the current locale's
     * language; returns false when offline.
     */
    suspend fun startFirstSynchro(): Boolean {
        Log.d("$TAG.$logTimeStamp", "startFirstSynchro")
        if (!AppStatus.getInstance(mContext).isOnline()) {
            return false
        }
        Log.d("$TAG.$logTimeStamp", "startFirstSynchro -> executeTask")
        val language = AppDelegate.instance.locale.language
        executeTask(language)
        return true
    }

    /**
     * Blocking call that executeTask runs on Dispatchers.IO. A non-2xx response throws
     * HttpException, and a null body or an event mismatch writes nothing. Otherwise it returns
     * true, a value executeTask does not read.
     */
    @Throws(Exception::class)
    fun synchroniseCommonData(
        handler: JsonCommonHandler, lastTime: Long, language: String
    ): Boolean {
        Log.d("$TAG.$logTimeStamp", "synchroniseCommonData -> start, language: $language")
        val response = apiService.commonSynchronise(lastTime, language).execute()
        // Example: earlier passes reached 300 and the handler reports 50, so setProgressValue
        // receives 350.
        val oldProgressValue = progressValue
        if (!response.isSuccessful) {
            Log.e(
                "$TAG.$logTimeStamp",
                "synchroniseCommonData -> error: ${response.errorBody()}"
            )
            throw HttpException(response)
        } else {
            response.body()?.let { body ->
                Log.d("$TAG.$logTimeStamp", "common-> db.event: ${db.event}, eventId: $eventId")
                // If the event changed since construction, the body is left unread and nothing is
                // written.
                if (db.event == eventId) {

                    db.runInTransaction {
                        // The IOException is rethrown from the block, so runInTransaction rolls back
                        // the rows written before the failure and it propagates to executeTask.
                        try {
                            body.byteStream().use { stream ->
                                Log.d("$TAG.$logTimeStamp", "synchroniseCommonData -> readJson start")
                                handler.readJsonStream(stream) { setProgressValue(oldProgressValue + it) }
                                Log.d("$TAG.$logTimeStamp", "synchroniseCommonData -> readJson finish")
                            }
                        } catch (e: IOException) {
                            Log.e(
                                "$TAG.$logTimeStamp",
                                "synchroniseCommonData -> readJson",
                                e
                            )
                            FirebaseCrashlytics.getInstance().recordException(e)
                            throw e
                        }
                    }
                }
            }
        }
        Runtime.getRuntime().gc()
        Log.d("$TAG.$logTimeStamp", "synchroniseCommonData -> finish")
        return true
    }


    /**
     * Unlike the other stages, a 401 here becomes UnauthorizedException, which executeTask routes
     * to unauthorizedAccess; other error codes throw HttpException. Read failures are not caught
     * here and leave through runInTransaction to executeTask. Returns false only when no user id
     * was stored.
     */
    @Throws(Exception::class)
    fun synchroniseUserData(
        handler: JsonUserDataHandler,
        lastTime: Long,
        language: String
    ): Boolean {
        Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> start")
        if (userId != null) {
            val oldProgressValue = progressValue
            Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> request")
            // The call is null only when apiServiceUser is, which follows userId, so a request is
            // made whenever this branch runs.
            val call = apiServiceUser?.userSyncronise(lastTime, language)
            if (call != null) {
                val response = call.execute()

                if (!response.isSuccessful) {
                    "synchroniseUserData# error: ${response.errorBody()}".extendedLogD("Synchronization.$logTimeStamp")
                    if (response.code() == 401) {
                        // Access token is no more valid
                        throw UnauthorizedException("${response.code()}: ${response.message()}")
                    }
                    throw HttpException(response)
                } else {
                    response.body()?.let { body ->
                        "users-> db.event: ${db.event}, eventId: $eventId, db.user: ${db.getUser()}, userId: $userId".extendedLogD("Synchronization.$logTimeStamp")
                        // The body is written only if both the event and the logged-in user match
                        // the values captured at construction.
                        if (db.event == eventId && db.getUser() == userId) {

                            db.runInTransaction {
                                body.byteStream().use { stream ->
                                    Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> readJson start")
                                    handler.readJsonStream(stream) { setProgressValue(oldProgressValue + it) }
                                    Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> readJson finish")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> no user")
            return false
        }

        Log.d("$TAG.$logTimeStamp", "synchroniseUserData -> finish")
        return true
    }

    /**
     * Returns whether more pages remain, which drives executeTask's visitor loop; errors are
     * handled as in synchroniseCommonData.
     */
    @Throws(Exception::class)
    fun synchroniseVisitors(handler: JsonAccountsHandler, lastTime: Long, language: String): Boolean {
        Log.d("$TAG.$logTimeStamp", "synchroniseVisitors -> start")
        // This stays true when the body is null; executeTask still stops, as no timestamp was stored.
        var l_p = true
        val oldProgressValue = progressValue

        // Gives the handler the logged-in user id, or null without one, before the stream is read.
        handler.loggedVisitorId = userId

        val response = apiService.visitorSynchronise(lastTime, language).execute()
        if (!response.isSuccessful) {
            Log.e(
                "$TAG.$logTimeStamp",
                "synchroniseVisitors -> error: ${response.errorBody()}"
            )

            throw HttpException(response)
        } else {
            response.body()?.let { body ->
                Log.d("$TAG.$logTimeStamp", "visitors->db.event: ${db.event}, eventId: $eventId")
                if (db.event == eventId) {

                    db.runInTransaction {
                        try {
                            body.byteStream().use { stream ->
                                Log.d("$TAG.$logTimeStamp", "synchroniseVisitors -> readJson start")
                                handler.readJsonStream(stream) { setProgressValue(oldProgressValue + it) }
                                Log.d("$TAG.$logTimeStamp", "synchroniseVisitors -> readJson finish")
                            }
                        } catch (e: IOException) {
                            Log.e(
                                "$TAG.$logTimeStamp",
                                "synchroniseVisitors -> readJsonObjects",
                                e
                            )
                            FirebaseCrashlytics.getInstance().recordException(e)
                            throw e
                        }
                    }
                }
                // Read even when the event no longer matches. No timestamp is stored then, so
                // executeTask stops paging.
                l_p = !handler.lastPage
                Log.d("$TAG.$logTimeStamp", "synchroniseVisitors -> lastPage: ${handler.lastPage}")
            }
        }

        Runtime.getRuntime().gc()
        Log.d("$TAG.$logTimeStamp", "synchroniseVisitors -> finish")
        return l_p
    }

    /**
     * Refreshes event info first and picks a path from the returned status. ClearDb and
     * FullResetDb pass this instance and the sync lambda to AppDelegate's clear or reset method,
     * and NoAction syncs at once. Any other status starts no sync here.
     */
    suspend fun task() {
        Log.d("$TAG.$logTimeStamp", "task")
        val language = AppDelegate.instance.locale.language
        val synchroTask: suspend () -> Unit = suspend { executeTask(language) }

        when (AppDelegate.instance.updateEventInfo(language)) {
            UpdateEventInfoStatus.ClearDb -> {
                Log.d("$TAG.$logTimeStamp", "task -> ClearDb")
                AppDelegate.instance.clearDatabase(this, synchroTask)
            }
            UpdateEventInfoStatus.NoAction -> {
                Log.d("$TAG.$logTimeStamp", "task -> NoAction")
                synchroTask()
            }
            UpdateEventInfoStatus.FullResetDb -> {
                Log.d("$TAG.$logTimeStamp", "task -> FullResetDb")
                AppDelegate.instance.fullResetDatabase(this, synchroTask)
            }
            else -> {}
        }
    }

    /**
     * Both timeouts are in seconds; timeoutSocket is used as OkHttp's read timeout.
     */
    companion object {
        private const val TAG = "Synchronization"
        private const val timeoutConnection = 240L // in second
        private const val timeoutSocket = 240L
    }
}
