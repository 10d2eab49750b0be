/*
 * Drives the launch screen from the splash to the main screen. It decides whether to ask for start
 * authorization, load the events list, pick an event, log a user in, handle a deep link, download
 * data or start the main activity. Decisions are posted as Action values wrapped in
 * SingleEventInfo on the action LiveData, while enableShowBack, inProgress and splashHidden are
 * StateFlows. Control cycles through startFlow, chooseSelectEventFlow and startDownloadFlow, and
 * assigning event ends in startFlow again, so each step re-enters the dispatch with updated state.
 * Shared state (events list, deep links, user, database) lives in the AppDelegate singleton.
 */
package com.teldelor.demo.launch

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.deeplinks.ActivationLink
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.deeplinks.DeepLinkMeeting
import com.teldelor.demo.deeplinks.DeepLinkMessage
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.deeplinks.DeepLinkReset
import com.teldelor.demo.deeplinks.DeepLinkUser
import com.teldelor.demo.deeplinks.DeepLinkUserAuth
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.libraries.utils.extension.getBooleanOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.CheckTokenResponseData
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LaunchViewModel(loginModeParameter: Boolean, var fullScreen: Boolean, var changeEventMode: Boolean, var isDownloadInProgress: Boolean) : ViewModel() {
    /**
     * Creates the model from the launch intent's flags. The intent is cleared after the first
     * create, so any later create sees both flags as false: no skipped login, a full-screen splash
     * and no change-event mode.
     */
    class ViewModelFactory(private var intent: Intent?, private val isDownloadInProgress: Boolean) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing intent or extra counts as false; only an explicit true turns login mode
            // on.
            val skipLogin = intent?.getBooleanOptional(LaunchActivity.TAG_START_LOGIN) == true
            val fullscreenSplash = !skipLogin
            val changeEventMode = intent?.getBooleanOptional(LaunchActivity.TAG_CHOOSE_EVENT) == true
            intent = null
            if (modelClass.isAssignableFrom(LaunchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LaunchViewModel(skipLogin, fullscreenSplash, changeEventMode, isDownloadInProgress) as T
            } else {
                throw java.lang.IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    internal val appDelegate = AppDelegate.getInstance()

    /**
     * Re-read from appDelegate on every access rather than stored in the model.
     */
    private val db: AppDatabase
        get() {
            return appDelegate.dbRoom
        }

    /**
     * Commands posted on action for the observer to carry out. Login may carry a login name taken
     * from a DeepLinkUser. The two error actions carry a string resource id and a server message,
     * and either may be null. DeepLinkReset and DeepLinkActivation carry the account id and token
     * returned for the link.
     */
    internal sealed class Action {
        object StartAuthorization : Action()
        object LoadEvents : Action()
        class Login(val user: String? = null) : Action()
        object SelectEvent : Action()
        object Download : Action()
        object StartMainActivity : Action()
        class ErrorLoadingEvents(val messageStringId: Int?, val messageString: String?) : Action()
        class ErrorHandleDeeplink(val messageStringId: Int?, val messageString: String?) : Action()
        object LogoutInfoScreen : Action()
        class DeepLinkReset(val id: Long, val token: String, val event: Long) : Action()
        class DeepLinkActivation(val id: Long, val token: String, val event: Long, val forcePassword: Boolean) : Action()
    }

    internal enum class BackgroundImageState {
        Splash,
        Login,
        SelectEvent,
        Download
    }

    /**
     * The user the flow works with: copied from appDelegate.user on each event assignment, set on
     * login, and cleared by checkUserAccess when access to a new event is not confirmed.
     */
    internal var user: User? = null

    /**
     * Every assignment, including null or the same event again, runs onEventAssigned, which
     * restarts the flow. Reads see the value already stored.
     */
    var event: Event? = null
        internal set(value) {
            field = value
            debugLog("set event = $value")
            onEventAssigned(value)
        }

    var currentItem: Int = 0
    var playbackPosition: Long = 0


    /**
     * When false, startDownloadFlow returns before any check, so no download or main-activity step
     * is started from it.
     */
    var startMainEnable = true
    /**
     * Only enableFinish sets it, and nothing here clears it.
     */
    var finish : Boolean = false
        private set

    private val _enableShowBack = MutableStateFlow(false)
    val enableShowBack = _enableShowBack.asStateFlow()

    var requestPermissionInProgress : Boolean = false

    /**
     * Glide options that keep both the source data and the decoded image in the disk cache; used
     * by loadImage for prefetching.
     */
    val requestOptions: RequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    private var eventDidSelected : Boolean = false
    /**
     * The last image-preload job, kept so that a new preload can cancel it.
     */
    private var preloadEventsJob: Job? = null

    /**
     * A count of running steps, not a percentage. Each request or event assignment adds one and
     * subtracts one when done. Negative values are ignored, and inProgress is true while the count
     * is above zero. Example: two overlapping requests take it 0→1→2; after the first ends it is 1
     * and inProgress stays true.
     */
    internal var progress = 0
        set(value) {
            if(value >= 0) {
                field = value
            }
            _inProgress.value = field > 0
        }
    private val _inProgress = MutableStateFlow(false)
    val inProgress = _inProgress.asStateFlow()

    private val _splashHidden = MutableStateFlow(false)
    val splashHidden = _splashHidden.asStateFlow()

    /**
     * The splash length, taken from commonSettings.durationSplash when the model starts.
     */
    internal var delay: Long = 0
    /**
     * The collector of splashHidden started by onStartMainActivity, kept so that a repeated call
     * replaces it instead of adding a second collector.
     */
    private var startMainActivityJob: Job? = null

    /**
     * Internal so that the helper lambdas that receive the model can post actions too.
     */
    internal val _action = MutableLiveData<SingleEventInfo<Action>>()
    val action: LiveData<SingleEventInfo<Action>> = _action

    /**
     * Turning login mode on also stops startFlow from showing the start splash; turning it off
     * does not bring the splash back.
     */
    var loginMode = loginModeParameter
        set(value) {
            debugLog("loginMode = $value")
            field = value
            if( value ) {
                enableShowStartSplash = false
            }
        }
    /**
     * Declared after loginMode, so it is initialized from the constructor value: the splash shows
     * at first unless the intent asked for login.
     */
    private var enableShowStartSplash = !loginMode

    /**
     * The flow starts only after AppDelegate has stopped synchronization. The callback holds a
     * weak reference, so a late callback does not keep a discarded model alive.
     */
    init {
        viewModelScope.launch {
            // Starting at 1 makes inProgress true from the start.
            progress = 1
            delay = appDelegate.commonSettings.durationSplash
            // Switching events never shows the start splash.
            if (changeEventMode) {
                enableShowStartSplash = false
            }
            val weakSelf by weak(this@LaunchViewModel)
            appDelegate.stopSynchronization {
                weakSelf?.startFlow()
            }
        }
    }

    /**
     * Logs out the current session first. Inside the logout callback it builds the user for the
     * selected event and stores it in AppDelegate and here. Message and invite deep links get the
     * new user id, and an activation action in the reply becomes appDelegate.activationAction.
     * With no event selected no user is stored, but startDownloadFlow still runs and, finding no
     * event, goes back to event selection.
     */
    fun loginSuccess(userJson: User.UserJson) {
        debugLog("loginSuccess# user=$userJson")
        appDelegate.userLogOut {
            event?.also { event ->
                val user = User(userJson, appDelegate.cryptAEAD, event.id)
                appDelegate.userLogged(user)
                this@LaunchViewModel.user = user
                (appDelegate.deepLink as? DeepLinkMessage)?.userId = appDelegate.userId
                (appDelegate.deepLink as? DeepLinkInvite)?.userId = appDelegate.userId
                userJson.activationAction?.also { action ->
                    appDelegate.activationAction = DeepLinkActivation(event.id, userJson.token, userJson.accountId, action, null)
                }
            }
            startDownloadFlow()
        }
    }

    /**
     * Checks a stored id and token against the server for the event, with the request on the IO
     * dispatcher. A user is returned only for a success whose body is an ApiV2Response holding
     * CheckTokenResponseData with valid set, and it is built without the AEAD crypt object. Any
     * error text, from a failed request or from the response's errors field, is logged to
     * Crashlytics and does not change the result.
     */
    suspend fun autoLoginUser(event: Long, id: Long, token: String): User? {
        var errorMessage :String? = null
        var adminUser : User? = null
        val request = withContext(Dispatchers.IO) {
            ApiRequest.autoLoginUserRequest(
                event,
                id,
                token
            )
        }
        when (request.status) {
            is Resource.Status.Error -> {
                errorMessage = (request.status as Resource.Status.Error).error.message
            }
            Resource.Status.Success -> {
                val response = request.data as? ApiV2Response<*>
                val data = response?.data as? CheckTokenResponseData
                if(response != null && data != null) {
                    if (data.valid) {
                        adminUser = User(User.UserJson(id, token), null, event)
                    }
                }
                // Runs after the validity check, so a valid reply that also lists errors still
                // returns the user and logs the errors.
                errorMessage = (request.data as? ApiV2Response<*>)?.errors
            }
            Resource.Status.Loading -> {}
        }
        errorMessage?.also { message ->
            FirebaseCrashlytics.getInstance().log("request for check user credentials for event: $event, id: $id has error: $message")
        }
        return adminUser
    }

    fun enableFinish() {
        finish = true
    }

    /**
     * The assignment runs in viewModelScope, so onEventAssigned and the flow it restarts run
     * there.
     */
    fun didSelectEvent(selectedEvent: Event) {
        debugLog("didSelectEvent# event: $selectedEvent")
        viewModelScope.launch {
            eventDidSelected = true
            event = selectedEvent
        }
    }

    /**
     * Decides whether the user of the previous event may stay logged in for event. With multilogin
     * from config, the server is asked only when event allows multilogin and lists the previous
     * event among its related events; otherwise the check is skipped and the user is dropped.
     * Without multilogin from config, the server is always asked. The user is kept only for a
     * success whose ApiResponse status is true, and an error is logged and also drops the user.
     * Only this model's user is cleared here.
     */
    internal suspend fun checkUserAccess(event: Event, container: UserLogoutCallbackContainer) {
        debugLog("checkUserAccess# event: ${event.id}, container: $container)")
        var needToLogout = true
        var skipCheck = false
        if (AppDelegate.getInstance().commonSettings.useMultiloginFromConfig) {
            if (!event.multilogin) {
                skipCheck = true
            } else if (event.relatedEvents?.contains(container.event) != true) {
                skipCheck = true
            }
        }
        if (!skipCheck) {
            val request = withContext(Dispatchers.IO) {
                ApiRequest.checkUserAccessRequest(
                    container,
                    event
                )
            }
            when (request.status) {
                Resource.Status.Success -> {
                    debugLog("checkUserAccess# checkUser request# ${(request.data as? ApiResponse)?.status}")
                    if ((request.data as? ApiResponse)?.status == true) {
                        needToLogout = false
                    }
                }
                is Resource.Status.Error -> {
                    Log.e(TAG, "reloginUser(${event.id}, $container)", (request.status as Resource.Status.Error).error.exception)
                }
                Resource.Status.Loading -> {}
            }
        }
        debugLog("checkUserAccess# needToLogout: $needToLogout")
        if(needToLogout) {
            user = null
        }
    }

    /**
     * Uses the cached filtered list when it has events and goes straight back to startFlow.
     * Otherwise it fetches the list with progress and the Espresso idling counter raised for the
     * request, and eventsListCallback decides what comes next.
     */
    private fun loadEvents() {
        val events = appDelegate.eventsListFiltered
        if (events.isNullOrEmpty()) {
            viewModelScope.launch {
                progress++
                EspressoIdlingResource.increment()
                ApiSimpleRepository().requestEventsList(
                    appId = appDelegate.commonSettings.appId,
                    language = appDelegate.locale.language,
                    callback = eventsListCallback(this@LaunchViewModel))
                EspressoIdlingResource.decrement()
                progress--
            }
        } else {
            startFlow()
        }
    }

    /**
     * Prefetches an image into Glide's cache using the application context. The bitmap is not
     * shown or kept, and null or empty URLs are skipped.
     */
    internal fun loadImage(url: String?) {
        if (url?.isNotEmpty() != true) {
            return
        }
        // Load image
        debugLog("load image: $url")
        Glide.with(EPApplication.epApp)
            .asBitmap()
            .load(url)
            .apply(requestOptions)
            .submit()
    }

    /**
     * Runs for every event assignment. progress is raised here and lowered at the end of
     * onEventAssignedWork. The request interceptor is switched to the new event before the checks
     * below send requests. A message deep link for a different account logs out and
     * soft-authenticates with the link's credentials; every other case goes through
     * onEventAssignedWork.
     */
    private fun onEventAssigned(event: Event?) {
        debugLog("onEventAssignedAction(${event?.id})")
        progress ++
        user = appDelegate.user
        val deepLink = AppDelegate.getInstance().deepLink
        val deeplinkAuth = (deepLink as? DeepLinkUserAuth)
        FirebaseCrashlytics.getInstance().log("LaunchViewModel#onEventAssigned#ApiRequest.updateEventInterceptor: event: ${event?.id}/${event?.placeId}")
        ApiRequest.updateEventInterceptor(event)
        // A missing user counts as a different account: with user null and a link for account 12,
        // null != 12 takes the logout path.
        if (deeplinkAuth is DeepLinkMessage && user?.accountId != deeplinkAuth.userId) {
            appDelegate.userLogOut {
                startSoftAuth(deeplinkAuth.userId, deeplinkAuth.userToken, deeplinkAuth.eventId)
            }
        } else {
            viewModelScope.launch {
                onEventAssignedWork(event, this@LaunchViewModel, deeplinkAuth)
            }
        }
    }

    /**
     * Clears the forced password change on the stored deep link's activation info.
     */
    fun didChangedPassword() {
        appDelegate.deepLink?.activationInfo?.forcePassword = false
        AppDelegate.getInstance().deepLink?.activationInfo?.forcePassword = false
    }

    /**
     * Called when the download screen has finished loading. It marks the flow finished and runs
     * startDownloadFlow again to re-check the stored timestamps. It also balances the idling
     * counter raised when Download was posted.
     */
    fun finishLoadData() {
        enableFinish()
        startDownloadFlow()
        EspressoIdlingResource.decrement()
    }

    /**
     * Soft authentication for the event runs in SoftAuthLambda; a null id or token is passed on as
     * it is.
     */
    fun startSoftAuth(id: Long?, token: String?, event: Long) {
        viewModelScope.launch {
            startSoftAuthWork(id, token, event, this@LaunchViewModel)
        }
    }

    /**
     * Starts watching splashHidden: each value, the current one first, goes to
     * OnStartMainActivityLambda. Any previous watcher is cancelled first. The collector is a child
     * of a coroutine in viewModelScope, so clearing the model also stops it.
     */
    suspend fun onStartMainActivity() {
        viewModelScope.launch {
            startMainActivityJob?.cancel()
            startMainActivityJob = _splashHidden.onEach { hidden ->
                onSplashHiddenChanged(this@LaunchViewModel, hidden)
            }.launchIn(this)
        }
    }

    /**
     * The preload runs in its own scope on the IO dispatcher, not in viewModelScope. A later call
     * cancels the earlier job before starting a new one, and SupervisorJob keeps one failing child
     * from cancelling the scope.
     */
    internal fun preloadEventsImages(events: List<Event>) {
        preloadEventsJob?.cancel()
        val job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            preloadImages(events, this@LaunchViewModel)
        }
        preloadEventsJob = job
    }

    /**
     * Decides between the download screen and going straight on, in this order. With no event, it
     * returns to event selection. With no user, when the event's config or loginMode asks for
     * login, it posts Login. Then the stored common, visitor and (with a user) user timestamps
     * must all exist for this event, or Download is posted. Example: event 7, db.event 7, both
     * timestamps set and no user gives startMain true, so the logout runs and DownloadFlowAction
     * continues. With db.event 5, every takeIf gives null and Download is posted.
     */
    internal fun startDownloadFlow() {
        viewModelScope.launch {
            debugLog("startDownloadFlow() startMainEnable: $startMainEnable")
            if(!startMainEnable) {
                return@launch
            }

            if(event == null) {
                chooseSelectEventFlow()
                return@launch
            }

            val event = event
            val startLoginEnable = event?.config?.startLoginEnable == true
            if((startLoginEnable || loginMode) && user == null) {
                _action.value = SingleEventInfo(Action.Login())
                return@launch
            }

            var startMain = true
            // takeIf drops a timestamp stored for another event, so another event's data counts as
            // missing.
            val lastCommon = db.getCommonLastTimestamp()?.takeIf { db.event == event?.id }

            debugLog("startDownloadFlow()# lastCommon $lastCommon")
            if(lastCommon == null) {
                startMain = false
            }

            val lastVisitor = db.getVisitorLastTimestamp()?.takeIf { db.event == event?.id }
            debugLog("startDownloadFlow()# lastVisitor $lastVisitor")
            if(lastVisitor == null) {
                startMain = false
            }

            user?.also { authUser ->
                val lastUser = db.getUserLastTimestamp()?.takeIf {
                    // User data must match both the event and the account.
                    db.event == event?.id && db.user == authUser.accountId
                }
                debugLog("startDownloadFlow()# lastUser $lastUser")
                if(lastUser == null) {
                    startMain = false
                }
            }
            debugLog("startDownloadFlow()# startMain=$startMain")

            if(startMain) {
                event?.also {
                    // Set only when the download step runs without the download screen.
                    appDelegate.newEvent = it
                }
                val action: suspend () -> Unit = {
                    startDownloadAction(this@LaunchViewModel)
                }
                // Without a user, any remaining session is logged out first; the weak reference
                // lets a cleared model skip the action.
                if(user == null) {
                    val weakSelf by weak(this@LaunchViewModel)
                    appDelegate.userLogOut {
                        weakSelf?.viewModelScope?.launch { action() }
                    }
                } else {
                    action()
                }
                return@launch
            }

            // Balanced by the decrement in finishLoadData.
            EspressoIdlingResource.increment()
            _action.value = SingleEventInfo(Action.Download)
        }
    }

    /**
     * Picks the event and the next step, mostly from deep links. A link for another event switches
     * to that event when it is in the list, or is dropped and recorded to Crashlytics when it is
     * not. With no event yet, the link's event is tried first, then the only event of a one-item
     * list. Setting event restarts the flow through onEventAssigned, so those branches return.
     * Otherwise the steps go on in order: event selection, activation info loading, soft auth for
     * a meeting link, login, or the download flow.
     */
    private fun chooseSelectEventFlow() {
        // An activation action from login takes priority over a stored deep link.
        val deeplink = appDelegate.activationAction ?: appDelegate.deepLink
        var event = event
        if(deeplink != null && event != null && deeplink.eventId != event.id) {
            event = getEventByIdFromList(deeplink.eventId)
            if (event != null) {
                changeEventMode = true
                this.event = event
            }
            else {
                appDelegate.deepLink = null
                appDelegate.activationAction = null
                FirebaseCrashlytics.getInstance().recordException(IllegalAccessException("chooseSelectEventFlow# Event ${deeplink.eventId} in deeplink is missed"))
            }
            return
        }
        // Example: a link for event 9, when 9 is not in a three-event list, leaves event null here
        // and SelectEvent is posted. With a one-event list, that event is chosen instead.
        if(event == null) {
            event = getEventByIdFromList(deeplink?.eventId)
            if(event == null)
                event = getEventFromSingleList()
            if(event != null) {
                this.event = event
                return
            }
        }

        if(event == null) {
            _action.value = SingleEventInfo(Action.SelectEvent)
            return
        }

        // Activation info is loaded once; after it is set, the link falls through to the checks
        // below.
        if(deeplink is ActivationLink && deeplink.activationInfo == null) {
            deeplinkLoadActivation(deeplink)
            return
        }

        if(deeplink is DeepLinkMeeting) {
            val userId = appDelegate.userId
            // A meeting link without a user id, or for a different account than the logged-in one,
            // goes to soft authentication.
            if(deeplink.userId == null || userId != deeplink.userId) {
                startSoftAuth(deeplink.userId, deeplink.userToken, deeplink.eventId)
                return
            }
        }

        // Login is needed when no user is set and either the event asks for login at start or any
        // deep link is pending. A meeting link that reaches here authenticates softly instead, and
        // other links pass a DeepLinkUser's login name to the login screen.
        if (user == null && (this.event?.config?.startLoginEnable == true || deeplink != null)) {
            if(deeplink is DeepLinkMeeting) {
                startSoftAuth(deeplink.userId, deeplink.userToken, deeplink.eventId)
            }
            else {
                _action.value = SingleEventInfo(Action.Login((deeplink as? DeepLinkUser)?.userLogin))
            }
        } else {
            startDownloadFlow()
        }
    }

    /**
     * The main dispatch, re-run after most steps. The start splash is requested only once. Start
     * authorization comes first. After that, an empty events list triggers loading, login mode
     * opens login, and otherwise the event is chosen.
     */
    fun startFlow() {
        viewModelScope.launch {
            // Back is offered only with a chosen event among several. Example: event set with
            // three filtered events gives true; event set with one event, or no event, gives
            // false.
            val enable = (event != null && (appDelegate.eventsListFiltered?.size
                ?: 0) > 1)
            _enableShowBack.value = enable

            if (enableShowStartSplash) {
                enableShowStartSplash = false
                _splashHidden.value = false
            }
            if(appDelegate.needStartAuthorization) {
                _action.value = SingleEventInfo(Action.StartAuthorization)
            }
            else {
                val eventsList = appDelegate.eventsListFiltered
                if (eventsList.isNullOrEmpty()) {
                    _action.value = SingleEventInfo(Action.LoadEvents)
                    loadEvents()
                } else if (loginMode) {
                    _action.value = SingleEventInfo(Action.Login())
                } else {
                    chooseSelectEventFlow()
                }
            }
        }
    }

    /**
     * Fetches activation info on the IO dispatcher, with progress and the idling counter raised
     * around the call. On success the info is stored on the link with forcePassword set. When no
     * user or another account is logged in, a reset or activation link posts its own action and
     * stops, with an empty token when none is returned. Any other success restarts the flow. An
     * error drops the pending links and posts ErrorHandleDeeplink.
     */
    private fun <T> deeplinkLoadActivation(deepLink: T) where T : DeepLinkParent, T : ActivationLink {
        debugLog("deeplinkLoadActivation()# $deepLink")
        viewModelScope.launch {
            progress++
            EspressoIdlingResource.increment()
            val response = withContext(Dispatchers.IO) {
                deeplinkActivationRequest(deepLink)
            }
            EspressoIdlingResource.decrement()
            progress--
            debugLog("deeplinkLoadActivation()# ApiServiceRepository().deeplinkActivation()# $response")

            when(response.status) {
                Resource.Status.Success -> {
                    (response.data as? DeepLinkActivationInfo)?.also { info ->
                        deepLink.activationInfo = info
                        deepLink.activationInfo?.forcePassword = true
                        if (user == null || user?.accountId != info.userId) {
                            appDelegate.deepLink?.activationInfo = info
                            when(deepLink) {
                                is DeepLinkReset -> {
                                    _action.value = SingleEventInfo(Action.DeepLinkReset(info.userId, info.token ?: "", deepLink.eventId))
                                    return@launch
                                }
                                is DeepLinkActivation -> {
                                    _action.value = SingleEventInfo(Action.DeepLinkActivation(info.userId, info.token ?: "", deepLink.eventId, info.forcePassword))
                                    return@launch
                                }
                                else -> {}
                            }
                        }
                    }
                    startFlow()
                }
                is Resource.Status.Error -> {
                    appDelegate.deepLink = null
                    appDelegate.activationAction = null
                    _action.value =
                        SingleEventInfo(
                            Action.ErrorHandleDeeplink(
                                R.string.some_went_wrong_click,
                                (response.status as Resource.Status.Error).error.message
                            )
                        )
                }
                // A loading status leaves everything as it is, and startFlow is not called.
                Resource.Status.Loading -> return@launch
            }

        }
    }

    /**
     * Parses the JSON off the main thread in loginSuccessWork, then continues as loginSuccess with
     * the parsed object.
     */
    fun loginSuccess(userJson: String) {
        this.viewModelScope.launch {
            loginSuccessWork(userJson, this@LaunchViewModel)
        }
    }

    /**
     * Logs out, then runs UnAuthorizeLambda with this model.
     */
    fun unAuthorize() {
        viewModelScope.launch {
            appDelegate.userLogOut() { unAuthorizeLogout(this@LaunchViewModel) }
        }
    }

    /**
     * Returns the first event in the filtered list with the given id; null when the list is null
     * or has no match.
     */
    private fun getEventByIdFromList(id: Long?): Event? {
        return appDelegate.eventsListFiltered?.find {
            return@find it.id == id
        }
    }

    /**
     * Only a list of exactly one event gives a result; an empty, null or longer list gives null.
     */
    private fun getEventFromSingleList(): Event? {
        val list = appDelegate.eventsListFiltered
        return if(list?.size == 1) {
            list.single()
        } else {
            null
        }
    }

    /**
     * Records the start authorization in AppDelegate before startFlow, which checks
     * needStartAuthorization first.
     */
    fun startAuthSuccess() {
        appDelegate.setStartAuthorized()
        startFlow()
    }

    /**
     * In login mode, only the mode is switched off and the flow re-runs. Otherwise, the chosen
     * event is dropped when there are several to choose from, and pending deep links and
     * activation actions are cleared so they do not lead back to login. Setting event to null also
     * runs onEventAssigned, which ends in startFlow. Example: with three events, event becomes
     * null and SelectEvent follows; with one event, the event stays.
     */
    fun backFromLogin() {
        viewModelScope.launch {
            if (loginMode) {
                loginMode = false
            } else {
                if ((appDelegate.eventsListFiltered?.size
                        ?: 0) > 1
                ) {
                    event = null
                }
                appDelegate.deepLink = null
                appDelegate.activationAction = null
            }
            return@launch startFlow()
        }
    }

    /**
     * Without a user, the event is dropped at once. With one, the session is logged out first and
     * the event is dropped in the logout callback. Either way, the setter restarts the flow.
     */
    fun backFromDownload() {
        viewModelScope.launch {
            if (user == null) {
                event = null
            } else {
                appDelegate.userLogOut() { backFromDownloadLogout(this@LaunchViewModel) }
            }
        }
    }

    /**
     * Shows the splash again by resetting splashHidden.
     */
    fun startDelay() {
        viewModelScope.launch {
            _splashHidden.value = false
        }
    }

    /**
     * Waits in CountdownDelayLambda on the Default dispatcher, then hides the splash.
     */
    fun startCountdown() {
        viewModelScope.launch {
            val cancels = System.currentTimeMillis()
            debugLog("LaunchViewModel#$cancels")
            withContext(Dispatchers.Default) {
                countdownWait(this@LaunchViewModel)
            }
            val cancelf = System.currentTimeMillis()
            debugLog("LaunchViewModel#$cancels")
            debugLog("startCountdown() $cancelf")
            // The splash shows once: a countdown that ended before the first startFlow is not undone by it.
            enableShowStartSplash = false
            _splashHidden.value = true
        }
    }

    /**
     * A video splash that fails falls back to the timed countdown.
     */
    fun onVideoSplashError() {
        startCountdown()
    }

    /**
     * Resets the stored playback position to zero and hides the splash.
     */
    fun videoSplashPlayCompleted() {
        viewModelScope.launch {
            playbackPosition = 0
            _splashHidden.value = true
        }
    }

    /**
     * Cancels the splashHidden watcher and drops the reference to the preload job.
     */
    override fun onCleared() {
        super.onCleared()
        startMainActivityJob?.cancel()
        preloadEventsJob = null
    }
    private fun debugLog(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Each helper runs a lambda class with the model; coroutineScope makes the suspend ones wait
     * for the lambda's child coroutines before returning.
     */
    private suspend fun countdownWait(model: LaunchViewModel) = coroutineScope { CountdownDelayLambda(model)(this) }

    private suspend fun preloadImages(events: List<Event>, model: LaunchViewModel) =
        coroutineScope { PreloadEventsImagesLambda(events, model)(this) }

    private suspend fun startSoftAuthWork(id: Long?, token: String?, event: Long, model: LaunchViewModel) =
        coroutineScope { SoftAuthLambda(id, token, event, model)(this) }

    private fun unAuthorizeLogout(model: LaunchViewModel) = UnAuthorizeLambda(model)()

    private suspend fun startDownloadAction(model: LaunchViewModel) = DownloadFlowAction(model)()

    private suspend fun onSplashHiddenChanged(model: LaunchViewModel, hidden: Boolean) = OnStartMainActivityLambda(model)(hidden)

    /**
     * After the logout from the download screen the event is chosen again.
     */
    private fun backFromDownloadLogout(model: LaunchViewModel) {
        model.event = null
    }

    /**
     * A user that cannot be parsed is dropped, as in the login activity.
     */
    private suspend fun loginSuccessWork(userJson: String, model: LaunchViewModel) {
        // Parsing runs on the Default dispatcher. OutOfMemoryError is caught separately because it
        // is not an Exception, and both cases give null.
        val user = withContext(Dispatchers.Default) {
            try {
                Gson().fromJson(userJson, User.UserJson::class.java)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }
        user?.let { model.loginSuccess(it) }
    }

    /**
     * The loaded events are stored and the flow restarts; with no event to choose, the error is
     * shown instead, so that loading does not repeat without end.
     */
    private fun eventsListCallback(model: LaunchViewModel): suspend (Resource<Event.EventWrap>) -> Unit = { response ->
        when (val status = response.status) {
            Resource.Status.Success -> {
                // The full list is stored and its images preloaded, but the check below uses the
                // filtered list, so a list whose events are all filtered out still shows the
                // error.
                val events = response.data?.exhibitions
                model.appDelegate.setEventsList(events)
                events?.let { model.preloadEventsImages(it) }
                if (model.appDelegate.eventsListFiltered.isNullOrEmpty()) {
                    model._action.value = SingleEventInfo(Action.ErrorLoadingEvents(R.string.some_went_wrong_click, null))
                } else {
                    model.startFlow()
                }
            }
            is Resource.Status.Error -> {
                model._action.value = SingleEventInfo(Action.ErrorLoadingEvents(R.string.some_went_wrong_click, status.error.message))
            }
            else -> {}
        }
    }

    /**
     * A null token is sent as an empty string.
     */
    private suspend fun <T> deeplinkActivationRequest(deepLink: T): Resource<DeepLinkActivationInfo> where T : DeepLinkParent, T : ActivationLink =
        ApiServiceRepository.apiAuthorizedRepository.deeplinkActivation(
            deepLink.eventId,
            deepLink.token ?: "",
            deepLink.typeActivation.typeName
        )

    /**
     * A newly chosen event replaces the stored one: the user of the previous event keeps the
     * session only when the server confirms the access, then the event's tables are reset. The
     * flow then continues with the event.
     */
    private suspend fun onEventAssignedWork(event: Event?, model: LaunchViewModel, deeplinkAuth: DeepLinkUserAuth?) {
        debugLog("onEventAssignedWork(${event?.id}, $deeplinkAuth)")
        if (event != null) {
            val previousEvent = model.appDelegate.event
            // Nothing is reset when the same event is chosen again; only progress and startFlow
            // follow.
            if (previousEvent?.id != event.id) {
                val previousUser = model.user
                if (previousUser != null && previousEvent != null) {
                    // The access check may clear model.user before setNewEvent, so a user without
                    // access is not carried into the new event.
                    model.checkUserAccess(event, UserLogoutCallbackContainer(previousUser.accountId, previousUser.token ?: "", previousEvent.id))
                }
                model.appDelegate.setNewEvent(event, model.user)
            }
        }
        // Balances the increment in onEventAssigned.
        model.progress--
        model.startFlow()
    }

    internal companion object {
        private const val TAG = "LaunchViewModel"
        private const val DebugSplashDelay = 3L
    }
}
