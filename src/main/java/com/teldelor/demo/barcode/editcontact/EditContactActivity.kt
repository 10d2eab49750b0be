/*
 * Shows one scanned contact or profile, lets the user move between a read-only profile, a lead
 * preview and a lead edit form, and saves the lead. The activity is driven by
 * EditContactViewModel: flows collected while started push the person, progress, not-found events,
 * screen-state changes and action-button visibility into the views. Screen-state events swap
 * fragments in two containers, and the save button is shown only in edit mode. fillPersonInfo
 * keeps the last rendered Account in personCached and only rewrites views whose source values
 * changed. Companion extensions open this screen from a scan, from an Account or from an account
 * id.
 */
package com.teldelor.demo.barcode.editcontact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.EditScanLayoutBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.participant.profile.PersonProfileInfoFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.showViewProfilePermissionError
import com.teldelor.demo.ui.inflateList
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.weak
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditContactActivity : BaseCheckAuthActivity(), View.OnFocusChangeListener,
    LeadCapturePreviewFragment.FragmentInterface {
    /**
     * Built by the activity's factory and kept across configuration changes, so infoViewState and
     * oldInfoState outlive a rotation while the views are rebuilt.
     */
    private val viewModel: EditContactViewModel by viewModels {
        EditContactViewModel.ViewModelFactory(this)
    }
    private val binding: EditScanLayoutBinding by activityBinding(R.layout.edit_scan_layout)
    /**
     * Last Account passed to fillPersonInfo; it stays null until the first render, so that first
     * render treats every field as changed and fills all views.
     */
    private var personCached: Account? = null

    /**
     * Renders a person by comparing each field with personCached and touching only views whose
     * values changed, so repeated emissions of the same person do not reload images or reset text.
     */
    private fun fillPersonInfo(person: Account) {
        val showImagePlaceholders =
            AppDelegate.getInstance().config?.showImagePlaceholders ?: true
        val profileHeaderBinding = binding.profileHeader
        // The connection buttons change state only when the favourite flag or the update progress
        // differs from the cached values.
        if (person.isFavorite != personCached?.isFavorite ||
            person.progressUpdate != personCached?.progressUpdate
        ) {
            profileHeaderBinding.connectionButtonGroup.changeState(
                isFavorite = person.isFavorite,
                progressUpdate = person.progressUpdate,
            )
        }

        if (person.title != personCached?.title) {
            binding.toolbarPersonTitle.setHtml(person.title)
            binding.toolbarPersonTitleSecond.setHtml(person.title)
            profileHeaderBinding.personTitle.setHtml(person.title)
        }

        // False whenever nothing is cached yet, so the first call always loads both logos.
        val sameImage = personCached != null &&
                person.idForImage == personCached?.idForImage &&
                person.signature == personCached?.signature

        if (!sameImage) {
            // A null tag means no image has loaded into this view yet, so the container follows
            // the placeholder setting; once a drawable arrives the tag holds the person id and the
            // container stays visible while later images load.
            if (binding.toolbarPersonLogo.tag == null) {
                binding.toolbarLogoContainer.visibility =
                    if (showImagePlaceholders) View.VISIBLE else View.GONE
            }
            binding.toolbarPersonLogo.setImageSource(
                person,
                showPlaceholder = showImagePlaceholders,
            ) { drawable ->
                if (drawable != null) {
                    binding.toolbarLogoContainer.visibility = View.VISIBLE
                    binding.toolbarPersonLogo.tag = person.id
                }
            }
            if (profileHeaderBinding.personLogo.tag == null) {
                profileHeaderBinding.topLogoContainer.visibility =
                    if (showImagePlaceholders) View.VISIBLE else View.GONE
            }
            profileHeaderBinding.personLogo.setImageSource(
                person,
                showPlaceholder = showImagePlaceholders,
            ) { drawable ->
                if (drawable != null) {
                    profileHeaderBinding.topLogoContainer.visibility = View.VISIBLE
                    profileHeaderBinding.personLogo.tag = person.id
                }
            }
        }

        // With no cached account this is false, so the speaker icon is set on the first render.
        val sameSpeaker = personCached?.account != null &&
                person.account.isSpeaker == personCached?.account?.isSpeaker

        if (!sameSpeaker) {
            profileHeaderBinding.speakerIconWrap.setHidden(!person.account.isSpeaker)
        }

        // On the first call the cached side is null while the left side is never null, so the
        // position is always written once.
        if ((person.account.position ?: "") != personCached?.account?.position) {
            profileHeaderBinding.personPosition.setHtml(person.account.position)
        }
        if ((person.account.company ?: "") != personCached?.account?.company) {
            profileHeaderBinding.personCompany.setHtml(person.account.company)
        }
        if (person.location != personCached?.location) {
            profileHeaderBinding.personLocation.setHtml(person.location)
        }


        // Listeners are reassigned on every render, so each click handler acts on the latest
        // person.
        profileHeaderBinding.personCompany.setOnSingleClickListener {
            person.exhibitor?.exhibitor?.account?.let { it1 ->
                ExhibitorProfileActivity.showExhibitorProfileByAccountId(
                    this,
                    it1.toLong()
                )
            }
        }
        profileHeaderBinding.personTitle.setOnSingleClickListener {
            // The guard stops oldInfoState from being overwritten with PersonOnlyPreview itself
            // when the title is tapped twice, so the state to return to is kept.
            if (viewModel.infoViewState != EditContactViewModel.ScreenViewState.PersonOnlyPreview) {
                viewModel.oldInfoState = viewModel.infoViewState
                viewModel.infoViewState = EditContactViewModel.ScreenViewState.PersonOnlyPreview
            }
        }

        profileHeaderBinding.tvPhone.setText(person.account.phone)
        profileHeaderBinding.tvEmail.setText(person.account.email)

        val hidePrivateInfo = AppDelegate.getInstance().event?.hidePrivateInfo ?: false

        // Phone is shown only for a lead, when the event does not hide private info and a number
        // exists; e.g. a lead with phone "" stays hidden.
        profileHeaderBinding.llPhone.visibility =
            if (viewModel.isLead && !hidePrivateInfo && person.account.phone.isNullOrEmpty().not())
                View.VISIBLE else View.GONE

        profileHeaderBinding.llEmail.visibility =
            if (viewModel.isLead && !hidePrivateInfo && person.account.email.isNullOrEmpty().not())
                View.VISIBLE else View.GONE

        // Roles that give no text are dropped, so an account whose roles all map to null shows no
        // role list.
        val roles = person.allAccountRoles.mapNotNull { it.getText(this.binding.root.context) }
            .toList()
        binding.profileHeader.accountRoles.visibility =
            if (roles.isNotEmpty() && viewModel.isLead) View.VISIBLE else View.GONE
        binding.profileHeader.accountRoles.inflateList(layoutInflater, roles)

        // Must come last: every comparison above needs the previous person, not this one.
        personCached = person
    }

    /**
     * Long red snackbar anchored on the content container, shown when the view model reports no
     * matching person.
     */
    private fun personNotFound() {
        val snackbar = Snackbar.make(binding.contentContainer, R.string.no_person_found, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.RED)
        snackbar.show()
    }

    override fun onEditButtonClick() {
        viewModel.goToEditMode()
    }

    private fun onSaveEditLead() {
        viewModel.saveBadge()
    }

    private fun requestMeeting() {
        // with puts the MeetingWizardActivity companion in scope so its members can be called
        // here, passing the view model's current person.
        with(MeetingWizardActivity) { startMeetingWizard(viewModel.person.value as Account) }
    }

    private fun sendMessage() {
        with(MessagesListActivity) { startChatAccount(viewModel.person.value as Account) }
    }

    /**
     * Both lead fragments share one tag, so this replaces whichever is present; the person info
     * fragment is hidden, not removed.
     */
    private fun showLeadEdit() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_lead_container, LeadCaptureEditFragment(), TAGFragmentLeadCapture)
            val singlePersonFragment = supportFragmentManager.findFragmentByTag(TAGFragmentPersonInfo)
            if (singlePersonFragment != null) {
                hide(singlePersonFragment)
            }
            commit()
        }
        updateSaveButtonVisible(true)
    }

    private fun showLeadPreview() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_lead_container,
                LeadCapturePreviewFragment(),
                TAGFragmentLeadCapture
            )
            // Replacing the info container creates a fresh fragment, which also makes it visible
            // again if showLeadEdit had hidden it.
            replace(R.id.fragment_info_container, PersonProfileInfoFragment(), TAGFragmentPersonInfo)
            commit()
        }
        updateSaveButtonVisible(false)
    }

    private fun showPersonPreview() {
        supportFragmentManager.beginTransaction().apply {
            // The lead fragment is only hidden, so its state stays in the fragment manager.
            val leadFragment = supportFragmentManager.findFragmentByTag(TAGFragmentLeadCapture)
            if (leadFragment != null) {
                hide(leadFragment)
            }
            replace(R.id.fragment_info_container, PersonProfileInfoFragment(), TAGFragmentPersonInfo)
            commit()
        }
        updateSaveButtonVisible(false)
    }

    @SuppressLint("ShowToast")
    private fun showSnackBar(text: String) {
        // Anchored to the save button so it appears above the action bar rather than over it.
        val snackbar = Snackbar.make(binding.scrollContainer, text, Snackbar.LENGTH_LONG)
        snackbar.anchorView = binding.actionButtons.saveButton
        val params = (snackbar.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 8.dpToPx
            marginEnd = 8.dpToPx
            topMargin = 10.dpToPx
            bottomMargin = 10.dpToPx
        }
        snackbar.view.layoutParams = params
        snackbar.view.background = ContextCompat.getDrawable(snackbar.context, R.drawable.rounded_bg_08dp_white)
        snackbar.setTextColor(Color.BLACK)
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * The save button and the other action buttons are shown alternately; buttons may be absent
     * from the binding, in which case only the save button changes.
     */
    private fun updateSaveButtonVisible(visible: Boolean) {
        binding.actionButtons.saveButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.actionButtons.buttons?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    /**
     * Back does not call super; the view model decides the next state, and the activity closes
     * only when a Finish state arrives.
     */
    override fun onBackPressed() {
        viewModel.handleBackAction()
    }

    /**
     * Toolbar Up goes through the same back handling as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        viewModel.handleBackAction()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets data-binding expressions in the layout observe LiveData with this activity as
        // lifecycle owner.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.profileHeader.connectionButton.setOnSingleClickListener {
            viewModel.updateConnection()
        }

        binding.actionButtons.saveButton.setOnSingleClickListener {
            onSaveEditLead()
        }

        // Sets the buttons from the state the view model already holds, which matters after
        // recreation before any new state event arrives.
        updateSaveButtonVisible(viewModel.infoViewState == EditContactViewModel.ScreenViewState.LeadEdit)

        binding.actionButtons.buttonMeet.setOnSingleClickListener {
            requestMeeting()
        }

        binding.actionButtons.buttonMessage.setOnSingleClickListener {
            sendMessage()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppDelegate.getInstance().analyticManager.sendTimingAnalytic("scanned_edit")
            }
        }
        lifecycleScope.launch {
            // Each collector runs in the repeatOnLifecycle scope, so all of them stop when the
            // activity stops and are restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.person.onEach {
                    fillPersonInfo(it)
                }.launchIn(this)
                viewModel.progress.onEach {
                    binding.progress.visibility = if (it) View.VISIBLE else View.GONE
                    // Clicks on the top container are blocked while progress is shown.
                    binding.containerTop.isClickable = !it
                }.launchIn(this)
                // Acts only when infoOrNull yields a value and that value is true.
                viewModel.personNotFound.onEach {event ->
                    event.infoOrNull?.also {
                        if (it) {
                            personNotFound()
                        }
                    }
                }.launchIn(this)
                viewModel.changeInfoViewState.onEach { event ->
                    binding.progress.gone()
                    event.infoOrNull?.also { state ->
                        when (state) {
                            EditContactViewModel.ScreenViewState.LeadEdit -> showLeadEdit()
                            EditContactViewModel.ScreenViewState.LeadPreview -> showLeadPreview()
                            EditContactViewModel.ScreenViewState.PersonOnlyPreview -> showPersonPreview()
                            EditContactViewModel.ScreenViewState.Finish -> finish()
                            else -> {}
                        }
                    }
                }.launchIn(this)
                viewModel.enableMeetingAction.onEach {
                    binding.actionButtons.buttonMeet.visibility =
                        if (it) View.VISIBLE else View.GONE
                }.launchIn(this)
                viewModel.enableMessageAction.onEach {
                    binding.actionButtons.buttonMessage.visibility =
                        if (it) View.VISIBLE else View.GONE
                }.launchIn(this)
                viewModel.enableConnectionAction.onEach {
                    binding.profileHeader.connectionButtonGroup.visibility =
                        if (it) View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }
        // Observed as LiveData with this activity as owner; only the Favourite case shows a
        // snackbar, filled with that title.
        viewModel.snackBarInfo.observe(this) { event ->
            event?.infoOrNull?.also { info ->
                when (info) {
                    is EditContactViewModel.SnackBarInfo.Favourite -> {
                        val text = getString(R.string.added_to_favourite_format, info.title)
                        showSnackBar(text)
                    }
                }
            }
        }
        // Registered here and removed in onDestroy so the listener does not outlive the activity.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Reapplies theme colours from ColorManager; the save and meet buttons share one tint list
     * built from the states table.
     */
    override fun updateColors() {
        super.updateColors()
        val colors = intArrayOf(
            ColorManager.color1,
            ContextCompat.getColor(this, R.color.f5)
        )
        // Specs are matched in order: enabled and not activated gives color1, activated gives the
        // f5 colour; e.g. an enabled, activated button fails the first spec and gets f5.
        val stateList = ColorStateList(states, colors)

        binding.profileHeader.connectionButton.setIconTintColor(ColorManager.color1)
        binding.profileHeader.starProgress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)

        binding.profileHeader.personTitle.setTextColor(ColorManager.color4)
        binding.profileHeader.personPosition.setTextColor(ColorManager.color5)
        binding.profileHeader.personCompany.setTextColor(ColorManager.color4)
        binding.profileHeader.personLocation.setTextColor(ColorManager.color5)
        binding.progress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
        binding.toolbarPersonTitle.setTextColor(ColorManager.color3)
        binding.toolbarPersonTitleSecond.setTextColor(ColorManager.color3)
        binding.actionButtons.saveButton.backgroundTintList = stateList
        binding.actionButtons.buttonMessage.setTextColor(ColorManager.color4)
        binding.actionButtons.buttonMessage.iconTint = ColorStateList.valueOf(ColorManager.color4)
        binding.actionButtons.buttonMeet.backgroundTintList = stateList
    }

    // Hides the action buttons while the content shrinks (soft keyboard shown) in edit mode
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Only edit mode is tracked; in other states mLastContentHeight is left as it was.
        if (viewModel.infoViewState == EditContactViewModel.ScreenViewState.LeadEdit) {
            val newContentHeight = findViewById<View>(android.R.id.content)!!.height
            // A drop of more than 100 pixels counts as the keyboard opening; e.g. 1800 to 1100
            // hides the buttons and stores 1100, and a later rise back to 1800 shows them again.
            // Changes of 100 or less leave the stored height unchanged.
            if (mLastContentHeight > newContentHeight + 100) {
                binding.buttonsContainer.visibility = View.GONE
                mLastContentHeight = newContentHeight
            } else if (newContentHeight > mLastContentHeight + 100) {
                binding.buttonsContainer.visibility = View.VISIBLE
                mLastContentHeight = newContentHeight
            }
        }
    }

    override fun onDestroy() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroy()
    }

    /**
     * Starts at 0, so the first edit-mode layout with content taller than 100 shows the buttons
     * and records its height. Declared after the listener, but the listener reads it only during a
     * layout pass, after construction.
     */
    private var mLastContentHeight = 0

    companion object {
        /**
         * All intent extra keys and fragment tags are prefixed with the class name so they stay
         * distinct from other screens' keys.
         */
        private val TAG = EditContactActivity::class.java.simpleName
        val SCAN_OBJECT = "$TAG.SCAN"
        val ArgAccount = "$TAG.account"
        /**
         * ColorStateList specs: a negative attribute means that state must be absent.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )
        val ArgLeadCaptureExhibitorId = "$TAG.lead.capture.exhibitor.id"
        val ArgFirstRunFromScan = "$TAG.first.run.from.scan"
        private val TAGFragmentLeadCapture = "$TAG.fragment.edit"
        private val TAGFragmentPersonInfo = "$TAG.fragment.person.info"

        /**
         * Opens this screen for a scan record, with an optional lead exhibitor id and whether it
         * was opened directly from scanning.
         */
        fun Activity.editScanContact(scan: ScanAccountDbModel, leadExhibitorId: Long?, fromScan: Boolean) {
            val intent = Intent(
                this,
                EditContactActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(SCAN_OBJECT, scan)
                putExtra(ArgLeadCaptureExhibitorId, leadExhibitorId)
                putExtra(ArgFirstRunFromScan, fromScan)
            }
            // A negative request code means no result is delivered back, so this behaves like
            // startActivity.
            startActivityForResult(intent, -1)
        }

        /**
         * Opens the profile if the account was scanned before or the user's permissions allow it;
         * with showPermissionError false it opens without checking.
         */
        fun Activity.showProfile(account: Account, fromScan: Boolean, showPermissionError: Boolean = true) {
            val userPermissions = AppDelegate.getInstance().config?.userPermissions
            // Uses the current scanned id list, or an empty list when no scan manager exists, so
            // only the permission check remains.
            val scannedAccountIdList = AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
            val isAvailableViewProfile =
                account.id in scannedAccountIdList ||
                        (account.isEnableViewProfile(userPermissions))
            if (!showPermissionError || isAvailableViewProfile) {
                val intent = Intent(
                    this,
                    EditContactActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(ArgAccount, account)
                    putExtra(ArgFirstRunFromScan, fromScan)
                }
                startActivityForResult(intent, -1)
            } else {
                (this as? AppCompatActivity)?.let {
                    showViewProfilePermissionError(
                        account.title ?: "",
                        it.supportFragmentManager
                    )
                }
            }
        }

        /**
         * Loads the account by id and then opens it through showProfile with fromScan false and
         * the default permission check.
         */
        fun Activity.showProfileBy(
            id: Long
        ) {
            // A separate scope is used so the lookup is not tied to the caller's lifecycle;
            // SupervisorJob keeps one failed launch from cancelling the scope.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // Held weakly so the pending lookup does not keep the activity alive; if it has gone,
            // the result is dropped.
            val weakActivity by weak(this)
            with(scope) {
                launch {
                    // The database read runs on the IO dispatcher and the result comes back on
                    // Main before any activity is started.
                    val person = withContext(Dispatchers.IO) {
                        AppDelegate.getInstance().dbRepository?.account(id)
                    }
                    // When no account matches the id, nothing is opened and nothing is shown.
                    person?.also {
                        weakActivity?.showProfile(it, false)
                    }

                }
            }
        }

    }
}
