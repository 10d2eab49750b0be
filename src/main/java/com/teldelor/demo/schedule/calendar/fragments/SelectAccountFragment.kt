/*
 * Lets the user connect a Google or Outlook calendar account so that session info can be written
 * to it. Google sign-in runs through an activity-result launcher, and the server auth code it
 * returns goes to the view model, which is shared with the host activity. The Outlook path builds
 * an MSAL multiple-account client, gets an access token interactively and passes it to the same
 * view model. The view model reports back through onStateChanged: a stored token moves on to
 * calendar selection, and an error goes to the sync result screen, just as a failed sign-in here
 * does. Both clients are built in onCreate, before onViewCreated attaches the listeners that use
 * them.
 */
package com.teldelor.demo.schedule.calendar.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.core.fragment.BaseStateVMFragment
import com.teldelor.demo.databinding.FragmentSelectAccountBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.CalendarType
import com.teldelor.demo.schedule.calendar.SyncCalendarsStates
import com.teldelor.demo.schedule.calendar.SyncToCalendarViewModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.Date

/**
 * Select Account screen for choosing the Google/Outlook account whose calendar receives sessions info
 */
class SelectAccountFragment :
    BaseStateVMFragment<SyncToCalendarViewModel, FragmentSelectAccountBinding, SyncCalendarsStates>() {

    /**
     * Assigned in onCreate by prepareGoogle; the Google button listener and revokeAccess read it,
     * so both depend on onCreate having run first.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Stays null until MSAL calls onCreated asynchronously, and stays null for good if creation
     * fails, because onError only logs. While it is null, the safe call makes an Outlook tap do
     * nothing.
     */
    private var mMultipleAccountApp: IMultipleAccountPublicClientApplication? = null
    /**
     * A property named viewModel would compile to a JVM getter called getViewModel, which clashes
     * with the overridden getViewModel below, so the getter is renamed.
     */
    @get:JvmName("calendarViewModel")
    private val viewModel: SyncToCalendarViewModel by activityViewModels()
    override fun getViewModel() = viewModel

    /**
     * Launch result for Google
     */
    private val googleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is registered in a property initializer, so it exists before the
            // fragment is created, as the Activity Result API requires. A cancelled or failed
            // sign-in comes back as a failed Task and is handled as an ApiException in
            // handleSignInResult.
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(it.data))
        }

    override fun getLayoutId() = R.layout.fragment_select_account

    override fun updateColors() {
        super.updateColors()
        binding.toolbarTitle.setTextColor(ColorManager.color4)
        binding.selectAccountTitle.setTextColor(ColorManager.color4)
        binding.syncToCalendarDescription.setTextColor(ColorManager.color4)
        binding.googleSyncBtn.setTextColor(ColorManager.color4)
        binding.outlookSyncBtn.setTextColor(ColorManager.color4)
        binding.closeButton.setTextColor(ColorManager.color1)
    }

    /**
     * Only the error state and the stored-token state act here; LoadingState and every other state
     * leave the screen unchanged.
     */
    override fun onStateChanged(state: SyncCalendarsStates) {
        when (state) {
            is SyncCalendarsStates.LoadingState -> {}
            is SyncCalendarsStates.ErrorState -> handleError()
            is SyncCalendarsStates.SuccessSetCalendarToken -> findNavController()
                .navigate(
                    SelectAccountFragmentDirections.actionSelectAccountFragmentToSelectCalendarFragment(),
                )
            else -> {}
        }
    }

    /**
     * MSAL creation is asynchronous, so an Outlook tap made straight after the view appears may
     * find the client still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareGoogle()
        prepareOutlook()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        checkLastSyncDate()
        // This runs after checkLastSyncDate so that a provider that is disabled hides its
        // sync-time text, even if that text was just made visible.
        checkSyncVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // revokeAccess calls requireActivity, so it relies on the fragment still being attached
        // when onDestroy runs.
        revokeAccess()
    }

    /**
     * Function to handle and show last sync date to section Google/Outlook
     */
    private fun checkLastSyncDate() {
        val lastGoogle = AppDelegate.instance.lastGoogleCalendarTimeSync
        val lastOutlook = AppDelegate.instance.lastOutlookCalendarTimeSync

        // A zero timestamp leaves the text's visibility as the layout set it. A null timestamp
        // makes the text visible but keeps its current text, because the let block is skipped; any
        // other value shows the formatted date.
        if (lastGoogle == null || lastGoogle != 0L) {
            binding.syncTimeGoogleTxt.visible()
            lastGoogle?.let {
                binding.syncTimeGoogleTxt.text = getFormattedDate(it)
            }
        }

        if (lastOutlook == null || lastOutlook != 0L) {
            binding.syncTimeOutlookTxt.visible()
            lastOutlook?.let {
                binding.syncTimeOutlookTxt.text = getFormattedDate(it)
            }
        }
    }

    /**
     * Function to handle sync visibility for Google/Outlook based on isEnableGoogleCalendarSync/isEnableOutlookCalendarSync
     */
    private fun checkSyncVisibility() {
        // A null event counts as disabled, so both buttons and both sync-time texts are hidden.
        val googleEnabled = AppDelegate.instance.event?.isEnableGoogleCalendarSync ?: false
        val outlookEnabled = AppDelegate.instance.event?.isEnableOutlookCalendarSync ?: false

        if (!googleEnabled) {
            binding.googleSyncBtn.gone()
            binding.syncTimeGoogleTxt.gone()
        }
        if (!outlookEnabled) {
            binding.outlookSyncBtn.gone()
            binding.syncTimeOutlookTxt.gone()
        }
    }

    /**
     * Function to setup listeners
     */
    private fun initListeners() {
        binding.googleSyncBtn.setOnSingleClickListener {
            // Uses the client built in onCreate, which carries the calendar scopes and the server
            // auth code request.
            googleLauncher.launch(mGoogleSignInClient.signInIntent)
        }
        binding.outlookSyncBtn.setOnSingleClickListener {
            // If the fragment is detached, activity is null and no token request is made.
            activity?.let { fragmentActivity ->
                mMultipleAccountApp?.acquireToken(
                    fragmentActivity,
                    OUTLOOK_SCOPES, getAuthInteractiveCallback(),
                )
            }
        }

        // Two separate close views share the same back-press listener.
        binding.closeBtn.setOnSingleClickListener(closeClickListener)
        binding.closeButton.setOnSingleClickListener(closeClickListener)
    }

    /**
     * Function to handle success response and successful verify
     *
     * @param acct - signed-in Google account
     */
    private fun handleSignInAccount(acct: GoogleSignInAccount) {
        // The code is exchanged together with the same server client id that prepareGoogle
        // requested it for. If the code is null, nothing is sent and the screen waits, with no
        // error shown.
        acct.serverAuthCode?.let {
            viewModel.getAccessToken(getString(R.string.server_client_id), it)
        }
        // Logs only whether a code is present, never its value.
        Log.wtf(TAG, "SignInResult:success serverAuthCode received=" + (acct.serverAuthCode != null))
    }

    /**
     * Function to handle result and checking result of success or failed verification
     *
     * @param completedTask - completed task after request to authorization
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Passing ApiException's class makes getResult throw that exception itself when the
            // task failed, instead of wrapping it.
            handleSignInAccount(completedTask.getResult(ApiException::class.java))
        } catch (e: ApiException) {
            Log.wtf(TAG, "SignInResult:failed code=" + e.statusCode)
            handleError()
        }
    }

    /**
     * Function to handle error and decided to navigate to sync result status screen
     */
    private fun handleError() {
        Log.wtf(TAG, "ERROR")
        // A failure is passed as a blank CalendarModel (empty strings, CalendarType.NONE, 0L)
        // together with false.
        findNavController().navigate(
            SelectAccountFragmentDirections.actionSelectAccountFragmentToSyncCalendarResultFragment(
                CalendarModel(
                    "",
                    "",
                    CalendarType.NONE,
                    0L,
                ),
                false,
            ),
        )
    }

    /**
     * Function to prepare Google sign account
     *
     */
    private fun prepareGoogle() {
        // Asks for read-only calendar access and calendar events scopes, the email address, and a
        // server auth code bound to the server client id.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(
                Scope("https://www.googleapis.com/auth/calendar.readonly"),
                Scope("https://www.googleapis.com/auth/calendar.events"),
            )
            .requestServerAuthCode(getString(R.string.server_client_id))
            .requestEmail().build()
        // Both sides resolve to the host activity; requireActivity would throw only if the
        // fragment were detached, which it is not during onCreate.
        mGoogleSignInClient = GoogleSignIn.getClient(activity ?: requireActivity(), gso)
    }

    /**
     * Function to prepare Outlook sign account
     *
     */
    private fun prepareOutlook() {
        // The MSAL configuration is read from a raw resource. The cast throws if context is null,
        // which does not happen while onCreate is running.
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context as Context,
            R.raw.auth_config_multiple_account,
            object :
                IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    mMultipleAccountApp = application
                }

                override fun onError(error: MsalException) {
                    Log.wtf(TAG, "Outlook error")
                }
            },
        )
    }

    /**
     * Function to revoke Google account access
     *
     */
    private fun revokeAccess() {
        // The completion result is ignored; nothing on screen depends on it.
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(requireActivity()) {
            // Google Account disconnected from app
        }
    }

    /**
     * Function to logout Google account
     *
     */
    @Suppress("unused")
    private fun signOut() {
        // Kept for sign-out without revoking the grant; nothing in this class calls it.
        mGoogleSignInClient.signOut().addOnCompleteListener(requireActivity()) {
            // Google Account logout to app
        }
    }

    /**
     * Function to return result of Outlook sign account
     *
     * @return AuthenticationCallback
     */
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            /**
             * Navigation does not happen here; it follows when the view model emits its
             * stored-token state to onStateChanged.
             */
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                /* Successfully got a token, pass it to the view model */
                viewModel.setOutlookCalendarAuthToken(authenticationResult.accessToken)
            }

            override fun onError(exception: MsalException) {
                /* Failed to acquireToken */
                "Authentication failed:$exception"
                // An MSAL failure leads to the same failure screen as a Google sign-in error.
                handleError()
            }

            /**
             * A user who cancels stays on this screen, and the view model is not told.
             */
            override fun onCancel() {}
        }
    }

    /**
     * Function to convert timestamp time to date
     *
     * @param timestamp - converted time
     *
     * @return formatted last sync date text
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFormattedDate(timestamp: Long): String {
        // Day, abbreviated month and four-digit year, formatted in the device's default locale and
        // time zone.
        val formatter = SimpleDateFormat("dd MMM yyyy")
        // The formatted date is put into the last_sync_date string resource with String.format.
        return String.format(getString(R.string.last_sync_date), formatter.format(Date(timestamp)))
    }

    companion object {
        private const val TAG = "SelectAccountFragment"
        /**
         * The single delegated scope passed to acquireToken for Outlook calendar access.
         */
        val OUTLOOK_SCOPES = arrayOf("Calendars.ReadWrite")
    }

    /**
     * Click listener to handle close button
     */
    private val closeClickListener = View.OnClickListener { activity?.onBackPressed() }
}
