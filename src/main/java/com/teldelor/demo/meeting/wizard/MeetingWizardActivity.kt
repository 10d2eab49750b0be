/*
 * Runs the screen for requesting a new meeting or rescheduling one, as a series of steps held in a
 * navigation host above a shared Next button. A view model built from the launch extras drives the
 * screen: flows collected while resumed deliver actions, button text, enabled state and progress,
 * and LiveData delivers the days list, the next destination and the header accounts. The Next
 * button passes the current destination id to the view model, which answers through the
 * next-destination stream. Errors open an info dialog whose buttons call back into the view model
 * to retry or drop the pending action. Companion extensions check whether a contact may be asked
 * for a meeting and then launch this screen.
 */
package com.teldelor.demo.meeting.wizard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.databinding.ActivityMeetingWizardBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.dialog.MeetingTypeSelectDialog
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.libraries.utils.extension.bold
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.putParcelableExtra
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

class MeetingWizardActivity : BaseCheckAuthActivity(), InfoDialogFragment.DismissListener {
    internal lateinit var binding: ActivityMeetingWizardBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    private val disabledBgColor by lazy { ContextCompat.getColor(this, R.color.button_disabled_background)}
    private val disabledTextColor by lazy { ContextCompat.getColor(this, R.color.button_disabled_text)}
    /**
     * Read through binding, so the first read must come after onCreate has assigned it; used as
     * the logo corner radius for accounts that are not persons.
     */
    private val exhibitorRadius by lazy { binding.root.resources.getDimension(R.dimen.logo_exhibitor_radius) }
    /**
     * Logo corner radius for person accounts; the same rule about binding applies.
     */
    private val imageRadius by lazy { binding.root.resources.getDimension(R.dimen.logo_radius) }
    internal val strokeColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
    }

    override fun handleStackFinishAction(action: FinishStackActivityAction) {
        when(action) {
            is FinishStackActivityAction.MeetingCreated -> {
            }
            FinishStackActivityAction.None -> {
            }
        }
    }

    /**
     * The factory gets the intent extras, which is how the meeting model or the account and
     * meeting type put in by the companion launchers reach the view model.
     */
    internal val viewModel: MeetingWizardViewModel by viewModels {
        MeetingWizardViewModel.ViewModelFactory(intent?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned here before any lazy value that reads it, and the toolbar must
        // be the support action bar before the nav controller is attached to it below.
        binding = ActivityMeetingWizardBinding.inflate(layoutInflater).also { inflated ->
            setContentView(inflated.root)
            setSupportActionBar(inflated.toolbar)
        }
        // The cast throws if the layout has no fragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_meeting_wizard) as NavHostFragment
        navController = navHostFragment.navController
        // With an empty top-level set no destination counts as top level, so the action bar shows
        // Up on every step; the fallback sends Up to onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { this.onSupportNavigateUp() }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Collectors start each time the activity reaches RESUMED and are cancelled when it drops
        // below it, so emissions are handled only while the screen is in front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.actionState.onEach {
                when (it) {
                    is MeetingActionContainer.ErrorMessage -> {
                        // The tag check keeps a second error dialog from stacking on one already
                        // shown, for example when collection restarts after a resume.
                        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_ERROR) == null) {
                            // A literal message wins; otherwise the string resource is used; if
                            // both are null the dialog gets a null message.
                            val errorMessage = it.message ?: it.stringRes?.let(::getString)
                            // An error that carries a follow-up action gets Retry and Cancel
                            // buttons; without one, only OK.
                            showError(errorMessage, hasAction = it.afterAction != null)
                        }
                    }
                    is MeetingActionContainer.FinishCreated -> {
                        // Publishes the created meeting's time through the app-wide value so other
                        // open screens can react, then closes this one.
                        AppDelegate.instance.finishStackActivitiesAction.value = FinishStackActivityAction.MeetingCreated(it.time)
                        finish()
                    }
                    MeetingActionContainer.Finish -> finish()
                    else -> {}
                }
                }.launchIn(this)
                // The button title arrives as a string resource id, since it goes through setText.
                viewModel.nextButtonTitle.onEach { binding.nextButton.setText(it) }.launchIn(this)
                viewModel.nextActionButtonEnable.onEach { binding.nextButton.isEnabled = it }.launchIn(this)
                viewModel.inProgress.onEach {
                    binding.progressBar.isVisible = it
                }.launchIn(this)
            }
        }
        // This observer and the inProgress flow both set the progress bar, so whichever updates
        // last decides; a null days list means still loading.
        viewModel.daysList.observe(this) { list ->
            binding.progressBar.isVisible = list == null
        }
        viewModel.nextActionFragment.observe(this) {
            // A null value leaves navigation unchanged, -1 means step back, and any other value is
            // passed to the nav controller as a destination or action id.
            when(val next = it.infoOrNull) {
                null -> {}
                -1 -> {
                    onBackPressed()
                }
                else -> {
                    navController.navigate(next)
                }
            }
        }
        viewModel.showAccount.observe(this) {
            // Placeholders count as on when no config is loaded.
            val isShowPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            // A null value leaves the header unchanged.
            it?.let { values ->
                with(binding) {
                    imageWrap.isVisible = isShowPlaceholders
                    logoContainer.setRadius(if (values.imageAccount.isPerson) imageRadius else exhibitorRadius)
                    microphoneIcon.isVisible = values.imageAccount.isSpeaker
                    // The stroke is cleared first and set only after the loader hands back a
                    // drawable, so a border never frames an empty logo.
                    logoContainer.setStrokeColor(Color.TRANSPARENT)
                    logoImage.setImageSource(values.imageAccount, isShowPlaceholders) { imageDrawable ->
                        imageWrap.isVisible = isShowPlaceholders || imageDrawable != null
                        if (imageDrawable != null) {
                            logoContainer.setStrokeColor(strokeColor)
                        }
                    }
                    // Builds the header as bold host title, request or reschedule text, bold guest
                    // title; a missing title becomes an empty string, leaving only the spaces
                    // around the text.
                    requestInfo.text = TextUtils.concat(
                        values.hostAccount.title?.bold() ?: "",
                        " ",
                        getString(if(values.isNewMeeting) R.string.request_meeting_title else R.string.meeting_reschedule_title),
                        " ",
                        values.guestAccount.title?.bold() ?: ""
                    )
                }
            }
        }
        // The keyboard is hidden before the step is submitted; the destination id is null if the
        // nav controller has no current destination.
        binding.nextButton.setOnSingleClickListener {
            hideKeyboard()
            viewModel.onNextAction(navController.currentDestination?.id)
        }
    }

    /**
     * Cancel drops the action that the view model holds for the error.
     */
    override fun onNegativeButton(dialog: InfoDialogFragment) {
        viewModel.clearAction()
    }

    /**
     * Retry or OK both run the pending action in the view model.
     */
    override fun onPositiveButton(dialog: InfoDialogFragment) {
        viewModel.invokeAction()
    }

    /**
     * The result of super is ignored: Up always acts as a back press and reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onSupportNavigateUp()
        onBackPressed()
        return true
    }

    override fun updateColors() {
        super.updateColors()
        // Alpha is 0.1 × 255 = 25.5, rounded to 26, so the button takes brand1 at about ten
        // percent opacity.
        val backgroundColor = ColorUtils.setAlphaComponent(ColorManager.brand1, (0.1F*255).roundToInt())
        // The disabled colour goes in the middle slot; the other two states share the tinted
        // colour.
        val backgroundStates = ColorStatesHelper.Activated(backgroundColor, disabledBgColor, backgroundColor).colorStateList
        val textStates = ColorStatesHelper.Activated(ColorManager.brand1, disabledTextColor, ColorManager.brand1).colorStateList
        binding.nextButton.backgroundTintList = backgroundStates
        binding.nextButton.setTextColor(textStates)
    }

    /**
     * The dialog is shown under TAG_FRAGMENT_ERROR, the tag the action collector checks so that
     * only one error dialog is open at a time.
     */
    internal fun showError(errorMessage: String?, hasAction: Boolean) {
        InfoDialogFragment.newInstance(
            title = null,
            errorMessage,
            null,
            positiveBtnText = getString(if(hasAction) R.string.retry else R.string.ok),
            negativeBtnText = if(hasAction) getString(R.string.cancel) else null,
            false,
        ).show(supportFragmentManager, TAG_FRAGMENT_ERROR)
    }

    companion object {
        /**
         * Keys are prefixed with the class's simple name so they do not clash with other extras.
         */
        private const val TAG_DIALOG_MEETING_TYPE = "dialog.meeting.type"
        private val TAG = MeetingWizardActivity::class.java.simpleName
        val TAG_MEETING = "${TAG}.meeting"
        val ARG_REQUEST_ACCOUNT = "${TAG}.account"
        val ARG_REQUEST_TYPE = "${TAG}.type"
        internal val TAG_FRAGMENT_ERROR = "${TAG}.error.fragment"

        /**
         * SINGLE_TOP reuses this activity if it is already on top instead of stacking a new one.
         */
        fun Activity.startMeetingWizardForResult(model: MeetingDbModel, requestCode: Int) {
            val intent = Intent(
                this,
                MeetingWizardActivity::class.java
            ).apply {
                putExtra(TAG_MEETING, model)
                putExtra("is_hierarchy", true)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivityForResult(intent, requestCode, null)
        }
        /**
         * Loads the full account on the IO dispatcher and then resumes on Main; the scope is not
         * tied to any lifecycle, and the weak reference lets the activity be released meanwhile.
         * If the activity is gone or no account is found, nothing happens and onError is not
         * called.
         */
        fun FragmentActivity.startMeetingWizard(contact: AccountEntity, onError: (() -> Unit)? = null) {
            val weakActivity by weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val account = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.account(contact.id)
                }
                account?.let { weakActivity?.startMeetingWizard(it, onError = onError) }
            }
        }
        /**
         * Refuses when no user account id is known, when the contact is the current user, when
         * both belong to the same exhibitor, when the contact has meetings off, or when the
         * contact was not scanned and the user's permissions do not allow it. A scanned contact
         * skips the permission check but still needs meetingEnable.
         */
        private fun checkEnableMeeting(account: Account): Boolean {
            val delegate = AppDelegate.instance
            val user = delegate.user
            val permissions = delegate.config?.userPermissions
            val currentAccountId = user?.accountId
            val exhibitorId = user?.account?.exhibitor?.id
            val isScannedCheckMeetings = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(account.accountId) == true
            return if (currentAccountId == null || account.accountId == currentAccountId
                || exhibitorId != null && exhibitorId == account.exhibitorId
                || !account.meetingEnable || (!isScannedCheckMeetings && !account.isEnableMeeting(permissions)))
                false
            else
                true
        }
        /**
         * Reports true on the main thread when the zone list is null or empty.
         */
        private fun checkMeetingZones(callback: (empty: Boolean) -> Unit) {
             CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val zones = AppDelegate.instance.dbRepository?.meetingZones()
                    zones.isNullOrEmpty()
                }
                 callback(result)
            }
        }
        fun FragmentActivity.startMeetingWizard(contact: Account, onError: (() -> Unit)? = null) {
            // The gate runs only when an error callback is passed; without one the checks are
            // skipped.
            if (onError != null && !checkEnableMeeting(contact)) {
                onError()
                return
            }
            // The visitor category takes precedence over the exhibitor category; if neither is
            // present, table meetings count as unavailable.
            val isTableMeetingAvailable = contact.visitorCategory?.enableTableMeetings ?: contact.exhibitor?.category?.enableTableMeetings ?: false
            val isContactTableMeetingAvailable = AppDelegate.instance.user?.account?.let {
                it.visitorCategory?.enableTableMeetings ?: it.exhibitor?.category?.enableTableMeetings
            } ?: false
            val config = AppDelegate.instance.config
            val enableNewMeetingWizard = config?.meetingConfig?.enableMeetingWizard == true

            // The type dialog appears only if the config enables the wizard and both the contact
            // and the current user allow table meetings; otherwise a regular meeting starts
            // directly.
            if(enableNewMeetingWizard && isTableMeetingAvailable && isContactTableMeetingAvailable) {
                MeetingTypeSelectDialog.create(contact).show(supportFragmentManager, TAG_DIALOG_MEETING_TYPE)
            } else {
                startMeetingWizard(contact, MeetingType.Regular)
            }
        }
        /**
         * Same lookup as the overload above, but continues straight to launch with the chosen
         * type.
         */
        fun FragmentActivity.startMeetingWizard(contact: AccountEntity, meetingType: MeetingType) {
            val weakActivity by weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val account = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.account(contact.id)
                }
                account?.let { weakActivity?.startMeetingWizard(it, meetingType) }
            }
        }

        fun FragmentActivity.startMeetingWizard(contact: Account, meetingType: MeetingType) {
            val intent = Intent(this, MeetingWizardActivity::class.java).apply {
                putExtra(MeetingWizardActivity.ARG_REQUEST_ACCOUNT, contact)
                putParcelableExtra(MeetingWizardActivity.ARG_REQUEST_TYPE, meetingType)
                putExtra("is_hierarchy", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A negative request code means no result is delivered back to the caller.
            startActivityForResult(intent, -1, null)
        }
    }
}
