/*
 * Shows a filterable list of moderator accounts and turns adapter actions into navigation. The
 * person adapter reports message, meeting and item-detail actions. The fragment responds by
 * starting a chat, starting the meeting wizard, or opening a speaker profile. The profile opens
 * only when the account was scanned or profile viewing is permitted, and a permission error is
 * shown otherwise. The view model is built by its factory from this fragment, and its embedded
 * flag decides whether a timing analytic name is supplied.
 */
package com.teldelor.demo.session.list

import androidx.core.os.bundleOf
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.tools.extension.showViewProfilePermissionError
import com.teldelor.demo.tools.utils.DetailAction

class ModeratorListFragment : FilterableListFragment<Account>() {
    companion object {
        private val TAG = ModeratorListFragment::class.java.simpleName

        val TAG_ARGUMENT_SESSION = "$TAG.session"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"

        fun newInstance(
            sessionId: Long? = null,
            enableFiltering: Boolean,
            enableScrolling: Boolean
        ) = ModeratorListFragment().apply {
            // Only the session id goes into the arguments, and a null id is stored as a null value
            // under its key.
            arguments = bundleOf(
                TAG_ARGUMENT_SESSION to sessionId,
            )
        }
    }

    override val viewModel: ModeratorListViewModel by viewModels {
        ModeratorListViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName by lazy {
        // This is evaluated once, on first access. An embedded view model yields null for the
        // fragment's lifetime, and a standalone one yields the fixed name.
        if (viewModel.isEmbeddedView) {
            return@lazy null
        }
        "moderators_list"
    }

    private fun onMessage(account: Account) {
        activity?.startChatAccount(account)
    }

    private fun onMeeting(account: Account) {
        activity?.startMeetingWizard(account)
    }

    private fun onItemDetail(detail: DetailAction.ItemDetail<Account>) {
        val config = AppDelegate.instance.config
        val userPermissions = config?.userPermissions
        // Any null along the manager chain falls back to an empty list, which leaves the
        // permission check as the only way to open the profile.
        val scannedContacts = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()
        if (scannedContacts.contains(detail.item.id) || detail.item.isEnableViewProfile(userPermissions)) {
            // If the fragment has no activity, neither the profile nor the error is shown. The
            // profile is opened with remote loading requested.
            activity?.let {
                SpeakerProfileActivity.startSpeakerProfile(
                    it,
                    detail.item,
                    needToLoadFromRemote = true
                )
            }
        } else {
            val title = detail.item.title.orEmpty()
            activity?.showViewProfilePermissionError(title, childFragmentManager)
        }
    }

    override fun createAdapter(callback: () -> Unit): PersonAdapter {
        return PersonAdapter(
            null,
            null,
            handler = { action ->
                when (action) {
                    is DetailAction.Message -> {
                        // Message, meeting and item-detail actions each go to their own handler,
                        // and any other action is ignored.
                        onMessage(action.item)
                    }

                    is DetailAction.Meeting -> {
                        onMeeting(action.item)
                    }

                    is DetailAction.ItemDetail -> {
                        onItemDetail(action)
                    }

                    else -> {}
                }
            },
            callback = callback,
        )
    }
}
