/*
 * Holds the app-wide state of one process: the chosen event, the signed-in user, the Room database
 * for that event and the managers built on it. Most of this is stored in AppPreferences so that
 * prepare can rebuild it after a restart. Callers get the single instance through getInstance and
 * call prepare once. After that they change state through the event and user setters, setNewEvent,
 * userLogged, userLogOut and createDbFomAssets. Each setter passes the change on to the request
 * interceptors, analytics, the filter and link repositories, the scanned list manager and the
 * StateFlows that screens collect. Server refreshes go through updateEventInfoStatus, whose result
 * decides whether the database tables are cleared or fully reset.
 */
package com.teldelor.demo.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.benefits.BenefitsWrap
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.ContactCategory
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.models.config.CommonSettings
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.ScheduleViewType
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.db.repository.PagedRepository
import com.teldelor.demo.tools.db.repository.PagedRepositoryRoom
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanRepositoryImpl
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.managers.ScannedListManager
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.demo.tools.scanstore.ExceptionListener
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.BannerManager
import com.teldelor.demo.tools.utils.links.LinkHashRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.gms.common.GoogleApiAvailability
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import javax.crypto.KeyGenerator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.grandcentrix.tray.AppPreferences

/**
 * Keep stops code shrinking from removing or renaming the class. This instance is passed to
 * AnalyticManager, CheckRequiredVersion and ScanStoreManager when they are built. Both exception
 * overrides at the end only forward the throwable to Crashlytics.
 */
@Keep
class AppDelegate : FirebaseExceptionListener, ExceptionListener {
    companion object {
        /**
         * Read once from the http.agent system property, and an empty string when that property is
         * absent. The same value goes to FilterRepository, ScanRepositoryImpl, AnalyticManager and
         * the socket service.
         */
        val userAgent: String by lazy { System.getProperty("http.agent") ?: "" }

        const val LANGUAGE_SYNCHRONIZATION = "languageSynchronization"

        private const val TAG = "AppDelegate"

        private const val TAG_PREFERENCE_BADGE_LIST = "user badge list"
        private const val TAG_SELECTED_MY_BADGE_ID = "selected_my_badge_id"
        private const val TAG_SOCIAL_INFO = "social infos"

        /**
         * These strings are the names under which values are saved on disk. Renaming one makes the
         * data already stored under it unreachable after an update.
         */
        private const val DeviceUniqueId = "com.teldelor.AppDelegate.getInstance().device_unique_id"
        private const val EVENT_KEY = "com.teldelor.AppDelegate.getInstance().event"
        private const val EVENTS_LIST_KEY = "exhibitions list"
        private const val USER_KEY = "com.teldelor.user"
        private const val BENEFITS_KEY = "stored benefits"
        private const val CLIENT_CATEGORIES = "clientAuthorized categories"
        private const val LAST_VERSION = "last app version"
        private const val PUSH_TOKEN = "FCM token"

        /**
         * Per-event keys such as FloorplanUrl and TAG_SOCIAL_INFO get the event id appended, with
         * 0 used when no event is selected.
         */
        private const val LAST_EXHIBITION_ID = "lastExhibitionId"
        private const val FloorplanUrl = "Floorplan URL"
        private const val FLOOR_PLAN_STAND_ID = "FloorPlanStandId"
        private const val FLOOR_PLAN_HALL_ID = "FloorPlanHallId"

        private const val SYSTEM_NOTIFICATION_KEY = "system.notification.id"
        private const val ACTIVATION_ACTION_KEY = "activation.action.key"
        /**
         * The two database timestamp keys get an event id appended. prepare reads and deletes them
         * when it moves a legacy database.
         */
        private const val TIMESTAMP_LAST_USER_SYNCHRONIZATION = "lastUserSynchronization"
        private const val TIMESTAMP_COMMON_DB_SYNCHRONIZATION = "lastDbSynchronization"
        private const val TIMESTAMP_VISITOR_SYNCHRONIZATION = "lastVisitorSynchronization"
        private const val LAST_TIME_GOOGLE_CALENDAR_SYNC = "lastTimeGoogleCalendarSync"
        private const val LAST_TIME_OUTLOOK_CALENDAR_SYNC = "lastTimeOutlookCalendarSync"

        private const val SYNCHRONIZE_STOPPED = "synchronise_stopped"
        /**
         * Tink keeps its AES-GCM keyset in the preferences file PREF_FILE_NAME under
         * TINK_KEYSET_NAME, wrapped by the Android Keystore key named in MASTER_KEY_URI.
         */
        private const val PREF_FILE_NAME = "EP_app_pref"
        private const val MASTER_KEY_URI = "android-keystore://EP_app_master_key"
        private const val TINK_KEYSET_NAME = "EP_app_keyset"

        const val NotificationDeleteAction = "com.teldelor.gisec.app1.NOTIFICATION_DISMISSED"

        private const val HTTPS = "https://"

        private const val TAG_NEED_START_AUTHORIZATION = "com.teldelor.authorized"

        // region
        private val LOCK = Any()

        /**
         * Every getInstance call takes LOCK, so at most one instance is created even when several
         * threads ask at the same time.
         */
        @Volatile
        private var sInstance: AppDelegate? = null

        @JvmStatic
        fun getInstance(): AppDelegate = synchronized(LOCK) {
            // The constructor runs inside the lock and reads preferences, assets and fonts through
            // EPApplication.epApp, so that must already be set on the first call.
            sInstance ?: AppDelegate().also { newInstance -> sInstance = newInstance }
        }

        /**
         * This is a Java-friendly alias. The JvmName keeps its getter from clashing with
         * getInstance on the JVM.
         */
        val instance: AppDelegate
            @JvmName("instance") get() = getInstance()
    }

    private val gson = Gson()

    /**
     * The title and text typefaces chosen by the event config. setConfig fills them from a
     * background load, so they stay null until the first load finishes.
     */
    var titleTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)
    var textTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)
    private val typefaceCache = HashMap<String, Typeface>()

    private var availableMenuList: List<ApplicationMenuItemBase>? = null
    fun setAvailableMenuList(availableMenuList: List<ApplicationMenuItemBase>?) {
        this.availableMenuList = availableMenuList
    }
    fun getAvailableMenuList() = availableMenuList

    /**
     * updateCaptureScope holds the running lead-capture request and userJob the collector of the
     * account flow. userLaunch and userStop cancel both before replacing or clearing them.
     */
    private var updateCaptureScope: Job? = null

    private var userJob: Job? = null

    /**
     * The lowercased host of the current event's webUrl, read by checkHost. It is null when there
     * is no event or no webUrl.
     */
    var hostForHandleLocal: String? = null
        private set

    /**
     * eventsList is the full list as received. eventsListFiltered is the subset produced by the
     * filter in setEventsList.
     */
    private var eventsList: List<Event>? = null
    var eventsListFiltered: List<Event>? = null
        private set

    private var benefits: BenefitsWrap? = null

    internal var filterRepository: FilterRepository? = null
        private set

    /**
     * Filled by the collector started in the second init block. startSocketService reads its
     * country code.
     */
    var ipInfo: IpInfoEntity? = null
        internal set

    var socketService: WSSocketApiService? = null
        private set


    var deepLink: DeepLinkParent? = null

    /**
     * Renamed on the JVM because the generated setter of deepLink has exactly the same signature.
     */
    @JvmName("updateDeepLink")
    fun setDeepLink(value: DeepLinkParent?) {
        deepLink = value
    }

    /**
     * Assigned first in prepare and replaced in createDbFomAssets. Reading it earlier throws, and
     * dbRepository, updateRepository and the event setter all read it.
     */
    lateinit var dbRoom: AppDatabase
        private set

    lateinit var scanStoreManager: ScanStoreManager
        private set

    lateinit var recommendationManager: RecommendationManager
        private set

    /** The recommendation manager, null before the database is prepared. */
    val contactLogger: RecommendationManager?
        get() = if (::recommendationManager.isInitialized) recommendationManager else null

    lateinit var bannerManager: BannerManager
        private set

    var linkHashRepository: LinkHashRepository? = null
        private set

    var event: Event? = null
        /**
         * Order matters in this setter. setConfig runs before linkHashRepository is rebuilt
         * because parseCustomBlockMenu reads config?.menu, which must already be the new
         * event's config. The backing field is assigned first so that everything below sees the
         * new event.
         */
        private set(value) {
            // Captured before the field changes, so the filter repository branch below can tell
            // whether the web address stayed the same.
            val previousWebUrl = field?.webUrl
            field = value
            // The id and the event text are stored here so that prepare can restore the event
            // after a restart.
            sharedPreferences[LAST_EXHIBITION_ID] = value?.id
            sharedPreferences[EVENT_KEY] = value.toString()
            FirebaseCrashlytics.getInstance().log("AppDelegate#setEvent#ApiRequest.updateEventInterceptor: event: ${value?.id}/${value?.placeId}")
            ApiRequest.updateEventInterceptor(value)
            // Permissions are applied with the current user's account, which can still be null
            // right after launch. updateUserAccount applies them again once the account has
            // loaded.
            setConfig(value?.config?.updatePermissions(user?.account, value.permissions))
            scannedListManager?.restartScannedJob(value?.id, user?.accountId)
            // Lowercased so that checkHost, which also lowercases its input, matches a host
            // written in any mix of cases.
            hostForHandleLocal = value?.webUrl?.let { Uri.parse(it) }?.host?.lowercase(Locale.ROOT)
            // The old repository is cancelled before a new one is built over dbRoom, so the one
            // for the previous event stops. Without a webUrl no repository is kept.
            linkHashRepository?.cancel()
            linkHashRepository = value?.webUrl?.let { LinkHashRepository(dbRoom, it) }
            linkHashRepository?.parseCustomBlockMenu(config?.menu, EPApplication.epApp, commonSettings.titleUppercase)
            value?.let {
                commonSettings.updateFromConfig(it.config)
            }
            value?.let {
                analyticManager.update(it.id, user?.accountId, user?.token, user?.objectTypes)
            }
            value?.let {
                // Scanning of own items is enabled only when the event allows it and the account
                // is known to be a person. An account that has not loaded yet counts as false.
                _enableScannedMy.value = it.enableScannedMy && user?.account?.isPerson == true
            }
            value?.let {
                _enableShowLogoInScanList.value = it.enableShowLogoInScanList
            }
            value?.let {
                _enableShowCategoryInScanList.value = it.enableShowCategoryInScanList
            }

            // When the new event has no webUrl, the filter repository is left exactly as it was.
            value?.webUrl?.let { url ->
                if (filterRepository != null && filterRepository?.user == user?.accountId && previousWebUrl == url) {
                    filterRepository?.setToken(user?.token)
                } else {
                    filterRepository?.cancel()
                    filterRepository = FilterRepository(sharedPreferences, url, user?.accountId, user?.token, userAgent, null)
                }
                // Filters are requested in the current locale's language on both branches.
                filterRepository?.getAllFilters(locale.language)
            }
            value?.let {
                analyticManager.update(it.id, user?.accountId, user?.token, user?.objectTypes)
            }
        }

    // User
    var user: User? = null
        private set(value) {
            field = value

            // Read once, so the badge request, the stored JSON and the scanned job below all use
            // the same event value.
            val loadEvent = event
            FirebaseCrashlytics.getInstance().log("AppDelegate#setUser#ApiRequest.updateUserInterceptor(${value?.accountId}, '${value?.token?.let { "***" }}')")
            ApiRequest.updateUserInterceptor(value)
            // The user is stored as JSON built with cryptAEAD and the current event id, or 0 when
            // there is none. prepare reads it back with the stored event's id in the same way, so
            // both must refer to the same event. This is why setNewEvent sets the event before the
            // user.
            sharedPreferences[USER_KEY] = value?.toJson(cryptAEAD, loadEvent?.id ?: 0L)

            // With both an event and a user, badges are fetched in a detached coroutine. Otherwise
            // the cached badge list is removed from storage and from memory.
            if (loadEvent != null && value != null) {
                CoroutineScope(SupervisorJob()).launch {
                    requestBadgeDescription(loadEvent.id, value.accountId, value.token)
                }
            } else {
                sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
                _badgeList.value = null
            }

            scannedListManager?.restartScannedJob(loadEvent?.id, value?.accountId)

            event?.webUrl?.let { url ->
                if (filterRepository != null && filterRepository?.user == user?.accountId) {
                    filterRepository?.setToken(user?.token)
                } else {
                    filterRepository?.cancel()
                    filterRepository = FilterRepository(sharedPreferences, url, user?.accountId, user?.token, userAgent, null)
                    filterRepository?.getAllFilters(locale.language)
                }
            }
            event?.let {
                analyticManager.update(it.id, user?.accountId, user?.token, user?.objectTypes)
            }
        }

    /**
     * The getter returns the stored value, or 0 when nothing was saved, so a read after an
     * assignment gives back what was persisted.
     */
    var lastGoogleCalendarTimeSync: Long? = null
        get() = sharedPreferences.getLong(LAST_TIME_GOOGLE_CALENDAR_SYNC, 0L)
        set(value) {
            field = value
            sharedPreferences[LAST_TIME_GOOGLE_CALENDAR_SYNC] = value
        }

    var lastOutlookCalendarTimeSync: Long? = null
        get() = sharedPreferences.getLong(LAST_TIME_OUTLOOK_CALENDAR_SYNC, 0L)
        set(value) {
            field = value
            sharedPreferences[LAST_TIME_OUTLOOK_CALENDAR_SYNC] = value
        }

    // region activities synchro service

    private var synchroService: SynchroBoundedService? = null
    /**
     * isServiceBounded becomes true only when the start callback delivers a non-null service.
     * tryToCloseServiceSynchronisation does nothing until then.
     */
    private var isServiceBounded: Boolean = false
    private var serviceConnection: ServiceConnection? = null

    // endregion

    // Preloaded FontAwesomeTypeface
    val FontAwesomeTypeface: Typeface = Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/fontawesome-webfont.ttf")
    // Preloaded material icons
    val MaterialTypeface: Typeface? = ResourcesCompat.getFont(EPApplication.epApp.applicationContext, R.font.material)

    /**
     * Logs the failures of coroutines it is attached to and adds their message to the crash log.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "exceptionHandler:", throwable)
        throwable.message?.let { FirebaseCrashlytics.getInstance().log(it) }
    }

    /**
     * Lazy, so the store opens on first use. Many property initializers further down read it
     * during construction.
     */
    val sharedPreferences: AppPreferences by lazy {
        AppPreferences(EPApplication.epApp)
    }

    private val _userAccountState = MutableStateFlow<UserAccount?>(null)
    val userAccountState = _userAccountState.asStateFlow()

    /**
     * The JvmName avoids a JVM signature clash with the getter of userAccountState. The wrappers
     * below for config, event and user are renamed for the same reason.
     */
    @JvmName("userAccountStateFlow")
    fun getUserAccountState() = userAccountState

    @JvmName("configFlow")
    fun getConfigLiveData() = configLiveData

    @JvmName("currentEvent")
    fun getEvent() = event

    @JvmName("currentUser")
    fun getUser() = user

    /**
     * Written only by setConfig. The config property reads its current value.
     */
    private val _configLiveData = MutableStateFlow<Config?>(null)
    val configLiveData = _configLiveData.asStateFlow()

    private val _enableScannedMy = MutableStateFlow(false)
    val enableScannedMy = _enableScannedMy.asStateFlow()

    private val _enableShowLogoInScanList = MutableStateFlow(false)
    val enableShowLogoInScanList = _enableShowLogoInScanList.asStateFlow()

    private val _enableShowCategoryInScanList = MutableStateFlow(false)
    val enableShowCategoryInScanList = _enableShowCategoryInScanList.asStateFlow()

    private val _meetingConfig = MutableStateFlow(MeetingConfig())
    val meetingConfig = _meetingConfig.asStateFlow()

    /**
     * Restored from preferences at the end of prepare and replaced by requestBadgeDescription. It
     * is set to null when there is no event or user, and in userStop.
     */
    private val _badgeList = MutableStateFlow<List<UserBadgeDescription>?>(null)
    val badgeList = _badgeList.asStateFlow()

    /**
     * This must stay declared above activationAction. Properties are initialised in declaration
     * order, and that initializer writes to this flow when it finds a stored activation.
     */
    private val _activationFlow = MutableStateFlow(false)
    val activationFlow: StateFlow<Boolean> = _activationFlow.asStateFlow()

    /**
     * The initial value comes from the stored JSON. If parsing returns null, the action stays null
     * and the flow stays false. The setter keeps the preference, the field and the flow in step,
     * so assigning null removes the stored copy.
     */
    var activationAction: DeepLinkActivation? = sharedPreferences.getString(ACTIVATION_ACTION_KEY, null)?.let { json ->
        DeepLinkActivation.fromJson(gson, json)?.also {
            _activationFlow.value = true
        }
    }
        set(value) {
            field = value
            if (value == null) {
                sharedPreferences.remove(ACTIVATION_ACTION_KEY)
            } else {
                sharedPreferences[ACTIVATION_ACTION_KEY] = value.toJson(gson)
            }
            _activationFlow.value = value != null
        }

    /**
     * Registers Tink's AEAD types, then loads or creates the keyset. Any IO or security failure is
     * logged and gives null, and that null is what User.toJson and the User constructor then
     * receive.
     */
    val cryptAEAD: Aead? by lazy {
        try {
            AeadConfig.register()
            getOrGenerateNewKeysetHandle()?.getPrimitive(Aead::class.java)
        } catch (e: IOException) {
            e.extendedLog(TAG, "init crypto config")
            null
        } catch (e: GeneralSecurityException) {
            e.extendedLog(TAG, "init crypto config")
            null
        }
    }

    /**
     * Created as a random UUID on first access and stored, so later runs return the same value
     * while the app's preferences are kept.
     */
    val deviceUID: String by lazy {
        sharedPreferences.getString(DeviceUniqueId, null) ?: UUID.randomUUID().toString().also {
            sharedPreferences.put(DeviceUniqueId, it)
        }
    }

    /**
     * CheckRequiredVersion sets CriticalUpdate through the lambda passed below, and
     * finishActivities posts the other states.
     */
    internal val _finishActivitiesState = MutableStateFlow<FinishActivitiesState>(FinishActivitiesState.None)
    val finishActivitiesState = _finishActivitiesState.asStateFlow()

    /**
     * Starts at construction time. updateEventFrom sets a new value when colours change, so
     * collectors redraw.
     */
    private val _colorTimeSignature = MutableStateFlow(System.currentTimeMillis())
    val colorTimeSignature = _colorTimeSignature.asStateFlow()

    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")

    /**
     * Holds one entry per registered activity instance. The synchro service runs while the set is
     * not empty.
     */
    private val activitiesSynchroSet = HashSet<String>()
    private val _quadaRixKey = MutableStateFlow<String?>(null)

    /**
     * Evaluated on first access; createDbFomAssets replaces it with one over the new database. If
     * the database is closed at first access, it stays null until then.
     */
    val scannedListManager: ScannedListManager? get() = scannedListManagerLazy.value
    /**
     * createDbFomAssets replaces this with an already-initialised lazyOf. First evaluation reads
     * dbRoom through dbRepository, so it must happen after prepare.
     */
    private var scannedListManagerLazy = lazy {
        dbRepository?.let { ScannedListManager(it) }
    }

    val finishStackActivitiesAction = MutableStateFlow<FinishStackActivityAction>(FinishStackActivityAction.None)

    /**
     * Paired with the decrement in the last init block, so test idling waits while construction
     * runs. The initializers between the two blocks run in declaration order.
     */
    init {
        EspressoIdlingResource.increment()
    }

    /**
     * Current synchro manager
     *
     * @see SynchroManager
     */
    private val synchroWorkManager = SynchroManager.getInstance()

    // The servers come from ServerSettings (a system property, else the settings asset, else the
    // local stand-in server).
    val commonSettings = CommonSettings.prepareConfig().let {
        it.copy(apiUrl = ServerSettings.apiUrl(it.apiUrl), apiUri = ServerSettings.socketUrl(it.apiUri))
    }

    /**
     * Initialised from the stored language. Within this class only updateLocale assigns it.
     */
    var locale: Locale = initializeLocale()
        private set

    /**
     * On a critical update the lambda sets finishActivitiesState so that open screens can react.
     * This instance is passed as the listener.
     */
    val checkVersionManager = CheckRequiredVersion(
        commonSettings.appId,
        "1.3.3.0",
        sharedPreferences,
        {
            _finishActivitiesState.value = FinishActivitiesState.CriticalUpdate
        },
        this
    )

    // Analytic Manager
    val analyticManager = AnalyticManager(
        EPApplication.epApp,
        deviceUID,
        commonSettings.apiUrl,
        commonSettings.appId,
        userAgent,
        this
    )

    /**
     * Copies every ipInfo value the analytic manager emits into ipInfo. The scope is not stored
     * anywhere, so the collection lasts for the whole process.
     */
    init {
        CoroutineScope(SupervisorJob()).launch {
            analyticManager.ipInfo.onEach { ipInfo = it }.launchIn(this)
        }
    }

    /**
     * Defaults to true, so a fresh install asks for start authorisation until setStartAuthorized
     * records otherwise.
     */
    private var startAuthorizationPending: Boolean = sharedPreferences.getBoolean(TAG_NEED_START_AUTHORIZATION, true)

    // Поля для Tablet или Mobile интерфейс
    private var isTabletSize: Boolean = EPApplication.epApp.resources.getBoolean(R.bool.isTablet)
    fun isTabletSize(): Boolean = isTabletSize
    fun setTabletSize(isTabletSize: Boolean) { this.isTabletSize = isTabletSize }

    /**
     * Every assignment is persisted. The last init block loads the stored value through this
     * setter, which writes the same value back.
     */
    var systemNotificationId: Int = 0
        set(value) {
            field = value
            sharedPreferences.put(SYSTEM_NOTIFICATION_KEY, value)
        }

    init {
        systemNotificationId = sharedPreferences.getInt(SYSTEM_NOTIFICATION_KEY, 0)
        EspressoIdlingResource.decrement()
    }

    //region val/var

    val standardTitleTypeFace: Typeface by lazy {
        // Loaded on first access. The not-null assertion throws if the font resource cannot be
        // loaded.
        ResourcesCompat.getFont(EPApplication.epApp, R.font.title)!!
    }

    val standardTextTypeFace: Typeface by lazy {
        ResourcesCompat.getFont(EPApplication.epApp, R.font.text)!!
    }

    /**
     * In this class it is used only for the lead-capture request.
     */
    internal val requestRepository: ApiServiceRepository by lazy { ApiServiceRepository.apiAuthorizedRepository }

    private val LANGUAGES_WITH_STANDALONE_CASE: Set<String> by lazy { setOf("zh", "ja", "ko") }

    // Preloaded date formatters
    val formatterMap = HashMap<String, DateTimeFormatter>()

    // endregion

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun getOrGenerateNewKeysetHandle(): KeysetHandle? =
        AndroidKeysetManager.Builder().withSharedPref(EPApplication.epApp, TINK_KEYSET_NAME, PREF_FILE_NAME)
            .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
            .keysetHandle

    /**
     * Swaps the database for one built from a file. The old database is closed and its file
     * deleted on IO, everything bound to it is cancelled, and then the database and each manager
     * are rebuilt over the new instance. Between the close and the reassignment, dbRepository and
     * updateRepository return null because the old database is no longer open.
     */
    suspend fun createDbFomAssets(eventId: Long, placeId: Long, user: User?, file: File) {
        // The name is taken before closing because deleteDatabase needs it.
        val oldDbName = dbRoom.openHelper.databaseName
        withContext(Dispatchers.IO) {
            dbRoom.close()
            // The file is deleted only when the close took effect. A failed delete is logged, and
            // the new database is still built.
            if (!dbRoom.isOpen) {
                try {
                    EPApplication.epApp.deleteDatabase(oldDbName)
                } catch (e: Exception) {
                    Log.e(TAG, "deleteDatabase", e)
                }
            }
        }
        recommendationManager.cancel()
        bannerManager.cancel()
        linkHashRepository?.cancel()
        // Checked first so that cancelling does not create a manager over the closed database.
        if (scannedListManagerLazy.isInitialized()) scannedListManager?.cancel()
        // The new database receives the event, place, account and token directly, plus whether the
        // user is an exhibitor or a member.
        dbRoom = withContext(Dispatchers.IO) {
            AppDatabase(
                EPApplication.epApp,
                eventId,
                placeId,
                user?.accountId,
                user?.token,
                user != null && (user.isExhibitor() || user.isMember()),
                sharedPreferences,
                file
            )
        }
        // The scan store keeps its existing instance and only gets a repository over the new
        // database.
        scanStoreManager.setRepository(
            ScanRepositoryImpl(dbRoom, commonSettings.apiUrl, userAgent)
        )
        recommendationManager = RecommendationManager(
            dbRoom,
            ApiServiceRepository.apiAuthorizedRepository
        )
        bannerManager = BannerManager(dbRoom, EPApplication.epApp)
        linkHashRepository = event?.webUrl?.let { url ->
            LinkHashRepository(dbRoom, url)
        }
        scannedListManagerLazy = lazyOf(ScannedListManager(DbRepositoryRoom(dbRoom)))
        // Restarted with the property user rather than the parameter, so the job follows the
        // account that is currently stored.
        scannedListManager?.restartScannedJob(event?.id, this.user?.accountId)
    }

    // region activities synchro service

    fun addActivityToSynchroSet(activity: Activity) {
        // The service starts when the first activity joins. Entries are keyed per activity
        // instance, so two instances of one activity hold separate entries.
        if (activitiesSynchroSet.isEmpty()) {
            // Checked before adding, so the service is started only for the first entry.
            tryToStartServiceSynchronization()
        }
        // The class name plus the identity hash separates instances of the same activity. The same
        // expression must be used on removal.
        activitiesSynchroSet.add(activity.javaClass.simpleName + "@" + System.identityHashCode(activity))
    }

    fun removeActivityFromSynchroSet(activity: Activity) {
        activitiesSynchroSet.remove(activity.javaClass.simpleName + "@" + System.identityHashCode(activity))
        if (activitiesSynchroSet.isEmpty()) {
            // The service closes after the last registered activity leaves. Removing a key that is
            // not in the set while the set is already empty also reaches this call.
            tryToCloseServiceSynchronisation()
        }
    }

    private fun tryToStartServiceSynchronization() {
        // A non-null connection means a start has already completed, so no second service is
        // started.
        if (serviceConnection == null) {
            SynchroBoundedService.startSynchroService(EPApplication.epApp) { connection, service ->
                serviceConnection = connection
                synchroService = service
                isServiceBounded = service != null
            }
        }
    }

    private fun tryToCloseServiceSynchronisation() {
        // Unbinds and stops only when a service was delivered. The state is then reset so the next
        // first activity starts the service again.
        if (isServiceBounded) {
            serviceConnection?.let { connection ->
                EPApplication.epApp.run {
                    unbindService(connection)
                    stopService(Intent(this, SynchroBoundedService::class.java))
                }
            }
            serviceConnection = null
            synchroService = null
            isServiceBounded = false
        }
    }

// endregion

    val dbRepository: DbRepository? get() = if (dbRoom.isOpen) dbRoom.run { DbRepositoryRoom(this) } else null

    /** The participants list, page by page, on the same database. */
    val pagedRepository: PagedRepository get() = PagedRepositoryRoom(dbRoom)

    /**
     * A new wrapper is created on every read, and it is null while the database is closed, for
     * example during createDbFomAssets.
     */
    val updateRepository: RepositoryUpdate? get() = if (dbRoom.isOpen) dbRoom.run { RepositoryUpdate(this) } else null

    // The same repository for callers that ask for it in getter or factory form.
    @JvmName("updateRepositoryOrNull")
    fun getUpdateRepository(): RepositoryUpdate? = updateRepository

    fun updateRepositoryFactory(): RepositoryUpdate? = updateRepository

    /**
     * Falls back to UTC when there is no event or the event has no time zone.
     */
    val eventZoneId: ZoneId
        get() = event?.timeZone ?: ZoneOffset.UTC

    /**
     * The memory copy and the stored JSON are replaced together.
     */
    fun setBenefits(value: BenefitsWrap?) {
        benefits = value
        sharedPreferences[BENEFITS_KEY] = value?.let { gson.toJson(it) }
    }
    fun getBenefits(): BenefitsWrap? {
        // Storage is read only while the memory copy is null. A stored value that parses is then
        // kept in memory.
        if (benefits == null) {
            sharedPreferences.getString(BENEFITS_KEY, null)?.let {
                benefits = BenefitsWrap.fromJson(it)
            }
        }
        return benefits
    }

    /**
     * Ids 0 to 3 with localised names. A new list is built on every call.
     */
    fun getCategories(): List<ContactCategory> = listOf(
        ContactCategory(0, EPApplication.epApp.getString(R.string.category_potential_client)),
        ContactCategory(1, EPApplication.epApp.getString(R.string.category_potential_partner)),
        ContactCategory(2, EPApplication.epApp.getString(R.string.category_supplier)),
        ContactCategory(3, EPApplication.epApp.getString(R.string.category_other))
    )

    /**
     * The header title comes first, so index i of this list names the category with id i-1. For
     * example, index 1 is the category with id 0.
     */
    fun getContactCategoriesName(): List<String> = ArrayList<String>().apply {
        add(EPApplication.epApp.getString(R.string.contact_category_title))

        addAll(getCategories().map { it.name })
    }

    /**
     * When signed out, these give 0 and an empty token.
     */
    val userId: Long get() = user?.accountId ?: 0
    val userToken: String get() = user?.token ?: ""

    // Нужно для проверки поддержки Google Play Services на устройстве
    // При неудаче -> показывает диалог с предложением поставить либо обновить
    fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        // Any status other than 0 counts as unavailable. When the user can resolve the problem,
        // the library's error dialog is shown on the activity. The method returns false without
        // waiting for the dialog.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (status != 0) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404)?.show()
            }
            return false
        }
        return true
    }

    // Отправляет токен в компонент работы с push - уведомлениями
    fun sendPushToken(token: String) {
        // The token is stored before the user check, so a token received while signed out is sent
        // later by afterStartMainActivity. Of the response, only an error is acted on, by logging
        // and recording it.
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferences.put(PUSH_TOKEN, token)
            if (user == null) return@launch
            val response = withContext(Dispatchers.IO) {
                ApiServiceRepository.apiAuthorizedRepository.sendPushToken(token)
            }
            when (val status = response.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "sendPushToken: onFailure", status.error.exception)
                    FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                }
                else -> {}
            }
        }
    }

    fun afterStartMainActivity() {
        // FCM is enabled and the stored token sent again only when both an event and a user exist.
        if (event != null && user != null) {
            FCMHandler.enableFCM()
            sharedPreferences.getString(PUSH_TOKEN, null)?.let { token ->
                sendPushToken(token)
            }
        }
    }

    fun checkHost(host: String?): Boolean {
        // Compares the lowercased input with the current event's host and two fixed API hosts. A
        // null input returns false. A null hostForHandleLocal matches nothing.
        if (host == null) return false
        return listOf(hostForHandleLocal, "app1-api.events-host.example", "api.events-host.example")
            .contains(host.lowercase(Locale.ROOT))
    }

    fun chooseEventLaunchActivity() {
        // Clearing the event runs the whole setter with null. The config and host become null and
        // the link repository is dropped, while the filter repository stays as it was.
        event = null
        val context: Context = EPApplication.epApp
        val intent = Intent(context, LaunchActivity::class.java).apply {
            // NEW_TASK lets the activity start from the application context, and CLEAR_TASK
            // removes every screen already in the task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent, null)
    }

    // region Инициализация

    fun prepare(context: Context) {
        // Everything is read from storage before any state is set, because the event and user
        // setters below overwrite these same keys.
        val eventsJson = sharedPreferences.getString(EVENTS_LIST_KEY, null)
        val preEventsList = if (eventsJson != null) Event.parseEvents(eventsJson) else null
        val eventJson: String? = sharedPreferences.getString(EVENT_KEY, null)
        val preEvent = if (eventJson != null) Event.parseEvent(eventJson) else null
        // A stored user that is corrupt or too large to parse is treated as absent. It is read
        // back with the stored event's id, or 0 without one, the same way the user setter saved
        // it.
        val storedUser = sharedPreferences.getString(USER_KEY, null)?.let { stringUser ->
            try {
                gson.fromJson<User.UserJson>(stringUser, object : TypeToken<User.UserJson>() {}.type)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }?.let {
            User(it, cryptAEAD, preEvent?.id ?: 0L)
        }

        preEvent?.let {
            val eventId = it.id

            // Legacy database files named after the event id. For event 42 these are expo_42.db
            // with its -shm and -wal companions.
            val databasePath = context.getDatabasePath("expo_${eventId}.db")
            val databasePathShm = context.getDatabasePath("expo_${eventId}.db-shm")
            val databasePathWal = context.getDatabasePath("expo_${eventId}.db-wal")
            // Move a per-event database left by an older version to the shared database file
            if (databasePath.exists() || databasePathShm.exists() || databasePathWal.exists()) {
                // The sync timestamps for this event and the last user sync time are read and then
                // removed from storage.
                val commonDbSyncTime = sharedPreferences.getLongOptional(TIMESTAMP_COMMON_DB_SYNCHRONIZATION + eventId)
                sharedPreferences.remove(TIMESTAMP_COMMON_DB_SYNCHRONIZATION + eventId)
                val visitorDbSyncTime = sharedPreferences.getLongOptional(TIMESTAMP_VISITOR_SYNCHRONIZATION + eventId)
                sharedPreferences.remove(TIMESTAMP_VISITOR_SYNCHRONIZATION + eventId)
                val lastUserSyncTime = sharedPreferences.getLongOptional(TIMESTAMP_LAST_USER_SYNCHRONIZATION)
                sharedPreferences.remove(TIMESTAMP_LAST_USER_SYNCHRONIZATION)

                val databaseAppPrepared = context.getDatabasePath("app_data.db")
                val databaseShmAppPrepared = context.getDatabasePath("app_data.db-shm")
                val databaseWalAppPrepared = context.getDatabasePath("app_data.db-wal")

                // Each of the three files is moved separately. An existing target is deleted first
                // so the legacy file takes its place.
                if (databasePath.exists()) {
                    if (databaseAppPrepared.exists()) databaseAppPrepared.delete()
                    databasePath.renameTo(databaseAppPrepared)
                }
                if (databasePathShm.exists()) {
                    if (databaseShmAppPrepared.exists()) databaseShmAppPrepared.delete()
                    databasePathShm.renameTo(databaseShmAppPrepared)
                }
                if (databasePathWal.exists()) {
                    if (databaseWalAppPrepared.exists()) databaseWalAppPrepared.delete()
                    databasePathWal.renameTo(databaseWalAppPrepared)
                }
            }
        }

        // Opened without a file, using the ids and credentials of the stored event and user, any
        // of which can be null.
        val openedDatabase = AppDatabase(
            context,
            preEvent?.id,
            preEvent?.placeId,
            storedUser?.accountId,
            storedUser?.token,
            storedUser != null && (storedUser.isExhibitor() || storedUser.isMember()),
            sharedPreferences
        )
        try {
            // Asking for the writable database opens it now. A failure is only logged, and startup
            // continues with this instance.
            openedDatabase.openHelper.writableDatabase
            openedDatabase.updateTimes()
        } catch (e: Exception) {
            e.extendedLog(TAG, "init app database")
        }

        // Assigned before any manager is built or the event setter runs, since all of them read
        // dbRoom.
        dbRoom = openedDatabase
        FirebaseCrashlytics.getInstance().log("dbRoom initialized")

        scanStoreManager = ScanStoreManager(
            EPApplication.epApp,
            ScanRepositoryImpl(dbRoom, commonSettings.apiUrl, userAgent),
            this
        )
        FirebaseCrashlytics.getInstance().log("scanStoreManager initialized")
        recommendationManager = RecommendationManager(
            openedDatabase,
            ApiServiceRepository.apiAuthorizedRepository
        )
        FirebaseCrashlytics.getInstance().log("recommendationManager initialized")
        bannerManager = BannerManager(openedDatabase, EPApplication.epApp)
        FirebaseCrashlytics.getInstance().log("bannerManager initialized")
        // The database's own event and user are filled only where it holds none, so values it
        // already has take precedence over the stored ones.
        if (openedDatabase.event == null && preEvent != null) {
            openedDatabase.updateEvent(preEvent.id, preEvent.placeId)
        }
        if (openedDatabase.user == null) {
            openedDatabase.updateUser(
                storedUser?.accountId,
                storedUser?.token
            )
        }

        setEventsList(preEventsList)
        // Assigning event runs the full event setter with the restored value, including the
        // config, link and filter repositories.
        event = preEvent
        if (storedUser != null) {
            // The account is loaded in the background. Once found, it is published and the event's
            // permissions are applied again with it, because the event setter above ran without an
            // account.
            CoroutineScope(SupervisorJob()).launch {
                val userAccount = withContext(Dispatchers.IO) {
                    dbRepository?.userAccount(storedUser.accountId)
                }
                _userAccountState.value = userAccount

                storedUser.account = userAccount
                if (this@AppDelegate.event != null) {
                    setConfig(this@AppDelegate.event?.config?.updatePermissions(userAccount, this@AppDelegate.event!!.permissions))
                }
            }
        }
        // The user setter runs after the event is set, so the badge request uses the restored
        // event. Without an event or a user, the setter removes the stored badge list, and the
        // restore below then finds nothing.
        user = storedUser
        try {
            // Cached badges are published straight away. A badge request started by the user
            // setter replaces them when it succeeds.
            _badgeList.value = sharedPreferences.getString(TAG_PREFERENCE_BADGE_LIST, null)?.let { badgeJson ->
                try {
                    UserBadgeDescription.gson.fromJson<List<UserBadgeDescription>>(
                        badgeJson,
                        object : TypeToken<List<UserBadgeDescription>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
            }
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    // endregion

    // region Методы работы с настройками приложения

    fun setEventsList(value: List<Event>?) {
        // Keeps only events that have both a start and an end, and drops any event tagged demoapp.
        // Events with no tags are kept. For example, from A (dated), B (no end) and C (dated and
        // tagged demoapp), only A remains.
        eventsList = value
        // Only events with dates, without the "demoapp" tag
        eventsListFiltered = value?.filter {
            it.start != null && it.end != null
        }?.let { events ->
            if ("demoapp".isNotEmpty()) {
                events.filter { event ->
                    event.tags?.any { tag ->
                        tag.title == "demoapp"
                    } != true
                }
            } else {
                events
            }
        }
        // The unfiltered list is stored. A serialization failure is logged and leaves the
        // in-memory lists as set. A null list removes the stored copy.
        if (value != null) {
            try {
                sharedPreferences.put(EVENTS_LIST_KEY, Event.eventsToJson(value))
            } catch (e: Exception) {
                e.extendedLog(TAG, "Event.eventsToJson($value)")
            }
        } else {
            sharedPreferences.remove(EVENTS_LIST_KEY)
        }
    }

    fun getEventsList(): List<Event>? {
        // Loads from storage only while nothing is in memory, applies the same filter as
        // setEventsList, and returns the unfiltered list.
        if (eventsList == null) {
            sharedPreferences.getString(EVENTS_LIST_KEY, null)?.let { json ->
                val list = Event.parseEvents(json)
                eventsList = list
                eventsListFiltered = list?.filter {
                    it.start != null && it.end != null
                }?.let { events ->
                    if ("demoapp".isNotEmpty()) {
                        events.filter { event ->
                            event.tags?.any { tag ->
                                tag.title == "demoapp"
                            } != true
                        }
                    } else {
                        events
                    }
                }
            }
        }
        return eventsList
    }


    /**
     * True only when the settings define a start authorisation and setStartAuthorized has not been
     * called on this install.
     */
    val needStartAuthorization: Boolean get() = commonSettings.startAuthorization != null && startAuthorizationPending

    fun setStartAuthorized() {
        startAuthorizationPending = false
        sharedPreferences.put(TAG_NEED_START_AUTHORIZATION, false)
    }


    fun getFilterRepository() = filterRepository

    fun addToLog(tag: String, message: String) {
        Log.d(tag, message)
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }

    /**
     * The steps run in order. The menu is cleaned up and prepared first, then colours and floor
     * data are handled, then fonts start loading, and the flows are published last, so collectors
     * of configLiveData get the prepared menu. A null config publishes null and a default
     * MeetingConfig.
     */
    fun setConfig(value: Config?) {
        value?.clearPredefinedMenu()
        value?.prepareMenu(EPApplication.epApp, commonSettings.titleUppercase)

        ColorManager.clear()
        if (!value?.floorDataUrl.isNullOrEmpty()) {
            EPApplication.floorPlanInfoHelper.requestMashFloorData()
        }
        // Fonts load off the main thread and are delivered on it, so they can arrive after the
        // flows below have been updated.
        setFontName(value?.fonts?.header) { titleTypeFace.value = it }
        setFontName(value?.fonts?.text) { textTypeFace.value = it }

        _configLiveData.value = value
        _meetingConfig.value = value?.meetingConfig ?: MeetingConfig()
    }
    val config: Config? get() = _configLiveData.value

    /**
     * A null name builds the asset path fonts/null.ttf. Any load failure, for either the title or
     * the text font, falls back to standardTextTypeFace.
     */
    private fun setFontName(fontName: String?, callback: (Typeface?) -> Unit) {
        MainScope().launch {
            callback(withContext(Dispatchers.IO) {
                try {
                    Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/${fontName}.ttf")
                } catch (e: Exception) {
                    standardTextTypeFace
                }
            })
        }
    }

    private fun setTextFontName(fontName: String?) {
        val name = fontName?.lowercase(Locale.ROOT)?.replace(" ", "_")?.replace("-", "_")
        textTypeFace.value = if (name == null) {
            null
        } else typefaceCache[name]
            ?: try {
                Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/${name}.ttf")
            } catch (e: Exception) {
                standardTextTypeFace
            }.also {
                typefaceCache[name] = it
            }
    }

    /**
     * Falls back to English when nothing is stored or no Locale can be built. The language is then
     * written back, so the key is always set after startup.
     */
    private fun initializeLocale(): Locale {
        val locale = sharedPreferences.getString(LANGUAGE_SYNCHRONIZATION, null)?.let { loc ->
            try {
                Locale(loc)
            } catch (e: Exception) {
                e.extendedLog(TAG, "initializeLocale")
                null
            } ?: Locale.ENGLISH
        } ?: Locale.ENGLISH
        sharedPreferences.put(LANGUAGE_SYNCHRONIZATION, locale.language)
        return locale
    }

    // endregion

    // region Методы работы с локальной базой

    suspend fun setNewEvent(event: Event, user: User?) {
        // Common tables are dropped only when the database already belonged to an event. User
        // tables are always dropped.
        withContext(Dispatchers.IO) {
            if (dbRoom.event != null) {
                dbRoom.dropCommonTables()
            }
            dbRoom.dropUserTables()
        }
        // The database is given the new ids before the setters below run.
        dbRoom.updateEvent(event.id, event.placeId)
        dbRoom.updateUser(user?.accountId, user?.token)

        // The event is set before the user because the user setter saves the user with the current
        // event id and requests badges for that event.
        this.event = event
        this.user = user
    }

    /**
     * A public way to assign event, whose own setter is private. Assigning here runs that same
     * setter.
     */
    var newEvent: Event?
        get() = event
        set(value) {
            event = value
        }

    /**
     * The drop runs in the scope, which is held weakly. If the scope is gone by then, neither the
     * drop nor the callback runs. Only the common tables are dropped here.
     */
    suspend fun clearDatabase(scope: CoroutineScope, callback: suspend () -> Unit = {}) {
        val weakScope by weak(scope)
        // stopSynchronization runs the block on the main thread when the database has an event,
        // and at once otherwise.
        stopSynchronization {
            weakScope?.launch {
                dbRoom.dropCommonTables()
                callback()
            }
        }
    }

    /**
     * Follows the same steps as clearDatabase but drops the user tables as well.
     */
    fun fullResetDatabase(scope: CoroutineScope, callback: suspend () -> Unit = {}) {
        val weakScope by weak(scope)
        stopSynchronization {
            weakScope?.launch {
                dbRoom.dropCommonTables()
                dbRoom.dropUserTables()
                callback()
            }
        }
    }

    fun updateEventInfo() {
        // The status is fetched on IO. FullResetDb or ClearDb then starts the matching reset in
        // this main scope.
        MainScope().launch {
            val status = withContext(Dispatchers.IO + exceptionHandler) {
                updateEventInfoStatus(locale.language)
            }
            when (status) {
                UpdateEventInfoStatus.FullResetDb -> {
                    fullResetDatabase(this)
                }
                UpdateEventInfoStatus.ClearDb -> {
                    clearDatabase(this)
                }
                else -> {}
            }
        }
    }

    suspend fun updateEventInfo(language: String?): UpdateEventInfoStatus {
        return withContext(Dispatchers.IO) {
            updateEventInfoStatus(language)
        }
    }

    /**
     * Returns FullResetDb when the event's local-server flag was known and differs from the
     * server's. Returns ClearDb when the server timestamp differs. Otherwise it refreshes the list
     * and returns NoAction. For example, with no stored config both previous values are null, so
     * the flag check is skipped and a server timestamp gives ClearDb. A failed request returns
     * NoAction and changes nothing.
     */
    suspend fun updateEventInfoStatus(language: String?): UpdateEventInfoStatus {
        val eventsWrapResp = ApiSimpleRepository().eventsList(commonSettings.appId, language)
        val id = event?.id
        val prevIsLocalServer = config?.isLocalServer
        val prevEventServerTimestamp = config?.lastServerVersionTS
        if (eventsWrapResp.status == Resource.Status.Success) {
            val eventsWrap = eventsWrapResp.data
            eventsWrap?.exhibitions?.let { events ->
                if (id != null) {
                    events.find { id == it.id }?.let { globalCurrentEvent ->
                        if (prevIsLocalServer != null && prevIsLocalServer != globalCurrentEvent.config?.isLocalServer) {
                            // These returns leave before updateEvents, so in the reset cases
                            // neither the list nor the event is refreshed.
                            return UpdateEventInfoStatus.FullResetDb
                        }
                        if (prevEventServerTimestamp != globalCurrentEvent.config?.lastServerVersionTS) {
                            return UpdateEventInfoStatus.ClearDb
                        }
                    }
                }
                // Reached when there is no current event, when the event is missing from the list,
                // or when neither value changed.
                updateEvents(events)
            }
        }
        return UpdateEventInfoStatus.NoAction
    }

    /**
     * The current event is updated only when the new list contains its id. Otherwise it stays as
     * it was.
     */
    fun updateEvents(list: List<Event>) {
        setEventsList(list)
        // Обновляем current событие лишь если найдено таковое
        event?.let { currentEvent ->
            list.find { currentEvent.id == it.id }?.let {
                updateEventFrom(it)
            }
        }
    }

    fun updateEventFrom(eventFrom: Event) {
        event?.let { dbEvent ->
            val isTrackColorChanged = dbEvent.config?.trackColors != eventFrom.config?.trackColors
            // Any change in track colours also counts as a sponsor colour change.
            val isSponsorColorChanged = isTrackColorChanged || dbEvent.sponsorStrokeColor != eventFrom.sponsorStrokeColor
            val updatePermissionConfig = eventFrom.config?.updatePermissions(user?.account, eventFrom.permissions)
            eventFrom.config = updatePermissionConfig
            // The current event object is updated in place and not replaced, so the event setter
            // does not run.
            dbEvent.updateFrom(eventFrom)
            commonSettings.updateFromConfig(eventFrom.config)
            setConfig(eventFrom.config)
            _enableScannedMy.value = eventFrom.run { enableScannedMy && user?.account?.isPerson == true }
            _enableShowLogoInScanList.value = eventFrom.enableShowLogoInScanList
            _enableShowCategoryInScanList.value = eventFrom.enableShowCategoryInScanList

            // Stores the merged event so that prepare restores these values.
            sharedPreferences.put(EVENT_KEY, dbEvent.toString())

            if (isSponsorColorChanged) {
                ColorManager.clear()
                // A new timestamp tells collectors that the cached colours were dropped.
                _colorTimeSignature.value = System.currentTimeMillis()
            }
        }
    }

    /**
     * With a user, loads the account from the database. When it is found, it is published,
     * attached to the user and used to recompute the scanned flag and the permissions. Lead data
     * and the account collector are then refreshed. Scans move to the current event and account
     * whenever a user and an event exist. With an event, analytics and the socket are updated.
     * Pending scans and filters are always refreshed.
     */
    suspend fun updateUserAccount() {
        user?.let { user ->
            withContext(Dispatchers.IO) { dbRepository?.userAccount(user.accountId) }?.let { userAccount ->
                FirebaseCrashlytics.getInstance().log("update user account: event ${event?.id}, account ${user.accountId}, object types ${user.objectTypes}")

                _userAccountState.value = userAccount

                user.account = userAccount
                // The event is chosen before the sign-in, when the account's kind was not known yet.
                _enableScannedMy.value = event?.enableScannedMy == true && userAccount.isPerson
                if (this@AppDelegate.event != null) {
                    setConfig(this@AppDelegate.event?.config?.updatePermissions(userAccount, this@AppDelegate.event!!.permissions))
                }

                dbRoom.updateLead(
                    user.accountId,
                    user.isMember() || user.isExhibitor()
                )
                // Restarts the account collector and the lead-capture request for this user.
                userLaunch(user)
            }

            this@AppDelegate.event?.let { ev ->
                scanStoreManager.transferScans(ev.id, user.accountId)
            }
        }

        event?.let {
            analyticManager.update(it.id, user?.accountId, user?.token, user?.objectTypes)
            // startSocketService keeps the current socket when it already matches this event and
            // user.
            startSocketService(user, it.id)
        }

        scanStoreManager.sendScans()

        filterRepository?.getAllFilters(locale.language)
    }

    /**
     * Only a successful response with data changes anything. The data is stored and then
     * published, and if storing throws, the list is not published. Errors are only logged.
     */
    suspend fun requestBadgeDescription(eventId: Long, userId: Long, userToken: String?) {
        val badgeResponse = withContext(Dispatchers.IO + exceptionHandler) {
            ApiServiceRepository.apiAuthorizedRepository.badgeDescription(userId, eventId, userToken)
        }
        when (val status = badgeResponse.status) {
            Resource.Status.Success -> {
                badgeResponse.data?.let { data ->
                    try {
                        sharedPreferences[TAG_PREFERENCE_BADGE_LIST] = UserBadgeDescription.gson.toJson(data)
                        _badgeList.value = data
                    } catch (e: Exception) {
                        e.extendedLog(TAG)
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "requestBadgeDescription error: ${status.error.message}")
            }
            else -> {}
        }
    }

    /**
     * saveSelectedMyBadge stores the id as decimal text, and it is parsed back with toInt. Null
     * when nothing is saved.
     */
    fun getSavedMyBadgeId(): Int? = sharedPreferences.getString(TAG_SELECTED_MY_BADGE_ID, null)?.toInt()
    fun saveSelectedMyBadge(badgeId: Int) {
        sharedPreferences[TAG_SELECTED_MY_BADGE_ID] = badgeId.toString()
    }
    // endregion

    // region Analytic

    fun sendAnalytics(action: AnalyticAction, objectType: AnalyticObjectType, objectId: Long) {
        // The numeric id is sent as its decimal string.
        sendAnalytics(AnalyticSourceData(action, objectType, objectId.toString()))
    }

    fun sendAnalytics(source: AnalyticSourceData) {
        analyticManager.sendAnalytics(source)
    }

    fun sendAnalytics(
        action: AnalyticAction,
        infoObject: AnalyticOperable
    ) {
        analyticManager.sendAnalytics(action, infoObject)
    }

    fun sendAnalyticsView(infoObject: AnalyticOperable) {
        analyticManager.sendAnalytics(AnalyticAction.View, infoObject)
    }

    // endregion

    // region fields - Floor Plan

    fun setFloorplanUrl(value: String?) {
        // Keyed per event. Event 42 uses FloorplanUrl followed by 42, and with no event the suffix
        // is 0.
        sharedPreferences[FloorplanUrl + (event?.id ?: 0L)] = value
    }

    fun getFloorplanUrl(): String? {
        return sharedPreferences.getString(FloorplanUrl + (event?.id ?: 0L), null)
    }

    // endregion

    // region fields - Socials

    var socialData: SocialConfig? = null
        get() {
            // Storage is read only while the field is null. Once loaded, the value is returned
            // without reading again, so the event id suffix matters only on first load and on
            // assignment. A parse failure leaves the field null.
            if (field == null) {
                sharedPreferences.getString(TAG_SOCIAL_INFO + (event?.id ?: 0L), null)?.let { stringSocial ->
                    field = try {
                        gson.fromJson<SocialConfig>(stringSocial, object : TypeToken<SocialConfig>() {}.type)
                    } catch (e: Exception) {
                        null
                    } catch (e: OutOfMemoryError) {
                        null
                    }
                }
            }
            return field
        }
        set(value) {
            field = value
            sharedPreferences[TAG_SOCIAL_INFO + (event?.id ?: 0L)] = value?.let { gson.toJson(it) }
        }

    // endregion

    // region fields - Schedule View type

    fun getScheduleViewType(): ScheduleViewType = config?.scheduleDefaultViewType ?: ScheduleViewType.List

    // endregion

    fun markNotificationRead(id: Int, uuid: String? = null) {
        // Runs the suspend version in a detached coroutine and drops its result.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            markNotificationReadSuspend(id, uuid)
        }
    }

    /**
     * Returns null when there is no user or event, when a success has no body, or for any other
     * status. Returns true only when the server reports a success marker, and only then is the
     * local row marked as read. Returns false on a rejection or an error.
     */
    suspend fun markNotificationReadSuspend(id: Int, uuid: String?): Boolean? {
        val user = this.user ?: return null
        val event = this.event ?: return null
        val eventId = event.id
        val response = withContext(Dispatchers.IO) {
            ApiServiceRepository.apiAuthorizedRepository.notificationRead(id, uuid, user.accountId, user.token, eventId)
        }
        return when (val status = response.status) {
            Resource.Status.Success -> {
                val data = response.data ?: return null
                // Any one marker is enough: status true, message ok, or code 200.
                if (data.status == true || data.message == "ok" || data.code == 200) {
                    withContext(Dispatchers.IO) { dbRepository?.updateNotificationRead(id) }
                    true
                } else {
                    Log.e(TAG, data.error ?: "error on mark as read")
                    FirebaseCrashlytics.getInstance().log(data.error ?: "error on mark as read")
                    false
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "markAllNotificationsRead(id: $id) -> ${status.error.message}", status.error.exception)
                FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                false
            }
            else -> null
        }
    }

    /**
     * Does nothing without a user and an event. Builds its own repository from the authorized
     * Retrofit instance. Only status true leads to updateNotificationAllRead with lastId.
     */
    fun markAllNotificationsRead(lastId: Int) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val currentUser = user ?: return@launch
            val eventId = event?.id ?: return@launch
            val service = ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
            val apiRepository = ApiServiceRepository(service)
            val response = apiRepository.notificationAsRead(lastId, currentUser.accountId, currentUser.token, eventId)
            when (val status = response.status) {
                Resource.Status.Success -> {
                    response.data?.let { data ->
                        if (data.status == true) {
                            dbRepository?.updateNotificationAllRead(lastId)
                        } else {
                            Log.e(TAG, data.error ?: "error on mark as read")
                            FirebaseCrashlytics.getInstance().log(data.error ?: "error on mark as read")
                        }
                    }
                }
                is Resource.Status.Error -> {
                    Log.e(TAG, "markAllNotificationsRead(id: $lastId) -> ${status.error.message}", status.error.exception)
                    FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                }
                else -> {}
            }
        }
    }

    fun updateNotificationReadStatus(uuid: String) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            dbRepository?.updateNotificationReadStatus(uuid)
        }
    }

    /**
     * Cancels the previous jobs first, so one account collector and one lead request run per user.
     * The collector runs on the main thread and reads the database on IO. Without an open
     * database, no collector starts.
     */
    fun userLaunch(userValue: User) {
        userJob?.cancel()
        userJob = null
        updateCaptureScope?.cancel()
        updateCaptureScope = null
        updateLeadCapturePermission()
        FirebaseCrashlytics.getInstance().setUserId(userValue.accountId.toString()) // Need to get know from user crash with User
        userJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            dbRepository?.userAccountFlow(userValue.accountId)
                ?.flowOn(Dispatchers.IO)
                ?.onEach { userAccount ->
                    _userAccountState.value = userAccount
                }
                ?.launchIn(this)
        }
    }

    /**
     * Assigning the user runs the user setter, which stores the user and updates interceptors,
     * badges and filters. A login is logged only for a non-null user.
     */
    fun userLogged(user: User?) {
        this.user = user
        user?.let {
            sendAnalytics(
                AnalyticSourceData(
                    AnalyticAction.Login,
                    AnalyticObjectType.Account,
                    it.accountId.toString(),
                    it.objectTypes
                )
            )
        }
    }

    /**
     * With a user, the logout is logged, user tables are dropped on IO, the user is cleared and
     * userStop runs, then the callback, all on the main thread. Without a user, the callback runs
     * at once.
     */
    fun userLogOut(callback: () -> Unit = {}) {
        user?.let { user ->
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.Logout,
                        AnalyticObjectType.Account,
                        user.accountId.toString(),
                        user.objectTypes
                    )
                )
                withContext(Dispatchers.IO) { dbRoom.dropUserTables() }
                this@AppDelegate.user = null
                userStop()

                callback()
            }
        } ?: callback()
    }

    /**
     * Resets every per-user side effect: the request interceptor, the jobs, the account state,
     * push, badges, the crash user id, notifications, web storage and cookies. With an event, the
     * socket is restarted without a user.
     */
    fun userStop() {
        FirebaseCrashlytics.getInstance().log("AppDelegate#userStop()#ApiRequest.updateUserInterceptor(null)")
        ApiRequest.updateUserInterceptor(null)
        userJob?.cancel()
        userJob = null
        updateCaptureScope?.cancel()
        updateCaptureScope = null
        _userAccountState.value = null
        event?.let {
            startSocketService(null, it.id)
        }
        FCMHandler.disableFCM()

        sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
        sharedPreferences.remove(TAG_SELECTED_MY_BADGE_ID)
        _badgeList.value = null

        FirebaseCrashlytics.getInstance().setUserId("")
        FCMHandler.clearAllNotifications(EPApplication.epApp)
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun setVATEnable(isEnable: Boolean) {
        user?.setEnableVAT(isEnable)
        // Stores the user again with the current event id, the same way the user setter does.
        sharedPreferences[USER_KEY] = user?.toJson(cryptAEAD, event?.id ?: 0L)
    }

    /**
     * check returns true only for a socket that matches this event and user. With no socket the
     * result is null, which also causes a restart. The old socket is stopped and cancelled before
     * the new one starts. The country code is empty until ipInfo arrives.
     */
    private fun startSocketService(user: User?, eventId: Long) {
        analyticManager.update(eventId, user?.accountId, user?.token, user?.objectTypes)
        // Restart the socket only when the current one doesn't match the event and user
        if (socketService?.check(eventId, user) != true) {
            socketService?.stop()
            socketService?.cancel()
            socketService = null
            socketService = WSSocketApiService(
                EPApplication.epApp,
                dbRoom,
                commonSettings.appId,
                deviceUID,
                commonSettings.apiUri,
                eventId,
                user,
                userAgent,
                ipInfo?.countryCode ?: ""
            ).start(analyticManager)
        }
    }

    // region Wrapped Util

    fun checkStoragePermissionGranted(activity: Activity, requestCode: Int): Boolean {
        // Both permissions must be granted. Otherwise both are requested and false is returned at
        // once, and the answer arrives later through the activity's permission callback.
        val per = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED

        if (!per) {
            val PERMISSIONS_STORAGE = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, requestCode)
        }

        return per
    }

    /**
     * Stops early without a user, a person, an exhibitor or a positive exhibitor id. The flag is
     * written only if a newer request has not cancelled this job. A success without data disables
     * lead capture.
     */
    private fun updateLeadCaptureJob(): Job {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val currentUser = user ?: return@launch
            val person = currentUser.person ?: return@launch
            val exhibitor = person.exhibitor ?: return@launch
            val exhibitorId = exhibitor.toLong()
            if (exhibitorId <= 0L) return@launch
            val responseLead = withContext(Dispatchers.IO) {
                requestRepository.leadCapture(exhibitorId)
            }
            when (val status = responseLead.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "updateLeadCaptureJob:  ${status.error.message}", status.error.exception)
                }
                Resource.Status.Success -> {
                    if (isActive) {
                        user?.setEnableLeadCapture(responseLead.data ?: false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Cancels any running request. A new one starts only for a signed-in user.
     */
    fun updateLeadCapturePermission() {
        updateCaptureScope?.cancel()
        if (user != null) {
            updateCaptureScope = updateLeadCaptureJob()
        }
    }

    fun updateLocale() {
        val localeForUpdate = Locale.getDefault()
        // Only a change in the system language starts work. The locale is replaced and stored,
        // sync times are cleared, a one-time sync starts and filters reload in the new language.
        if (localeForUpdate.language != locale.language) {
            stopSynchronization {
                locale = localeForUpdate
                sharedPreferences.put(LANGUAGE_SYNCHRONIZATION, localeForUpdate.language)
                dbRoom.clearAllTime()
                SynchroManagerEvent.startNowOneTime()
                filterRepository?.getAllFilters(locale.language)
            }
        }
    }

    // endregion Wrapped Util

    fun getLanguagesStandalone() = Locale.getDefault().language in LANGUAGES_WITH_STANDALONE_CASE

    /**
     * Counts as a team member when the account has an exhibitor role.
     */
    fun isTeam() = user?.account?.account?.exhibitorRole != null

    /**
     * When the database has an event, the callback is posted to the main thread with true.
     * Otherwise it runs at once on the calling thread with false.
     */
    fun stopSynchronization(callback: (Boolean) -> Unit) {
        if (dbRoom.event != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                callback(true)
            }
        } else {
            callback(false)
        }
    }


    /**
     * Posted on the main thread. Passing the default None resets the state.
     */
    fun finishActivities(doFinish: FinishActivitiesState = FinishActivitiesState.None) {
        MainScope().launch {
            _finishActivitiesState.value = doFinish
        }
    }

    override fun onException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun onFirebaseException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
