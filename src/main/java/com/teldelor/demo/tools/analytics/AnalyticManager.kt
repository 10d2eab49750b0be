/*
 * Collects app analytics. User actions and sponsor interactions are built into AnalyticEntity rows
 * and stored in a local database, and infoForSend, release and remove let an uploader claim,
 * return and delete those rows. Screen-to-screen timings and notification events become
 * AnalyticTimingEntity rows that are stored first and then pushed over a socket installed through
 * setSocketService. A socket acknowledgement deletes the row by uuid, and a reconnect resends
 * every pending row. Session values from update, and the IP and country fetched once at
 * construction, are copied into each entity when it is built.
 */
package com.teldelor.demo.tools.analytics

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.teldelor.demo.tools.analytics.db.AnalyticDatabase
import com.teldelor.demo.tools.analytics.db.AnalyticEntity
import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity
import com.teldelor.demo.tools.analytics.db.DbRepository
import com.teldelor.demo.tools.analytics.db.DbRepositoryImpl
import com.teldelor.demo.tools.analytics.db.TimingEntityType
import com.teldelor.demo.tools.analytics.network.AnalyticApi
import com.teldelor.demo.tools.analytics.network.AnalyticWorker
import com.teldelor.demo.app.ServerSettings
import com.teldelor.demo.tools.analytics.network.IpApi
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.json.BooleanInt
import com.teldelor.libraries.utils.json.BooleanIntSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.MissingResourceException
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so instances come only through invoke. The default exceptionHandler
 * logs uncaught coroutine failures. It is combined with a SupervisorJob in the delegated scope, so
 * one failing launch does not cancel the others. Dispatchers.Main means every launch here starts
 * on the main thread.
 */
class AnalyticManager private constructor(
    context: Context,
    private val deviceUUID: String,
    url: String,
    private val appId: Int,
    userAgent: String,
    initialFirebaseExceptionListener: FirebaseExceptionListener?,
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        throwable.extendedLog(TAG, "coroutineContext: $coroutineContext")
    },
): AnalyticSocketResponseInterface, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler) {
    companion object {
        /**
         * These three names locate the stored keyset: the Android Keystore master key, the
         * shared-preference file and the keyset entry. Under changed names the old keyset would
         * not be found and a new one would be generated.
         */
        private const val MASTER_KEY_URI = "android-keystore://Analytic_app_master_key"
        private const val PREF_FILE_NAME = "Analytic_app_pref"
        private const val TINK_KEYSET_NAME = "Analytic_app_keyset"

        /**
         * Volatile lets the unsynchronized read in invoke see a value written by another thread
         * inside synchronized(LOCK).
         */
        @Volatile
        internal var instance: AnalyticManager? = null

        /**
         * The unique work name lets enqueueUniquePeriodicWork swap out an earlier schedule instead
         * of adding a second one.
         */
        private const val WorkName = "AnalyticManager send analytics"

        /**
         * Both values are in seconds and apply to connect and read timeouts on both Retrofit
         * clients.
         */
        private const val timeoutConnection = 30L
        private const val timeoutSocket = 30L

        private val TAG = AnalyticManager::class.java.simpleName

        /**
         * Callers may pass these names as timing destinations. sendTimingAnalytic compares
         * destinations as exact strings, so spelling matters. MAIN starts with a slash, and
         * EXTERNAL_LOGIN and START_AUTH contain spaces.
         */
        const val MAIN = "/main"
        const val ABOUT = "about"
        const val ONDEMAND_LIST = "ondemand_list"
        const val ONDEMAND_PROFILE = "profile_ondemand"
        const val SESSIONS_LIST = "session_list"
        const val SESSION_PROFILE = "profile_session"
        const val SPEAKERS_LIST = "speakers_list"
        const val SPEAKER_PROFILE = "profile_speaker"
        const val EXHIBITORS_LIST = "exhibitor_list"
        const val EXHIBITOR_PROFILE = "profile_exhibitor"
        const val USER_PROFILE = "user_profile"
        const val BRANDS_LIST = "brands_list"
        const val BRAND_PROFILE = "profile_brand"
        const val SCANNED_LIST = "scanned_list"
        const val SCANNED_EDIT = "scanned_edit"
        const val MATCHMAKING_CARDS = "matchmaking_cards"
        const val MATCHMAKING_LIST = "matchmaking_list"
        const val MESSAGES = "messages"
        const val CHATS_LIST = "chat_list"
        const val MEETINGS_LIST = "schedule_meetings"
        const val MEETING_PROFILE = "profile_meeting"
        const val SCHEDULE_SESSIONS = "schedule_sessions"
        const val MY_COMPANY_PROFILE = "my_company_profile"
        const val MEMBER_PROFILE = "profile_member"
        const val PRODUCTS_COMPANY_LIST = "company_products"
        const val PRODUCTS_LIST = "product_list"
        const val PRODUCTS_FAVOURITES_LIST = "product_favorite_list"
        const val PRODUCT_PROFILE = "profile_product"
        const val LOGIN = "login"
        const val CONTACTS = "contacts"
        const val SOCIAL = "social"
        const val BENEFITS = "benefits"
        const val SPLASH_SCREEN = "splash_screen"
        const val CUSTOM_BLOCK = "custom_page"
        const val MEETING_RATINGS = "meeting_ratings"
        const val MEETING_RATING_EDIT = "meeting_rating_edit"
        const val HALL_PLAN = "hallplan"
        const val FLOOR_PLAN = "floorplan"
        const val NOTIFICATIONS = "notifications"
        const val USER_BADGE = "user_badge"
        const val CREATE_GROUP_CHAT = "create_group_chat"
        const val GROUP_CHAT_PARTICIPANTS = "group_chat_participants"
        const val EXTERNAL_LOGIN = "external login"
        const val START_AUTH = "start auth"
        const val EVENTS_LIST = "event_list"
        const val BASKET = "basket"

        const val RECOMMENDATIONS = "recomendations"
        const val CONNECTION_LIST = "connection_list"
        const val DELEGATE_LIST = "delegate_list"
        const val DELEGATE_PROFILE = "profile_delegate"
        const val BUYERS_LIST = "buyers_list"
        const val BUYER_PROFILE = "profile_buyer"
        const val CONTENTS_LIST = "contents_list"
        const val DOCUMENTS_LIST = "documents_list"
        const val MODERATORS_LIST = "moderators_list"
        const val MODERATOR_PROFILE = "profile_moderator"
        const val SCHEDULE_USER = "schedule_user"

        // Extended Analytic
        const val DOWNLOADING = "downloading"

        private val LOCK = Any()

        /**
         * Once an instance exists, the arguments of later calls are ignored. A second call with a
         * different url or appId still returns the first manager. LOCK makes sure two threads
         * calling at once cannot build two managers.
         */
        operator fun invoke(
            context: Context,
            fingerprint: String,
            url: String,
            appId: Int,
            userAgent: String,
            listener: FirebaseExceptionListener?,
        ): AnalyticManager =
            synchronized(LOCK) {
                instance ?: AnalyticManager(context, fingerprint, url, appId, userAgent, listener)
                    .also { instance = it }
            }

        /**
         * Reads an AES-256-GCM keyset from the shared-preference file, where it is protected by
         * the Keystore master key. If none is stored yet, one is generated and saved. IO and
         * security failures are thrown to generateAEAD.
         */
        @Throws(GeneralSecurityException::class, IOException::class)
        private fun getOrGenerateNewKeysetHandle(context: Context): KeysetHandle? {
            return AndroidKeysetManager.Builder()
                .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
                .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle
        }
    }

    // Holding the collector jobs lets setSocketService cancel the previous socket's collectors
    // before starting new ones, so flows are never collected twice.
    private var socketInfoJob: Job? = null
    private var socketStateJob: Job? = null

    // These session values are read inside the launched blocks. An entity therefore carries the
    // values current when its coroutine runs, not when the public method was called.
    private var event: Long? = null
    private var account: Long? = null
    private var accountTypes: ObjectTypes? = null
    private var token: CryptedString.Token? = null

    // The database is opened per appId and deviceUUID, and all row access below goes through
    // repository.
    internal val db: AnalyticDatabase = AnalyticDatabase(context, appId, deviceUUID)
    val repository: DbRepository = DbRepositoryImpl(db)
    // This is null when keystore or Tink setup failed, so code using it must handle null.
    internal val cryptAEAD = generateAEAD(context)
    // Repository calls run on contextIO and everything else on Main. Both carry exceptionHandler.
    private val contextDefault = Dispatchers.Main + exceptionHandler
    private val contextIO = Dispatchers.IO + exceptionHandler

    private var firebaseExceptionListener: FirebaseExceptionListener? = initialFirebaseExceptionListener


    private var socketHandler: AnalyticSocketSendInterface? = null

    // Start of the current screen interval, in epoch seconds. Together with lastTimingSource it is
    // the "from" side of the next timing row.
    private var lastTimingInfoTime: Long = 0L
    private var lastTimingSource: String = ""

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BooleanInt::class.java, BooleanIntSerializer())
        .create()

    // Runs AnalyticWorker every 20 minutes, only while the battery is not low, and passes appId
    // under "app.id". When the worker asks for a retry, the delay grows exponentially from 5
    // minutes.
    private val periodicWorkRequest =
        PeriodicWorkRequestBuilder<AnalyticWorker>(20, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
            ).setInputData(
                workDataOf(
                    "app.id" to appId,
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                5,
                TimeUnit.MINUTES,
            ).build()

    // Stays null until a lookup succeeds. A failed lookup keeps the previous value.
    private val _ipInfo = MutableStateFlow<IpInfoEntity?>(null)
    val ipInfo: StateFlow<IpInfoEntity?> = _ipInfo.asStateFlow()

    // Registers the AEAD primitives before asking the keyset for one. Any IO or security failure
    // is logged and turned into null instead of aborting construction.
    private fun generateAEAD(context: Context): Aead? = try {
        AeadConfig.register()
        val keysetHandle = getOrGenerateNewKeysetHandle(context)
        keysetHandle?.getPrimitive(Aead::class.java)
    } catch (e: IOException) {
        Log.e(TAG, "init crypto config", e)
        null
    } catch (e: GeneralSecurityException) {
        Log.e(TAG, "init crypto config", e)
        null
    }

    // A new handler is created on every access
    private val responseHandler: ResponseHandler
        get() = ResponseHandler()

    val apiService: AnalyticApi

    private val ipApiService: IpApi

    init {
        // The network interceptor rewrites the User-Agent on every request. The builder is built
        // twice below, giving two clients with identical settings.
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(Interceptor { chain ->
                val original = chain.request()

                val requestBuilder = original.newBuilder()
                    .header("User-Agent", userAgent)

                val request = requestBuilder.build()
                chain.proceed(request)
            })
            .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
            .readTimeout(timeoutSocket, TimeUnit.SECONDS)

        // Boolean fields go through BooleanSerializer. Retrofit requires url to end with a slash.
        apiService = Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(
                            Boolean::class.java,
                            BooleanSerializer()
                        ).create()
                )
            )
            .build().create(AnalyticApi::class.java)

        // The IP service uses a fixed ServerSettings base URL and default Gson.
        ipApiService = Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(ServerSettings.ipApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(IpApi::class.java)
    }

    private val workManager: WorkManager

    private val workInfo: LiveData<WorkInfo>

    init {
        workManager = WorkManager.getInstance(context)
        // REPLACE cancels any periodic work with the same name and enqueues this request, so each
        // new manager restarts the 20-minute schedule.
        workManager.enqueueUniquePeriodicWork(
            WorkName,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )

        workInfo = workManager.getWorkInfoByIdLiveData(periodicWorkRequest.id)

        // The lookup runs once, in a scope separate from this manager's job. ipInfo is empty until
        // it completes.
        CoroutineScope(contextDefault).launch { updateIpInfo() }
        // Opens the first timing interval at "/" with the current time, so the first screen change
        // records time since construction.
        lastTimingInfoTime = System.currentTimeMillis() / 1000
        lastTimingSource = "/"
    }

    // Called when the server acknowledges a timing row. Deleting it by uuid stops
    // resendInfoToSocket from sending it again. Unacknowledged rows stay in the database.
    private suspend fun handleAnalyticResponse(uuid: String) {
        Log.d(TAG, "#check notification#handleAnalyticResponse# uuid: $uuid")
        withContext(contextIO) {
            repository.deleteTiming(uuid)
        }
    }

    // Sends every pending timing row. If no socket is set, nothing is sent, but the rows remain
    // for the next reconnect.
    private suspend fun resendInfoToSocket() {
        val info = withContext(contextIO) {
            repository.timingToSend()
        }
        info.forEach { entity ->
            Log.d(TAG, "resendInfoToSocket# entity: $entity")
            socketHandler?.sendAnalyticInfo(AnalyticSocketMessage(entity, appId))
        }
    }

    // The row is saved before sending. If the socket is missing or the send is lost, the row
    // survives and is resent on the next connect.
    private suspend fun sendInfoToSocket(entity: AnalyticTimingEntity) {
        Log.d(TAG, "#check notification#sendInfoToSocket# entity: $entity")
        withContext(contextIO) {
            repository.addTiming(entity)
        }
        socketHandler?.sendAnalyticInfo(AnalyticSocketMessage(entity, appId))
    }

    // Fetches rows with repository.info(false), then flags their ids through updatePrepared. Per
    // the note on release, flagged rows are not handed out again until released or removed.
    suspend fun infoForSend(): List<AnalyticEntity> {
        val info = withContext(contextIO) {
            repository.info(false)
        }
        withContext(contextIO) {
            repository.updatePrepared(info.map { it.id })
        }
        return info
    }

    // Rows whose upload failed are unmarked, so the next run hands them out again.
    suspend fun release(list: List<Long>) = withContext(contextIO) {
        repository.updatePrepared(list, false)
    }

    // Returns at once; the deletion happens later in a launched coroutine.
    fun remove(list: List<Long>) {
        launch {
            Log.d(TAG, "remove($list)")
            withContext(contextIO) {
                repository.removeItemsByIdList(list)
            }
        }
    }

    // Stores a sponsor interaction for the periodic upload. The id is saved as a string, and the
    // current session values are attached. Crashlytics log lines are written as breadcrumbs for
    // crash reports.
    fun saveSponsorAnalytics(
        action: AnalyticAction,
        id: Long,
        place: AnalyticSponsorPlace
    ) {
        Log.d(TAG, "saveSponsorAnalytics($action, $id, $place)")
        launch {

            FirebaseCrashlytics.getInstance().log("info: $action, $id, $place")

            val actionInfo = AnalyticSponsorActionItem(
                action = action,
                typeInfo = id.toString(),
                place = place,
                deviceUUID = this@AnalyticManager.deviceUUID,
            )
            val info = AnalyticEntity(
                this@AnalyticManager.account,
                this@AnalyticManager.token,
                this@AnalyticManager.event,
                this@AnalyticManager.accountTypes,
                actionInfo,
            )
            Log.d(TAG, "AnalyticEntity: $info")
            FirebaseCrashlytics.getInstance().log("save action item: $info")
            withContext(contextIO) {
                repository.saveInfo(info)
            }
        }
    }

    // Only saves the action locally; uploading happens later through infoForSend. An explicit
    // additionalType wins over the description from additionalObjectTypes. isAdditionalExhibitor
    // falls back to false when the types are null.
    fun sendAnalytics(
        infoObject: AnalyticSourceData,
        additionalType: String? = null
    ) {
        Log.d(TAG, "sendAnalytics(infoObject: '$infoObject'\n\tadditionalType: '$additionalType')")
        FirebaseCrashlytics.getInstance()
            .log("infoObject: '$infoObject', additionalType: '$additionalType'")
        launch {
            // If the IP lookup has not succeeded yet, country and ip are stored as null.
            var countryCode: String? = null
            var ip: String? = null
            ipInfo.value?.let {
                countryCode = it.countryCode
                ip = it.ip
            }
            val actionInfo = AnalyticActionItem(
                action = infoObject.action,
                fingerprint = this@AnalyticManager.deviceUUID,
                objectType = infoObject.objectType,
                objectId = infoObject.objectId,
                additionalId = infoObject.additionalId,
                typeAdditional = additionalType ?: infoObject.additionalObjectTypes?.objectTypeDescription,
                isAdditionalExhibitor = infoObject.additionalObjectTypes?.exhibitor ?: false,
                data = AnalyticActionItem.AnalyticData(
                    objectTypes = infoObject.additionalObjectTypes,
                    country = countryCode,
                    ip = ip,
                ),
            )
            val info = AnalyticEntity(
                this@AnalyticManager.account,
                this@AnalyticManager.token,
                this@AnalyticManager.event,
                this@AnalyticManager.accountTypes,
                actionInfo,
            )
            Log.d(TAG, "AnalyticEntity: $info")
            FirebaseCrashlytics.getInstance().log("save action item: $info")
            withContext(contextIO) {
                repository.saveInfo(info)
            }
        }
    }

    // Passing null clears the handler and cancels both collectors, because the safe calls then
    // leave the jobs null. The collectors are launched as children of this launch. A connect state
    // of true triggers a resend of all pending timing rows. A null uuid from the success flow is
    // skipped.
    @Synchronized
    override fun setSocketService(socket: AnalyticSocketSendInterface?) {
        socketHandler = socket
        launch {
            socketStateJob?.cancel()
            socketStateJob = socket?.onSocketChangeConnectState?.onEach { result ->
                Log.d(TAG, "onSocketChangeConnectState# $result")
                if (result) {
                    resendInfoToSocket()
                }
            }?.launchIn(this)

            socketInfoJob?.cancel()
            socketInfoJob = socket?.onAnalyticInfoSuccess?.onEach { uuid ->
                Log.d(TAG, "#check notification#onAnalyticInfoSuccess# $uuid")
                uuid?.let { handleAnalyticResponse(it) }
            }?.launchIn(this)
        }
    }

    // Affects only entities built after this call. The token is always wrapped in
    // CryptedString.Token, even when it is null.
    fun update(
        event: Long?,
        account: Long?,
        token: String?,
        accountTypes: ObjectTypes?
    ) {
        Log.d(TAG, "update# event: $event, account: $account, accountTypes: $accountTypes")
        this.event = event
        this.account = account
        this.token = CryptedString.Token(token)
        this.accountTypes = accountTypes
    }

    // Two checks decide the result: the HTTP outcome and the status field in the body. Only an
    // HTTP success whose body status is Success updates ipInfo. A body status of Fail is reported
    // to the listener as MissingResourceException. Transport errors and other statuses are dropped
    // silently.
    suspend fun updateIpInfo() {
        val result = withContext(contextIO) {
            responseHandler.handleRequest { ipApiService.getIpInfo() }
        }
        val data = when (result.status) {
            Resource.Status.Success -> result.data
            is Resource.Status.Error -> null
            else -> null
        }
        data?.takeIf { it.status == IpInfoEntity.Status.Success }?.let {
            Log.d(TAG, "ifInfo: $data")
            _ipInfo.value = data
        }
        data?.takeIf { it.status == IpInfoEntity.Status.Fail }?.let {
            Log.e(TAG, "if-api error: ${it.message}")
            firebaseExceptionListener?.onFirebaseException(
                MissingResourceException(
                    it.message,
                    TAG,
                    "ip-api"
                )
            )
        }
    }

    // Changes only the account types; event, account and token stay as set by update.
    fun updateObjectTypes(types: ObjectTypes?) {
        Log.d(TAG, "updateObjectTypes# types: $types")
        accountTypes = types
    }

    // Notification rows carry zero start and finish times and no source or destination. They do
    // not move lastTimingSource or lastTimingInfoTime, so the current screen interval keeps
    // running.
    fun sendNotificationAnalytic(notifyId: Int) {
        launch {
            Log.d(TAG, "source: $lastTimingSource, notifyId: $notifyId")
            val info = AnalyticTimingEntity(
                uuid = UUID.randomUUID().toString(),
                original = null,
                destination = null,
                start = 0L,
                finish = 0L,
                event = this@AnalyticManager.event,
                user = this@AnalyticManager.account,
                fingerprint = this@AnalyticManager.deviceUUID,
                type = TimingEntityType.Notification,
                notificationId = notifyId,
            )
            sendInfoToSocket(info)
        }
    }

    // Example: the user has been on "/" since second 1000 and the call passes "login" at second
    // 1030. That yields a row with original "/", destination "login", start 1000 and finish 1030,
    // and the current screen becomes "login" at 1030. A repeated call with the same destination is
    // ignored. State is updated before sendInfoToSocket suspends, so the next launch on the main
    // thread sees the new screen.
    fun sendTimingAnalytic(destination: String) {
        Log.d(TAG, "sendTimingAnalytic#destination: $destination")
        launch {
            if (lastTimingSource != destination) {
                val time = System.currentTimeMillis() / 1000
                Log.d(TAG, "source: $lastTimingSource, destination: $destination")
                val timing = AnalyticTimingEntity(
                    uuid = UUID.randomUUID().toString(),
                    event = this@AnalyticManager.event,
                    user = this@AnalyticManager.account,
                    fingerprint = this@AnalyticManager.deviceUUID,
                    type = TimingEntityType.Ordinal,
                    original = lastTimingSource,
                    destination = destination,
                    start = lastTimingInfoTime,
                    finish = time,
                )
                lastTimingSource = destination
                lastTimingInfoTime = time
                sendInfoToSocket(timing)
            }
        }
    }

    // Objects without a timing name are skipped, and no interval is closed.
    fun sendTimingAnalytic(destination: AnalyticsTimingInfoInterface) {
        destination.timingAnalyticName?.let {
            sendTimingAnalytic(it)
        }
    }

    // Copies the object's description into AnalyticSourceData. Because no additionalType is
    // passed, the saved typeAdditional comes from additionalObjectTypes.
    fun sendAnalytics(
        action: AnalyticAction,
        infoObject: AnalyticOperable
    ) {
        Log.d(TAG, "sendAnalytics# action: $action, infoObject: $infoObject")
        val analyticData = infoObject.analyticDescriptionData
        sendAnalytics(
            AnalyticSourceData(
                action = action,
                objectType = analyticData.objectType,
                objectId = analyticData.elementId,
                additionalId = analyticData.additionalId,
                additionalObjectTypes = analyticData.additionalObjectTypes,
                elementObjectTypes = analyticData.elementObjectTypes,
            )
        )
    }
}
