/*
 * Runs the main screen: an end-side drawer menu, a bottom menu bar and one content fragment that
 * is swapped as selections arrive. Drawer, bottom-bar and navigation-bar taps go to
 * MainViewModel.selectMenu, and onNewIntent also hands each incoming intent to the view model. The
 * view model's menu actions, notification actions, browser links and screen-block flag are
 * observed in onCreate. They become fragment replacements, activity launches, Custom Tabs or exits
 * to login and event choice. Companion builders create the intents that notifications and other
 * screens use to reach this activity, and back presses open the drawer before offering to quit.
 */
package com.teldelor.demo.main

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity.END
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityMainBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.floorplan.floorPlanVisiglobe.FloorPlanRenlevexFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.interfaces.RequestPermissionListener
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.menu.MainMenuFragment
import com.teldelor.demo.main.menu.MenuBottomFragment
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.demo.tools.utils.links.LocalLinkFabric
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.equalBundle
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.openInIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.navigation.Navigation

/**
 * Acts as the listener for dialog results, permission requests, navigation-bar and bottom-bar
 * selections, so those components call back into this activity directly.
 */
class MainActivity : BaseCheckAuthActivity(), AlertDialogFragment.AlertDialogListener, DrawerControllerEnableMenuInterface,
    RequestPermissionListener, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener, MenuBottomFragment.MenuBarInteraction {

    /**
     * Built by MainViewModel.ViewModelFactory with this activity as its argument; the androidx
     * viewModels delegate keeps the same instance across configuration changes.
     */
    private val viewModel by viewModels<MainViewModel> { MainViewModel.ViewModelFactory(this) }
    private val binding: ActivityMainBinding by activityBinding(R.layout.activity_main)

    private var serviceConnection: ServiceConnection? = null
    private var hamburgerMenu: MenuItem? = null
    /**
     * Looked up by a navigation item's order in onNavigationItemSelected; while it is null or
     * shorter than that order, the selection does nothing.
     */
    private var navBarMenuList: List<MenuItemContainer>? = null
    private val navController by lazy { Navigation.findNavController(this, R.id.navFragment) }

    private var currentFragmentTitle: String? = null
    private val toUpperConfig: TitleMenuUppercase = AppDelegate.instance.commonSettings.titleUppercase
    private val badgeColorBg by lazy {
        ContextCompat.getColor(this, R.color.badge_background)
    }

    private var isServiceBounded = false
    /**
     * Checked in onNavigationItemSelected: a tap on an item with the same id only closes the
     * drawer instead of selecting the menu again.
     */
    private var lastMenuItem: MenuItem? = null
    private var synchroService: SynchroBoundedService? = null
    /**
     * Set when a back press opens the drawer; a second back press while the drawer is still open
     * shows the exit dialog. Any drawer close clears it.
     */
    private var readyToCloseApp: Boolean = false
    /**
     * Pending callback from requestWriteExternalPermission; it runs only if every permission in
     * the next non-empty REQUEST_PERMISSIONS result was counted as granted, and is dropped after
     * that result either way.
     */
    private var onRequestFinish: (() -> Unit)? = null
    /**
     * Notified when a CAMERA grant arrives in a REQUEST_PERMISSIONS result, then cleared so it is
     * told at most once.
     */
    private var onCameraPermissionListener: OnCameraPermissionInterface? = null
    /**
     * Cleared before this screen is left through logout or event choice.
     */
    private var enableStartPeriodicSynchro = true

    override fun updateColors() {
        super.updateColors()
    }

    /**
     * The flag is cleared and this activity finished before AppDelegate starts the event-choice
     * launch.
     */
    private fun chooseEvent() {
        enableStartPeriodicSynchro = false
        finish()
        AppDelegate.instance.chooseEventLaunchActivity()
    }

    private fun exit() {
        // create() returns the dialog itself, so the setters below configure the dialog, and the
        // No listener can dismiss it directly while Yes finishes the activity.
        val builder = AlertDialog.Builder(this).create()
        builder.setTitle("Exit")
        builder.setMessage(getString(R.string.confirm_quit))
        builder.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes)
        ) { _, _ -> finish() }
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no)
        ) { _, _ -> builder.dismiss() }

        builder.setIcon(R.mipmap.ic_launcher)

        builder.show()
    }

    /**
     * Order matters: a non-empty MapsPeople key wins even when a Renlevex entry exists for this
     * event. With no current event the id becomes 0, so only a Renlevex entry whose event is 0
     * would match, and otherwise the widget is used.
     */
    private fun getFloorPlanFragment(): Class<out Fragment> {
        val event = AppDelegate.instance.event?.id ?: 0L
        val apiKey = AppDelegate.instance.config?.floorPlanConfig?.mapsPeople?.apiKey

        return when {
            !apiKey.isNullOrEmpty() -> {
                FloorPlanMIFragment::class.java
            }
            // any on a null list gives null, and the == true comparison turns that into false, so
            // a missing floor-plan setting falls through to the widget.
            AppDelegate.instance.commonSettings.floorPlan?.renleVex?.any { it.event == event } == true -> {
                FloorPlanRenlevexFragment::class.java
            }
            else -> {
                WidgetFloorPlanFragment::class.java
            }
        }
    }

    /**
     * Ends the user session through AppDelegate; the launch screen is reopened only when the
     * config enables login at start, otherwise this activity stays open.
     */
    private fun logOut() {
        enableStartPeriodicSynchro = false
        AppDelegate.instance.userStop()

        val config = AppDelegate.instance.config

        // A missing config counts as login at start being disabled.
        if (config?.startLoginEnable == true) {
            startLaunchActivity()
        }
    }

    private fun onCriticalUpdate() {
        // The dialog is tagged TAG_DIALOG_FRAGMENT_UPDATE so onConfirm opens the store page and
        // onAlertDialogDismiss finishes this activity for this dialog alone.
        AlertDialogFragment.newInstance(this, R.string.dialog_critical_update, null, null, R.string.dialog_update_button, null, false, 0, false).show(supportFragmentManager, TAG_DIALOG_FRAGMENT_UPDATE)
    }

    private fun tryToStartServiceSynchronization() {
    }

    /**
     * Opens the link in a Custom Tab whose default toolbar color is ColorManager.color1.
     */
    private fun openCustomTab(link: String) {
        val uri = Uri.parse(link)// Set default UI elements for all the Custom Tabs
        val intentBuilder = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(ColorManager.color1).build())
            .build()

        // build() above already produced a CustomTabsIntent, so launchUrl starts the tab from this
        // activity.
        intentBuilder.launchUrl(this, uri)
    }

    /**
     * Replaces the content fragment unless the current one has the same class and equal arguments.
     * Example: choosing a schedule menu while a schedule fragment with an equal bundle is shown
     * only closes the drawer; with a different date bundle a fresh instance replaces it. The
     * toolbar title is set even when navData has no fragment class.
     */
    private fun showActionFragment(menuAction: MenuActionContainer) {
        menuAction.navData.actionFragment?.let { fragment ->
            val prevFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_CURRENT)

            // False when no fragment carries the current tag.
            val equalsFragments = prevFragment?.run { fragment == prevFragment::class.java }  ?: false
            // Arguments are compared only when the classes match; a current fragment without
            // arguments never counts as equal.
            val equalsBundle = equalsFragments && prevFragment?.arguments?.run { equalBundle(menuAction.navData.bundle) } == true

            if (prevFragment == null || !equalsBundle) {
                // Floor-plan entries ignore the configured class and use the one chosen by
                // getFloorPlanFragment; every other menu type keeps navData's class.
                val actual = when (menuAction.menu.menuType) {
                    ApplicationMenuType.Floorplan -> getFloorPlanFragment()
                    else -> null
                } ?: fragment

                // Created by class name through the manager's fragment factory, so that factory
                // decides how the class is constructed.
                val newFragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    actual.name
                )

                newFragment.arguments = menuAction.navData.bundle

                val ft = supportFragmentManager.beginTransaction()
                // Tagging with FRAGMENT_TAG_CURRENT lets the next call find this fragment for the
                // comparison above.
                ft.replace(R.id.navFragment, newFragment, FRAGMENT_TAG_CURRENT)
                // commit() schedules the transaction, so the new fragment is attached on a later
                // pass of the main thread rather than immediately.
                ft.commit()
            }

            // A selection made from the drawer closes it once the content is set.
            if (binding.drawerLayout.isDrawerOpen(END)) {
                binding.drawerLayout.closeDrawer(END)
            }
        }

        // fromHtml lets menu titles carry markup; a null title clears the toolbar title.
        supportActionBar?.setTitle(menuAction.menu.title?.let { fromHtml(it) })
    }

    /**
     * needLogin is forwarded as TAG_START_LOGIN: true for the Login menu, false for logout and
     * unauthorized access.
     */
    private fun startLaunchActivity(needLogin: Boolean = false) {
        finish()
        val intent = Intent(this, LaunchActivity::class.java)
        intent.putExtra(LaunchActivity.TAG_START_LOGIN, needLogin)
        // NEW_TASK with CLEAR_TOP starts the launch screen in its task and drops activities above
        // an existing instance of it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // A negative request code delivers no result, which fits since this activity has already
        // finished.
        startActivityForResult(intent, -1, null)
    }

    /**
     * After a meeting is created elsewhere, the schedule menu (or the team schedule when no
     * schedule menu exists) is reopened with the meeting date, and the shared action is reset to
     * None so it does not fire again.
     */
    override fun handleStackFinishAction(action: FinishStackActivityAction) {
        when (action) {
            is FinishStackActivityAction.MeetingCreated -> {
                AppDelegate.instance.config?.apply {
                    var menu: ApplicationMenuItemBase? = appMenuSchedule
                    if (menu == null) {
                        menu = this.appMenuTeamSchedule
                    }

                    menu?.run {
                        val bundle = bundleOf()

                        // Without a date the schedule opens with an empty bundle.
                        val dateFrom = action.date
                        dateFrom?.apply {
                            bundle.putAll(SchedulePagerFragment.bundleForShowMeetingsForDate(dateFrom, true))
                        }

                        // Goes through openMenu, which restarts this activity with SINGLE_TOP so
                        // an existing instance receives the selection in onNewIntent.
                        openMenu(this@MainActivity, menu, ApplicationMenuType.SessionsPager, bundle)
                    }
                }
                // Reset even when there is no config or no schedule menu.
                AppDelegate.instance.finishStackActivitiesAction.value = FinishStackActivityAction.None
            }
            FinishStackActivityAction.None -> {

            }
        }
    }

    /**
     * The options menu is hidden while the drawer is open; the drawer callbacks call
     * invalidateOptionsMenu so this is asked again.
     */
    override fun hideOptionsMenu(): Boolean {
        return binding.drawerLayout.isDrawerOpen(END)
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        when (dialog.tag) {
            // Dismissing the critical-update dialog finishes this activity.
            TAG_DIALOG_FRAGMENT_UPDATE -> finish()
        }
    }

    override fun onBackPressed() {
        // While a pending activation or a deep link carries activation info, back presses are
        // swallowed entirely.
        (AppDelegate.instance.activationAction ?: AppDelegate.instance.deepLink)?.apply {
            if (activationInfo != null)
                return
        }

        // The first back press opens the drawer and arms readyToCloseApp; a second press with the
        // drawer still open shows the exit dialog and closes the drawer. Opening the drawer by
        // hand leaves the flag false, so back then only closes it.
        if (binding.drawerLayout.isDrawerOpen(END)) {
            if (readyToCloseApp) {
                readyToCloseApp = false
                exit()
            }
            binding.drawerLayout.closeDrawer(END)
        } else {
            readyToCloseApp = true
            binding.drawerLayout.openDrawer(END)
        }
    }

    override fun onConfirm(dialog: androidx.fragment.app.DialogFragment, confirm: Boolean, text: String?) {
        when (dialog.tag) {
            // Confirming the update dialog opens the store listing through openInIntent; the
            // confirm flag and text are not checked.
            TAG_DIALOG_FRAGMENT_UPDATE -> openInIntent(Uri.parse("market://details?id=com.example.eventapp"), this)
        }
    }

    /**
     * The toolbar is installed before the drawer toggle uses the action bar, menu fragments are
     * added only when absent, and the LiveData observers are registered last so they drive
     * navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDelegate.instance.analyticManager.sendTimingAnalytic("/main")
        window.setAllowEnterTransitionOverlap(false)
        window.setAllowReturnTransitionOverlap(false)

        setSupportActionBar(binding.toolbar)
        // Storage permission is checked early under REQUEST_PERMISSIONS; a result comes back in
        // onRequestPermissionsResult.
        AppDelegate.instance.checkStoragePermissionGranted(this, REQUEST_PERMISSIONS)

        // On recreation the fragment manager restores the tagged menu fragments, so adding them
        // again would show duplicates.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MENU) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.menu_container_view, MainMenuFragment(), TAG_FRAGMENT_MENU)
                .commit()
        }

        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_MENU_BOTTOM) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.menu_bottom_container, MenuBottomFragment(), TAG_FRAGMENT_MENU_BOTTOM)
                .commit()
        }

        // Drawer toggle updates the toolbar title and hides the keyboard on open/close
        binding.drawerLayout.apply {
            val toggle = object : ActionBarDrawerToggle(
                this@MainActivity, binding.drawerLayout, null, R.string.drawer_open, R.string.title_activity_launch
            ) {
                override fun onDrawerClosed(drawerView: View) {
                    readyToCloseApp = false
                    // Closing restores the selected menu's title and clears readyToCloseApp so a
                    // later back press reopens the drawer rather than exiting.
                    supportActionBar?.setTitle(viewModel.selectedMenuItem?.menu?.title?.let { fromHtml(it) })
                    hideKeyboard(binding.root)
                    invalidateOptionsMenu()
                }

                override fun onDrawerOpened(drawerView: View) {
                    hideKeyboard(binding.root)
                    invalidateOptionsMenu()
                    // While the drawer is open the toolbar shows the current event's title
                    // instead.
                    supportActionBar?.setTitle(
                        AppDelegate.instance.event?.title?.let { fromHtml(it) }?.toString()
                    )
                }
            }

            addDrawerListener(toggle)
            // syncState aligns the toggle with the drawer's current open or closed state.
            toggle.syncState()
        }

        lifecycleScope.launchWhenCreated {
            viewModel.blockScreen.onEach {
                // A true blockScreen value disables the root view; the collection runs in
                // lifecycleScope and ends when the activity is destroyed.
                binding.root.isEnabled = !it
            }.launchIn(this)
        }

        viewModel.actionFromNotification.observe(this) {
            // Returns early when the event holds no pending action.
            val notificationAction = it?.infoOrNull ?: return@observe

            when (notificationAction) {
                is ActionFromNotification.Account -> {
                    // Exhibitor owners open the exhibitor profile by account id; speakers and
                    // moderators open the speaker profile; every other account opens the contact
                    // screen by the notification account's id.
                    when (notificationAction.account.account.exhibitorRole) {
                        ExhibitorRole.Owner -> ExhibitorProfileActivity.showExhibitorProfileByAccountId(this, notificationAction.account.accountId)
                        else -> {
                            if (!(notificationAction.account.isSpeaker || notificationAction.account.account.isModerator)) {
                                with(EditContactActivity) { showProfileBy(notificationAction.account.id) }
                            } else {
                                SpeakerProfileActivity.startSpeakerProfile(
                                    this,
                                    notificationAction.account,
                                    isModerator = notificationAction.account.account.isModerator,
                                )
                            }
                        }
                    }
                }
                is ActionFromNotification.Meeting -> {
                }
                is ActionFromNotification.OpenLink -> {
                    // The event web URL is passed with the link and stat id; it is null when no
                    // event is loaded.
                    LocalLinkFabric.openNotificationLink(this, AppDelegate.instance.event?.webUrl, notificationAction.link, notificationAction.statId)
                }
            }
        }

        viewModel.menuAction.observe(this) {
            // An already handled event is ignored. Logout, Login and ChooseEvent
            // leave this screen, and all other menu types show a fragment.
            val menuAction = it?.infoOrNull ?: return@observe

            when (menuAction.menu.menuType) {
                ApplicationMenuType.Logout -> logOut()
                ApplicationMenuType.Login -> startLaunchActivity(true)
                ApplicationMenuType.ChooseEvent -> chooseEvent()
                else -> showActionFragment(menuAction)
            }
        }

        viewModel.browserLink.observe(this) {
            val link =  it?.infoOrNull ?: return@observe
            // Links published by the view model open in a Custom Tab.
            openCustomTab(link)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The state is logged to Crashlytics before acting: a critical update shows the update dialog,
     * unauthorized access returns to the launch screen without the login flag, and None does
     * nothing.
     */
    override fun onFinishByState(state: FinishActivitiesState) {
        FirebaseCrashlytics.getInstance().log(this.toString() + " -> onFinishByState(" + state)

        when (state) {
            is FinishActivitiesState.CriticalUpdate -> onCriticalUpdate()
            is FinishActivitiesState.None -> {}
            is FinishActivitiesState.UnAuthorizedAccess -> startLaunchActivity()
        }
    }

    /**
     * Item id 0 stands for the hamburger entry and toggles the drawer. Other items are mapped to
     * navBarMenuList by their order, and a tap on lastMenuItem's id only closes the drawer.
     * Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 0) { // hamburger case
            if (binding.drawerLayout.isDrawerOpen(END)) {
                binding.drawerLayout.closeDrawer(END)
            } else {
                binding.drawerLayout.openDrawer(END)
            }
        } else if (!(lastMenuItem != null && item.itemId == lastMenuItem?.itemId)) {
            (navBarMenuList?.getOrNull(item.order)?.menu as? ApplicationMenuItemBase)?.apply {
                viewModel.selectMenu(this, null)
            }
        } else {
            binding.drawerLayout.closeDrawer(END)
        }

        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents from openMenu, selectMenu and the notification builders reach an existing
        // instance here and are handed to the view model.
        viewModel.updateIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Storage grants and a camera grant are counted per permission. Example: read and write
     * storage both granted gives 2 of 2, so onRequestFinish runs; one denied gives 1 of 2 and the
     * callback is dropped without running.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                var grantedCount = 0
                for ((i, permission) in permissions.withIndex()) {
                    when (permission) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                                grantedCount++
                            }
                        }
                        Manifest.permission.CAMERA ->
                            if (onCameraPermissionListener != null) {
                                if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                                    onCameraPermissionListener?.didCameraPermissionAccepted(true)
                                    onCameraPermissionListener = null
                                    grantedCount++
                                }
                            }
                    }
                }

                // Report completion once all results are counted
                if (permissions.isNotEmpty()) {
                    if (grantedCount == permissions.size) {
                        onRequestFinish?.invoke()
                    }

                    onRequestFinish = null
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The hamburger case is checked first, so it wins if that type is also an
     * ApplicationMenuItemBase; a normal menu closes an open drawer before selecting through the
     * view model, and other item types are ignored.
     */
    override fun onSelectBottomBarMenu(item: MenuItemContainer) {
        when (val menuItem = item.menu) {
            is ApplicationMenuSystemHamburger -> {
                if (binding.drawerLayout.isDrawerOpen(END)) {
                    binding.drawerLayout.closeDrawer(END)
                } else {
                    binding.drawerLayout.openDrawer(END)
                }
            }
            is ApplicationMenuItemBase -> {
                if (binding.drawerLayout.isDrawerOpen(END)) {
                    binding.drawerLayout.closeDrawer(END)
                }

                viewModel.selectMenu(menuItem, null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        tryToStartServiceSynchronization()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * When storage is already granted the callback runs at once; otherwise it is stored for
     * onRequestPermissionsResult, and a second call before the result replaces the first callback.
     */
    override fun requestWriteExternalPermission(onFinish: () -> Unit) {
        if (AppDelegate.instance.checkStoragePermissionGranted(this, REQUEST_PERMISSIONS)) {
            onFinish()
        } else {
            onRequestFinish = onFinish
        }
    }

    /**
     * Implemented by screens that need the camera; told once when a camera grant arrives in this
     * activity's permission result.
     */
    interface OnCameraPermissionInterface {
        fun didCameraPermissionAccepted(accepted: Boolean)
    }

    companion object {
        private const val TAG_FRAGMENT_MENU = "menu.fragment"
        private const val TAG_FRAGMENT_MENU_BOTTOM = "menu.bottom.fragment"
        private val TAG = MainActivity::class.java.simpleName
        private val TAG_DIALOG_FRAGMENT_UPDATE = TAG + ".critical.update"
        /**
         * Request code shared by the storage check and the camera grant handling in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSIONS = 0x100
        private const val DRAWER_SECTION = "menu section"
        private const val DRAWER_ITEM_ID = "drawer_item_id"
        private const val FRAGMENT_TAG_CURRENT = "current_fragment"

        const val EXTERNAL_BOTTOM_NAVIGATION_ITEM_LIMIT = 4

        const val ACTION_USER_LOGOUT = "action.user.logout"
        const val ACTION_MENU_SELECT = "action.menu.select"
        const val ACTION_MENU_TYPE_SELECT = "action.menu.type.select"
        const val NOTIFICATION_ACTION_MAIN_ACTIVITY = "NOTIFICATION"
        const val NOTIFICATION_ACTION_OPEN_LINK = "action.open.link.NOTIFICATION"
        const val NOTIFICATION_ACTION_OPEN_MENU_TYPE = "open menu type from NOTIFICATION"

        const val NOTIFICATION_MAIN_LINK_TO_OPEN = "link to open"
        const val NOTIFICATION_MAIN_STAT_ID = "link.stat.id"

        /**
         * These extra keys are prefixed with the class's simple name, so they cannot clash with
         * the plain keys above.
         */
        val NOTIFICATION_MEETING_MAIN_ACTIVITY = TAG + ".notification" + ".MEETING"

        val NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY = TAG + ".notification" + ".MEETING" + ".rating"

        val NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY = TAG + ".notification" + ".CHATMESSAGE"

        val NOTIFICATION_PERSON_MAIN_ACTIVITY = TAG + ".notification" + ".PERSON"

        val NOTIFICATION_SESSION_MAIN_ACTIVITY = TAG + ".notification" + ".SESSION"

        val NOTIFICATION_ID_MAIN_ACTIVITY = TAG + ".notification" + ".id"

        val NOTIFICATION_UUID = TAG + ".notification" + ".uuid"

        val ARG_NOTIFICATION_OPEN_MENU_TYPE = TAG + ".notification" + ".open menu type"

        val ARG_MENU = TAG + ".menu"

        private val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )


        /**
         * Intent for a notification that opens a link; unlike the other notification builders it
         * sets no flags.
         */
        fun intentForNotificationLink(context: Context, notificationId: Int, uuid: String?, linkToOpen: String?, statId: Int): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = NOTIFICATION_ACTION_OPEN_LINK
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, notificationId)
                putExtra(NOTIFICATION_UUID, uuid)
                putExtra(NOTIFICATION_MAIN_LINK_TO_OPEN, linkToOpen)
                putExtra(NOTIFICATION_MAIN_STAT_ID, statId)
            }
        }

        /**
         * Null ids are still written as extras. CLEAR_TOP without SINGLE_TOP finishes activities
         * above an existing instance, and with the standard launch mode that instance is recreated
         * to receive the intent.
         */
        fun intentFromNotification(
            context: Context, notificationId: Int,
            notificationIdMeeting: Long? = null, notificationIdMeetingRating: Long? = null, notificationIdPerson: Long? = null,
            notificationIdChatMessage: String? = null, notificationIdSession: Long? = null
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                action = NOTIFICATION_ACTION_MAIN_ACTIVITY
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, notificationId)
                putExtra(NOTIFICATION_MEETING_MAIN_ACTIVITY, notificationIdMeeting)
                putExtra(NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY, notificationIdMeetingRating)
                putExtra(NOTIFICATION_PERSON_MAIN_ACTIVITY, notificationIdPerson)
                putExtra(NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY, notificationIdChatMessage)
                putExtra(NOTIFICATION_SESSION_MAIN_ACTIVITY, notificationIdSession)
            }
        }

        fun intentOpenMenuFromNotification(
            context: Context, notificationId: Int?,
            notificationUUID: String?, notificationMenuType: ApplicationMenuType?,
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                action = NOTIFICATION_ACTION_OPEN_MENU_TYPE
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, notificationId)
                putExtra(NOTIFICATION_UUID, notificationUUID)
                putExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE, notificationMenuType)
            }
        }

        /**
         * With a menu item, this activity is started with CLEAR_TOP and SINGLE_TOP so an existing
         * instance gets the intent in onNewIntent, and the bundle's entries are merged into the
         * intent extras. Without a menu item, a menu type opens in ServiceMenuFragmentActivity
         * only when enableHandleLinkHiddenMenu is set.
         */
        fun openMenu(context: Context?, menu: ApplicationMenuItemBase?, menuType: ApplicationMenuType?, bundle: Bundle?) {
            if (menu != null) {
                // A null context drops the request without starting anything.
                context ?: return

                val intent = Intent(context, MainActivity::class.java).apply {
                    action = ACTION_MENU_SELECT
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(ARG_MENU, menu)
                    if (bundle != null) {
                        putExtras(bundle)
                    }
                }

                context.startActivity(intent, null)

            } else if (AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu && menuType != null && context != null) {
                ServiceMenuFragmentActivity.openServiceMenu(context, menuType, bundle)
            }
        }

        /**
         * Searches each Section of the config menu for the item and starts this activity with its
         * section and item indices. Non-Section entries are skipped, and a menu absent from every
         * section starts nothing. Example: found at item 2 of section 1 puts DRAWER_SECTION 1 and
         * DRAWER_ITEM_ID 2.
         */
        @JvmStatic
        fun selectMenu(context: Context, menu: ApplicationMenuItemBase?) {
            val config = AppDelegate.instance.config
            // Without a config or menu list, nothing is started.
            val sections = config?.menu ?: return

            sections.forEachIndexed { sectionIndex, section ->
                if (section is Section) {
                    section.getMenuItems(AppDelegate.instance.commonSettings.titleUppercase)?.let {
                        // indexOf uses equals, and the list is built with the titleUppercase
                        // setting from common settings.
                        val menuIndex = it.indexOf(menu)
                        if (menuIndex > -1) {
                            val intent = Intent(context, MainActivity::class.java)
                            // Only CLEAR_TOP is added here, unlike openMenu, which also sets
                            // SINGLE_TOP.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra(DRAWER_SECTION, sectionIndex)
                            intent.putExtra(DRAWER_ITEM_ID, menuIndex)
                            intent.action = ACTION_MENU_SELECT
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
