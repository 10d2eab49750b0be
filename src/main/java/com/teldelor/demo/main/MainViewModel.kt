/*
 * Drives the main screen's menu: it builds the drawer and bottom-bar item lists, decides which
 * item is selected and hands that choice, with its navigation arguments, to observers as an event.
 * ViewModelFactory supplies the starting data from the launch intent and calls launchInit, which
 * collects config, account and activation flows; each change rebuilds the menu through updateMenu.
 * Later intents arrive through updateIntent and user choices through selectMenu, and both also end
 * in updateMenu. updateMenu stores a requested item in pendingSelection, prepares lists through
 * the two ControlledRunner instances and updateMenuResultTask, publishes the lists, then assigns
 * selectedMenuItem, whose setter computes indices and posts menuAction or starts logout.
 * Notification ids in the constructor fields are consumed by menuAction, so each reaches one
 * screen once.
 */
package com.teldelor.demo.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.main.MainActivity.Companion.ARG_MENU
import com.teldelor.demo.main.MainActivity.Companion.ARG_NOTIFICATION_OPEN_MENU_TYPE
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_ID_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_MEETING_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_PERSON_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_SESSION_MAIN_ACTIVITY
import com.teldelor.demo.main.MainActivity.Companion.NOTIFICATION_UUID
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.WebViewMenuItem
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.getStringOptional
import com.teldelor.libraries.utils.extension.weak
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import retrofit2.HttpException
import kotlin.jvm.internal.Ref

/**
 * Constructor values come from the launch intent through ViewModelFactory, and updateIntent
 * overwrites them later. The notification fields hold ids still to be delivered and are nulled
 * once menuAction puts them into a screen's arguments. paramMenuToSelect and paramMenuTypeToSelect
 * are cleared only when menuStartSelected finds them in a menu, and paramLinkToOpen only when
 * updateMenu emits it.
 */
@SuppressLint("RestrictedApi")
class MainViewModel(
    internal var notificationId: Int,
    internal var meetingFromNotification: Long?,
    internal var meetingIdRatingFromNotification: Long?,
    internal var chatMessageFromNotification: String?,
    internal var personFromNotification: Long?,
    internal var paramMenuToSelect: ApplicationMenuItemBase?,
    internal var paramMenuTypeToSelect: ApplicationMenuType?,
    private var paramLinkToOpen: NotificationInfo?,
    internal var sessionFromNotification: Long?
): ViewModel() {

    /**
     * Result of one menu build: drawer items, bar items ending with the hamburger entry, the union
     * of both source lists, the item to select (null when none), the arguments to open it with,
     * and a WebView item to announce instead of selecting it.
     */
    data class UpdateMenuContainer(
        val menuList: List<MenuItemContainer>,
        val navList: List<MenuItemContainer>,
        val unionList: List<ApplicationMenuInterface>,
        val selectedMenu: ApplicationMenuItemBase?,
        val argumentsUpdated: Bundle,
        val browserMenu: WebViewMenuItem?
    )

    /**
     * A link from a notification; id and uuid go to markNotificationRead once the link is emitted,
     * and statId travels with the OpenLink action.
     */
    data class NotificationInfo(
        val id: Int,
        val uuid: String?,
        val link: String,
        val statId: Int?)

    /**
     * Reacts to failures of work run in contextDefault: it prints the trace, and an HTTP 401 logs
     * the user out. getAppDelegate suspends, so that reaction runs in a new viewModelScope
     * coroutine rather than inside the handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        t.printStackTrace()
        viewModelScope.launch {
            // Cancellation is not a failure and must never lead to logout.
            if (t is CancellationException) return@launch
            if (t.statusCodePlatform == 401) {
                getAppDelegate().userLogOut()
                return@launch
            }
        }
    }
    /**
     * Background dispatcher plus the handler above; used for menuAction and for the list steps
     * inside updateMenuResultTask.
     */
    private val contextDefault: CoroutineContext = Dispatchers.Default + exceptionHandler

    /**
     * Drawer items and bar items of the last finished build. updateMenu writes both before it
     * changes the selection, so the index lookups in the selectedMenuItem setter search the new
     * lists.
     */
    private val _menuItems = MutableStateFlow<List<MenuItemContainer>>(listOf())
    val menuItems: StateFlow<List<MenuItemContainer>> = _menuItems.asStateFlow()
    private val _navBarMenuItems = MutableStateFlow<List<MenuItemContainer>>(listOf())
    val navBarMenuItems: StateFlow<List<MenuItemContainer>> = _navBarMenuItems.asStateFlow()

    /**
     * Positions of the selected item in menuItems and navBarMenuItems, null when absent. They are
     * recomputed in a coroutine after each change of selectedMenuItem, so for a moment they can
     * still refer to the previous selection.
     */
    var indexSelectedMenu: Int? = null
        private set
    var indexSelectedNavbarMenu: Int? = null
        private set

    /**
     * Set true while a Logout item is handled; nothing in this class sets it back.
     */
    internal val _blockScreen = MutableStateFlow(false)
    val blockScreen: StateFlow<Boolean> = _blockScreen.asStateFlow()

    /**
     * One event per selected item that is not Logout, posted by the selectedMenuItem setter after
     * menuAction has added the notification arguments.
     */
    internal val _menuAction = MutableLiveData<SingleEventInfo<MenuActionContainer>>()
    val menuAction: LiveData<SingleEventInfo<MenuActionContainer>> = _menuAction

    internal var menuItemsSource: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? = null

    /**
     * The current selection; only updateMenu assigns it. An equal value does nothing. Any other
     * value recomputes both indices and then, if non-null, either posts menuAction or, for Logout,
     * blocks the screen and starts userLogOut.
     */
    var selectedMenuItem: MenuActionContainer? = null
        private set(value) {
            val menuId = value?.menu?.id
            val menuType = value?.menu?.menuType
            Log.d(TAG, "selectedMenuItem: $menuId, $menuType")
            val oldValue = field
            field = value
            // Data class equality: the same menu by its equals and the same NavigateData, whose
            // bundles are compared by content, so selecting the same item with the same arguments
            // again posts no new event.
            if (oldValue != value) {
                viewModelScope.launch {
                    indexSelectedMenu = withContext(Dispatchers.Default) {
                        selectedMenuIndex(value)
                    }
                    Log.d(TAG, "index: $indexSelectedMenu")
                    indexSelectedNavbarMenu = withContext(Dispatchers.Default) {
                        selectedNavbarMenuIndex(value)
                    }
                    Log.d(TAG, "index bottom navigation: $indexSelectedNavbarMenu")

                    // A null selection only refreshes the indices.
                    value ?: return@launch
                    if (value.menu.menuType != ApplicationMenuType.Logout) {
                        _menuAction.value = SingleEventInfo(menuActionContainer(value))
                        return@launch
                    } else {
                        _blockScreen.value = true
                        val wSelf = this@MainViewModel.weak()
                        getAppDelegate().apply {
                            userLogOut(SelectedMenuItemLambda(wSelf, this@MainViewModel, value))
                        }
                    }
                }
            }
        }
    internal var configCache: Config? = null
    /**
     * The config the next menu build reads; it starts from AppDelegate.instance and is replaced by
     * each value of configLiveData.
     */
    internal var config: Config? = null

    private var userAccountObserveJob: Job? = null
    /**
     * Shared by every updateMenu run; cancelPreviousThenRun lets a newer run replace an older
     * run's list preparation and result step, so the lists published come from the newest inputs.
     */
    private val controlledMenuUpdate = ControlledRunner<UpdateMenuContainer>()
    private val controlledMenuPrepare = ControlledRunner<Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?>()
    // An item chosen while a later rebuild cancels its run is selected by that rebuild.
    private var pendingSelection: Pair<ApplicationMenuItemBase, Bundle?>? = null

    /**
     * Read once at the start of each updateMenu run and passed as the color value of every item
     * that run builds.
     */
    internal var menuColorSignature = System.currentTimeMillis()

    /**
     * Carries the OpenLink action that updateMenu builds from paramLinkToOpen.
     */
    private val _actionFromNotification = MutableLiveData<SingleEventInfo<ActionFromNotification>>()
    val actionFromNotification: LiveData<SingleEventInfo<ActionFromNotification>> = _actionFromNotification

    private val _needToOpenLink = MutableLiveData<String>()
    val needToOpenLink: LiveData<String> = _needToOpenLink

    /**
     * Badge counts per menu type. In this class only Notifications is filled, from the unread
     * count; bar items whose type has no entry show 0.
     */
    internal val menuBadges = hashMapOf<ApplicationMenuType, Int>()
    /**
     * Turns true after the first item is selected, which starts unread counting. A StateFlow does
     * not emit an equal value again, so counting starts only once.
     */
    private val enableStartNotificationsCounting = MutableStateFlow(false)

    /**
     * URL of a WebView item that a build deferred instead of selecting it.
     */
    private val _browserLink = MutableLiveData<SingleEventInfo<String>>()
    val browserLink = _browserLink.asLiveData()

    companion object {
        internal val TAG = MainViewModel::class.java.simpleName
    }

    init {
        config = AppDelegate.instance.config
    }

    /**
     * Obtained through prepareAppDelegate, which may suspend; the synchronous parts of updateMenu
     * read AppDelegate.instance instead.
     */
    internal suspend fun getAppDelegate(): AppDelegate = EPApplication.epApp.prepareAppDelegate()

    /**
     * Called once by ViewModelFactory right after construction. It marks the main screen active
     * (onCleared clears the flag), launches the stored user, then collects four flows in child
     * coroutines of one viewModelScope job; transformLatest cancels a handler still running when
     * its flow emits again.
     */
    private fun launchInit() {
        EPApplication.mainViewActive = true

        Log.d(TAG, "launchInit(): " +
                "notificationId: $notificationId\n" +
                "notificationMeeting: $meetingFromNotification\n" +
                "notificationSession: $sessionFromNotification\n" +
                "notificationMeetingRating: $meetingIdRatingFromNotification\n" +
                "notificationChatMessage: $chatMessageFromNotification\n" +
                "notificationPerson: $personFromNotification\n" +
                "paramLinkToOpen: $paramLinkToOpen")

        viewModelScope.launch {
            val delegate = getAppDelegate()
            // userLaunch runs only when a user is already stored.
            delegate.user?.apply {
                delegate.userLaunch(this)
            }

            // Config, account and activation changes each rebuild the menu with startMenuItem as
            // the chooser for when nothing is active.
            delegate.configLiveData.transformLatest(::launchInitConfigTask).launchIn(this)
            delegate.userAccountState.transformLatest(::launchInitUserAccountTask).launchIn(this)
            // Unread counting waits until enableStartNotificationsCounting turns true.
            enableStartNotificationsCounting.transformLatest(::launchInitCountingTask).launchIn(this)
            delegate.activationFlow.transformLatest(::launchInitActivationTask).launchIn(this)
        }
    }

    /**
     * Applies a new intent to this existing model. Every notification field is overwritten from
     * the extras, so ids that are absent become null and the id becomes -1; unlike
     * ViewModelFactory, this happens for any action. The action then sets the menu, type or link
     * parameter, and a start item resolved from the deep link, the notification fields or those
     * parameters is requested through updateMenu with the intent extras plus the item's arguments.
     */
    fun updateIntent(intent: Intent) {
        viewModelScope.launch {
            meetingFromNotification = intent.getLongOptional(NOTIFICATION_MEETING_MAIN_ACTIVITY)
            sessionFromNotification = intent.getLongOptional(NOTIFICATION_SESSION_MAIN_ACTIVITY)
            meetingIdRatingFromNotification = intent.getLongOptional(NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
            chatMessageFromNotification = intent.getStringOptional(NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
            personFromNotification = intent.getLongOptional(NOTIFICATION_PERSON_MAIN_ACTIVITY)
            notificationId = intent.getIntExtra(NOTIFICATION_ID_MAIN_ACTIVITY, -1)

            val arguments = intent.extras ?: Bundle()

            when (intent.action) {
                "action.menu.select" -> paramMenuToSelect = intent.getParcelableExtra(ARG_MENU)
                "open menu type from NOTIFICATION" ->  {
                    paramMenuTypeToSelect = intent.getSerializableExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType
                    Log.d(TAG, "updateIntent: menuTypeToSelect: $paramMenuTypeToSelect")
                }
                "action.user.logout" -> paramMenuToSelect = getAppDelegate().config?.appMenuLogout
                "action.open.link.NOTIFICATION" -> intent.getStringExtra("link to open")?.let { link ->
                    notificationId = intent.getIntOptional(NOTIFICATION_ID_MAIN_ACTIVITY) ?: 0
                    // Here the link's notification id defaults to 0, while other intents leave it
                    // at -1.
                    paramLinkToOpen = NotificationInfo(
                        id = notificationId,
                        uuid = intent.getStringExtra(NOTIFICATION_UUID),
                        link = link,
                        statId = intent.getIntOptional("link.stat.id")
                    )
                    Log.d(TAG, "updateIntent: link to open: $paramLinkToOpen")
                    // paramLinkToOpen is cleared only after it is emitted, so of this run and the
                    // updateMenu call below, the first to reach that point emits the link, once.
                    updateMenu()
                }
                else -> Unit
            }

            // Candidates are the bar and drawer items published so far. Before the first build
            // both lists are empty, so only a deep link or a notification can pick an item, and
            // the menu parameters stay set for a later build.
            val menuList = (navBarMenuItems.value + menuItems.value).map { it.menu }

            // Priority: deep link, then the notification fields (meeting, rating, chat, person,
            // session), then the explicit item, then the menu type.
            val startMenuAction = fromDeeplink() ?: fromNotification(
                meetingFromNotification,
                meetingIdRatingFromNotification,
                chatMessageFromNotification,
                personFromNotification,
                sessionFromNotification) ?: menuStartSelected(menuList, paramMenuToSelect, paramMenuTypeToSelect)

            Log.d(TAG, "#updateIntent# startMenuAction: ${startMenuAction}")

            startMenuAction?.apply {
                // putAll lets the item's own arguments replace extras with the same key.
                arguments.putAll(navData.bundle)

                Log.d(TAG, "#updateIntent# updateMenu() menu: $this, arguments: $arguments")

                // Passed as an explicit selection, so updateMenu selects it even when it is the
                // item already shown.
                updateMenu(menu, arguments)
            }
        }
    }

    /**
     * Collects the unread count in its own viewModelScope coroutine, so it outlives the
     * transformLatest block that started it; without a dbRepository nothing is collected.
     */
    private fun enableNotificationsCounting() {
        viewModelScope.launch {
            getAppDelegate().dbRepository?.unreadNotificationsCount()?.transformLatest(::unreadCountingTask)?.launchIn(this)
        }
    }

    /**
     * The item to open while none is open: from the deep link, the notification or the intent's
     * menu, as in updateIntent. Whichever of the start tasks below builds the menu first uses it.
     */
    private suspend fun startMenuItem(menu: List<ApplicationMenuInterface>): MenuActionContainer? =
        fromDeeplink() ?: fromNotification(
            meetingFromNotification,
            meetingIdRatingFromNotification,
            chatMessageFromNotification,
            personFromNotification,
            sessionFromNotification) ?: menuStartSelected(menu, paramMenuToSelect, paramMenuTypeToSelect)

    // A new config rebuilds the menu.
    private suspend fun launchInitConfigTask(collector: FlowCollector<Unit>, value: Config?) {
        // Stored before updateMenu, whose coroutine reads config when it starts.
        config = value
        updateMenu(callback = ::startMenuItem)
    }

    // The user's account (and with it login, logout and the permissions) changes the menu.
    private suspend fun launchInitUserAccountTask(collector: FlowCollector<Unit>, value: UserAccount?) {
        // The account value is not used: updateMenu reads AppDelegate.instance.user itself, which
        // decides the profile item.
        updateMenu(callback = ::startMenuItem)
    }

    private suspend fun launchInitCountingTask(collector: FlowCollector<Unit>, enable: Boolean) {
        if (enable) enableNotificationsCounting()
    }

    // A pending activation adds the profile menu, and its end removes it.
    private suspend fun launchInitActivationTask(collector: FlowCollector<Unit>, active: Boolean) {
        // active is not used: updateMenu reads activationAction itself.
        updateMenu(callback = ::startMenuItem)
    }

    /**
     * Stores the count as the Notifications badge and rebuilds without a start chooser; bar items
     * read menuBadges during the build, so the new count shows once that build is published.
     */
    private suspend fun unreadCountingTask(collector: FlowCollector<Unit>, count: Int) {
        menuBadges[ApplicationMenuType.Notifications] = count
        updateMenu()
    }

    // Position of the selected item in the drawer and in the bar, null when it isn't there.
    private fun selectedMenuIndex(value: MenuActionContainer?): Int? =
        menuItems.value.indexOfFirst { (it.menu as? ApplicationMenuItemBase)?.id == value?.menu?.id }.takeIf { it >= 0 }

    private fun selectedNavbarMenuIndex(value: MenuActionContainer?): Int? =
        navBarMenuItems.value.indexOfFirst { (it.menu as? ApplicationMenuItemBase)?.id == value?.menu?.id }.takeIf { it >= 0 }

    /**
     * Maps the stored deep link, if there is one, to a menu item with arguments through
     * DeepLinkHelper, using the current user and config.
     */
    private suspend fun fromDeeplink(): MenuActionContainer? {
        val delegate = getAppDelegate()
        val menu = delegate.deepLink?.let {
            DeepLinkHelper.menuFromDeepLink(delegate.user, delegate.config, it)
        }
        Log.d(TAG, "fromDeeplink()# menu: ${menu?.navData?.bundle}")
        return menu
    }

    /**
     * Picks the menu for the first non-null id in the order meeting, rating, chat, person,
     * session; the parameters shadow the fields of the same names. It only chooses the menu and
     * clears nothing, while menuAction later adds the ids as arguments. Example: with both a chat
     * message and a person id set, the result is appMenuMessages. A session id opens the schedule,
     * the team schedule or the sessions list, whichever the config has first.
     */
    private suspend fun fromNotification(
        meetingFromNotification: Long?,
        meetingIdRatingFromNotification: Long?,
        chatMessageFromNotification: String?,
        personFromNotification: Long?,
        sessionIdFromNotification: Long?
    ): MenuActionContainer? {

        val config = getAppDelegate().config

        val menu = when {
            meetingFromNotification != null -> config?.appMenuSchedule ?: config?.appMenuTeamSchedule
            meetingIdRatingFromNotification != null -> config?.appMenuSchedule ?: config?.appMenuTeamSchedule
            chatMessageFromNotification != null -> config?.appMenuMessages
            personFromNotification != null -> config?.appMenuParticipants
            sessionIdFromNotification != null -> config?.run { appMenuSchedule ?: appMenuTeamSchedule ?: appMenuSessions }
            else -> null
        }?.also {
            Log.d(TAG, "fromNotification# $it")
        }

        return menu?.let { MenuActionContainer(it) }
    }

    /**
     * Adds notification and user data to the item's navigation bundle by menu type and nulls each
     * notification field it uses, so an id reaches a screen once; ids for types that are not
     * opened stay pending. It writes into menu.navData.bundle and returns the same container.
     */
    private suspend fun menuAction(menu: MenuActionContainer): MenuActionContainer {
        val delegate = getAppDelegate()
        val arguments = when (menu.menu.menuType) {
            // With a pending session id the pager opens that session with the notification id;
            // with none, no arguments are added.
            ApplicationMenuType.SessionsPager -> sessionFromNotification?.let {
                sessionFromNotification = null
                SessionPagerFragment.bundleForNotificationSessionById(
                    notificationId = this.notificationId,
                    sessionId = it
                )
            }

            // AppDeepLink
            ApplicationMenuType.Schedule, ApplicationMenuType.TeamSchedule -> bundleOf().also {
                (delegate.deepLink as? DeepLinkInvite)?.info?.let { info ->
                    it.putAll(bundleOf(
                        SchedulePagerFragment.ARG_INVITE_SESSION to info)
                    )
                }
                // One schedule bundle can collect an invite, a meeting, a rating and a session
                // together, each with the same notification id; with none of them, the bundle
                // stays empty.
                meetingFromNotification?.let { meeting ->
                    meetingFromNotification = null
                    it.putAll(SchedulePagerFragment.bundleForShowMeeting(meeting))
                    it.putAll(bundleOf(SchedulePagerFragment.ARG_NOTIFICATION_ID to notificationId))
                }

                meetingIdRatingFromNotification?.let { meetingRating ->
                    meetingIdRatingFromNotification = null
                    it.putAll(
                        bundleOf(
                            SchedulePagerFragment.ARG_MEETING_RATING to meetingRating,
                            SchedulePagerFragment.ARG_NOTIFICATION_ID to notificationId
                        )
                    )
                }

                sessionFromNotification?.let { session ->
                    sessionFromNotification = null
                    it.putAll(
                        bundleOf(
                            SchedulePagerFragment.ARG_SESSION to session,
                            SchedulePagerFragment.ARG_NOTIFICATION_ID to notificationId
                        )
                    )
                }
            }

            ApplicationMenuType.FavoriteProducts -> bundleOf(ProductsListFragment.TAG_ARGUMENT_FAVORITE to true)
            // Filters products by the user's exhibitor id as a Long; without an exhibitor no
            // arguments are added.
            ApplicationMenuType.ExhibitorProducts -> delegate
                .user
                ?.person
                ?.exhibitor
                ?.let { bundleOf(ProductsListFragment.TAG_ARGUMENT_EXHIBITOR to it.toLong()) }

            ApplicationMenuType.BriefCase ->
                bundleOf(ContentsListFragment.TAG_ISFAVORITE to true)

            ApplicationMenuType.Messages ->
                chatMessageFromNotification?.let {
                    chatMessageFromNotification = null
                    bundleOf(
                        WsChatListFragment.ARG_MESSAGE to it,
                        WsChatListFragment.ARG_NOTIFICATION_ID to notificationId
                    )
                }
            // Visitors and Exhibitors both consume personFromNotification under different keys;
            // whichever of them opens first takes it.
            ApplicationMenuType.Visitors ->
                personFromNotification?.let {
                    personFromNotification = null
                    bundleOf(
                        PersonsListFragment.ARG_PERSON to it,
                        PersonsListFragment.ARG_NOTIFICATION_ID to notificationId
                    )
                }
            ApplicationMenuType.Exhibitors -> {
                personFromNotification?.let {
                    personFromNotification = null
                    bundleOf(
                        ExhibitorsListFragment.ARG_NOTIFICATION_PERSON_ACCOUNT to it,
                        ExhibitorsListFragment.ARG_NOTIFICATION_ID to notificationId
                    )
                }
            }
            else -> null
        }

        // Keys set here overwrite the same keys in the item's bundle.
        arguments?.let {
            menu.navData.bundle.putAll(it)
        }

        return menu
    }

    /**
     * Runs menuAction on the background dispatcher; the selectedMenuItem setter calls it before
     * posting menuAction.
     */
    internal suspend fun menuActionContainer(menu: MenuActionContainer) = withContext(contextDefault) {
        menuAction(menu)
    }

    /**
     * An explicit item is used only when the list holds an item of the same menuType, not
     * necessarily the same id, and the container then wraps the requested item itself; otherwise
     * the first item of the requested type is used. Each parameter is cleared only when it is
     * used, so one not found stays for later builds. A null list matches nothing.
     */
    private fun menuStartSelected(
        menu: List<ApplicationMenuInterface>?,
        menuToSelect: ApplicationMenuItemBase?,
        menuTypeToSelect: ApplicationMenuType?
    ): MenuActionContainer? {

        menuToSelect
            ?.takeIf { menuToSelect -> menu?.any { it is ApplicationMenuItemBase && it.menuType == menuToSelect.menuType } ?: false }
            ?.let { item ->
                Log.d(TAG, "menuStartSelected-> $item")
                paramMenuToSelect = null
                return MenuActionContainer(item)
            }

        val item = menuTypeToSelect?.let { selectedMenuType ->
            (menu?.find { it is ApplicationMenuItemBase && it.menuType == selectedMenuType }
                as? ApplicationMenuItemBase)
                ?.also {
                    paramMenuTypeToSelect = null
                }
        }
        return item?.let { MenuActionContainer(it) }
    }

    /**
     * Starts one rebuild. A requested item is stored in pendingSelection before launching, so a
     * run started later, which replaces this one, still reads it.
     */
    private fun updateMenu(
        selectMenu: ApplicationMenuItemBase? = null,
        arguments: Bundle? = null,
        callback: suspend (List<ApplicationMenuInterface>) -> MenuActionContainer? = { null }
    ) {
        if (selectMenu != null) pendingSelection = selectMenu to arguments
        viewModelScope.launch {
            val selection = pendingSelection
            val selectMenu = selection?.first
            val arguments = selection?.second
            // Inputs are captured when the run starts; later changes affect only later runs.
            val signature = menuColorSignature
            val config = config
            val user = AppDelegate.instance.user

            val menuListPair = controlledMenuPrepare.cancelPreviousThenRun {
                preparedMenuItems(config)
            }

            // While an activation is pending and a user exists, the profile item is forced active:
            // the company profile for exhibitors, the user profile otherwise.
            val activationAction = AppDelegate.instance.activationAction
            val currentProfile = user?.takeIf { activationAction != null }?.run {
                if (isExhibitor()) config?.appMenuCompanyProfile
                else config?.appMenuUserProfile
            }

            val result = controlledMenuUpdate.cancelPreviousThenRun {
                updateMenuResultTask(
                    menuListPair = menuListPair,
                    currentProfile = currentProfile,
                    selectMenu = selectMenu,
                    arguments = arguments,
                    callback = callback,
                    menuColorSignature = signature
                )
            }

            // The identity check keeps a pair that a later updateMenu call stored meanwhile.
            if (pendingSelection === selection) pendingSelection = null
            // Lists are published before the selection so the setter's index lookups use them.
            _navBarMenuItems.value = result.navList
            _menuItems.value = result.menuList

            // A pending link takes this run: it is emitted and its notification marked read when
            // the link is not empty, an empty link is dropped, and the selection stays unchanged.
            paramLinkToOpen?.also {
                Log.wtf(TAG, "LinkLinkLink#MVM ${it.link}")
                if (it.link.isNotEmpty()) {
                    _actionFromNotification.value = SingleEventInfo(ActionFromNotification.OpenLink(it.link, it.statId))
                    AppDelegate.instance.markNotificationRead(it.id, it.uuid)
                }
                paramLinkToOpen = null
            } ?: run {
                // The shown item is selected again only when asked for or replaced: a rebuilt menu
                // leaves it with the arguments it was opened with (a notification's).
                if (selectMenu != null || result.selectedMenu != selectedMenuItem?.menu) {
                    result.selectedMenu?.let {
                        val selectedMenu = MenuActionContainer(menu = it)
                        // The build's arguments are merged into the item's own bundle; example: a
                        // schedule item chosen by updateIntent for a meeting opens with its bundle
                        // plus the meeting keys.
                        selectedMenu.navData.bundle.putAll(result.argumentsUpdated)
                        selectedMenuItem = selectedMenu

                        // The first selection starts unread counting.
                        enableStartNotificationsCounting.value = true
                    }
                }
            }

            // A deferred WebView item is announced even when a link took this run.
            result.browserMenu?.webViewUrl?.let {
                _browserLink.value = SingleEventInfo(it)
            }

            // Hands the delegate what unionMenuItems derives from this build, computed off the
            // main thread.
            getAppDelegate().setAvailableMenuList(
                withContext(Dispatchers.Default) {
                    unionMenuItems(result)
                }
            )
        }
    }

    /**
     * Computes one build without writing any flow: the active item, the arguments to open it with,
     * the drawer list from menuListColorable and the bar list. It reads selectedMenuItem and
     * menuBadges as they are during the build.
     */
    @WorkerThread
    suspend fun updateMenuResultTask(
        menuListPair : Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
        currentProfile: ApplicationMenuItemBase?,
        selectMenu : ApplicationMenuItemBase?,
        arguments: Bundle?,
        callback: suspend (menu: List<ApplicationMenuInterface>) -> MenuActionContainer?,
        menuColorSignature: Long
    ) : UpdateMenuContainer {
        val providerMenu = menuListPair
        val commonColor = menuColorSignature

        val selectedBarItem = selectedMenuItem?.menu

        // The active menu is dropped when it is not present in the current menu list
        val item = (providerMenu?.first ?: listOf()) + (providerMenu?.second ?: listOf())

        // Priority: the pending-activation profile, then the requested item, then the current
        // selection. Example: with Messages selected and no request, Messages stays active as long
        // as its id is in either list.
        var activeMenu: ApplicationMenuItemBase? = currentProfile ?: selectMenu ?: selectedMenuItem?.menu
        activeMenu = if (item.any{ it is ApplicationMenuItemBase && it.id == activeMenu?.id }) activeMenu else null

        var pendingWebViewOpen: WebViewMenuItem? = null

        // Relative menu logic
        if (activeMenu?.menuType == ApplicationMenuType.WebView){
            // Non navigative menu should be migrated to relative menu
            (activeMenu as? WebViewMenuItem)?.let {wvMenu ->
                if (wvMenu.webView == true) {
                    // A WebView item with webView true is not selected: it is returned as
                    // browserMenu, and the item selected before stays active; if there was none,
                    // the fallback below chooses.
                    pendingWebViewOpen = wvMenu
                    activeMenu = selectedBarItem
                }
            }
        }

        // The argument bundle wins over the menu's own bundle, the bundle of the item that stays
        // active when a WebView entry is deferred. It is never null, so later putAll writes into
        // whichever object was chosen, including the caller's.
        val intentData = arguments ?: activeMenu?.bundle ?: Bundle()

        // The provider has no active menu yet chose own
        if (activeMenu == null)
            // Fallback chain: the callback's start item, then the first item of the list that
            // feeds the bar, then the first of the other list; the chosen item's arguments join
            // intentData. With the default callback, a build with nothing active selects the first
            // bar item.
            activeMenu = (callback(item) ?: withContext(contextDefault) {
                providerMenu?.second?.filterIsInstance<ApplicationMenuItemBase>()?.firstOrNull()?.let {
                    MenuActionContainer(it)
                }
            } ?: withContext(contextDefault) {
                providerMenu?.first?.filterIsInstance<ApplicationMenuItemBase>()?.firstOrNull()?.let {
                    MenuActionContainer(it)
                }
            })?.also {
                intentData.putAll(it.navData.bundle)
            }?.menu

        // menuListColorable sets this flag, which becomes the last argument of the hamburger entry
        // appended to the bar.
        val showMoreKey = Ref.BooleanRef()

        val hamburgerMenu = withContext(contextDefault) {
            // activeMenu is handed over in a new ObjectRef that is not read back, so a change to
            // it inside does not alter activeMenu here.
            menuListColorable(providerMenu, Ref.ObjectRef<ApplicationMenuItemBase?>().apply { element = activeMenu }, showMoreKey, commonColor, this@MainViewModel)
        }

        val barMenu = withContext(Dispatchers.Default) {
            // Bar items come only from the second list, sorted with
            // BottomNavigationOrderComparator; the one whose id equals the active item's is
            // selected, and each gets its type's badge or 0.
            providerMenu?.second?.filterIsInstance<ApplicationMenuItemBase>()?.sortedWith(BottomNavigationOrderComparator())?.map { menuBase ->
                MenuItemContainer(
                    menu = menuBase,
                    color = commonColor,
                    selected = activeMenu?.id == menuBase.id,
                    badge = menuBase.menuType?.let { menuBadges[it] } ?: 0
                )
            }?.toMutableList()
        } ?: mutableListOf()

        // The hamburger entry is always last, even when the second list is empty or missing.
        barMenu.add(MenuItemContainer(ApplicationMenuSystemHamburger, commonColor, showMoreKey.element))

        return UpdateMenuContainer(
            menuList = hamburgerMenu,
            navList = barMenu,
            unionList = item,
            selectedMenu = activeMenu,
            argumentsUpdated = intentData,
            browserMenu = pendingWebViewOpen
        )

    }

    /**
     * Selection request from the screen. It runs a full rebuild, so an item in neither list is
     * replaced by the fallback choice, and a WebView item with webView true is announced through
     * browserLink instead of being selected.
     */
    fun selectMenu(menu: ApplicationMenuItemBase, arguments: Bundle?) {
        Log.d(TAG, "#selectMenu# updateMenu() menu: ${menu.menuType}, arguments: $arguments")
        updateMenu(menu, arguments)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the flag set in launchInit.
        EPApplication.mainViewActive = false
    }

    /**
     * Builds MainViewModel from the activity's intent and starts it with launchInit. The activity
     * reference is dropped after the first create, so a second create builds a model with no
     * intent data.
     */
    class ViewModelFactory(_activity: MainActivity): ViewModelProvider.Factory {
        private var activity: MainActivity? = _activity

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "activity intent action: ${activity?.intent?.action}")

            var meetingFromNotification: Long? = null
            var sessionFromNotification: Long? = null
            var meetingIdRatingFromNotification: Long? = null
            var chatMessageFromNotification: String? = null
            var personFromNotification: Long? = null
            var notificationId: Int? = null
            var paramMenuToSelect: ApplicationMenuItemBase? = null
            var paramMenuTypeToSelect: ApplicationMenuType? = null
            var paramLinkToOpen: NotificationInfo? = null

            activity?.intent?.apply {
                // Unlike updateIntent, notification ids are read only for the NOTIFICATION action,
                // and the logout action is not handled here.
                when(action) {
                    "action.menu.select" ->  paramMenuToSelect = getParcelableExtra(ARG_MENU)
                    "open menu type from NOTIFICATION" -> {
                        paramMenuTypeToSelect = getSerializableExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType
                        Log.d(TAG, "ViewModelFactory: menuTypeToSelect: $paramMenuTypeToSelect")
                    }
                    "action.open.link.NOTIFICATION" -> {
                        getStringExtra("link to open")?.apply {
                            // A link's notification id defaults to 0 here; for every other action
                            // the constructor call falls back to -1.
                            notificationId = getIntOptional(NOTIFICATION_ID_MAIN_ACTIVITY) ?: 0
                            paramLinkToOpen = NotificationInfo(
                                id = notificationId!!,
                                uuid = getStringExtra(NOTIFICATION_UUID),
                                link = this,
                                statId = getIntOptional("link.stat.id")
                            )
                            Log.d(TAG, "ViewModelFactory: link to open: $paramLinkToOpen")
                        }
                    }
                    "NOTIFICATION" -> {
                        meetingFromNotification = getLongOptional(NOTIFICATION_MEETING_MAIN_ACTIVITY)
                        sessionFromNotification = getLongOptional(NOTIFICATION_SESSION_MAIN_ACTIVITY)
                        meetingIdRatingFromNotification = getLongOptional(NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
                        chatMessageFromNotification = getStringOptional(NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
                        personFromNotification = getLongOptional(NOTIFICATION_PERSON_MAIN_ACTIVITY)
                        notificationId = getIntExtra(NOTIFICATION_ID_MAIN_ACTIVITY, -1)
                    }
                    else -> Unit
                }
            }
            activity = null
            val model = MainViewModel(
                notificationId = notificationId ?: -1,
                meetingFromNotification = meetingFromNotification,
                sessionFromNotification = sessionFromNotification,
                meetingIdRatingFromNotification = meetingIdRatingFromNotification,
                chatMessageFromNotification = chatMessageFromNotification,
                personFromNotification = personFromNotification,
                paramMenuToSelect = paramMenuToSelect,
                paramMenuTypeToSelect = paramMenuTypeToSelect,
                paramLinkToOpen = paramLinkToOpen
            ).apply {
                launchInit()
            }
            if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
    }
}

// The HTTP status of a failed request, null for other errors.
private val Throwable.statusCodePlatform: Int?
    get() = (this as? HttpException)?.code()
