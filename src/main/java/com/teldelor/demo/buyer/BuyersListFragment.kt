/*
 * Shows buyers with PersonAdapter and sends every row action to onAction. Message and meeting
 * actions start a chat or the meeting wizard directly. A detail tap sends the search analytics,
 * then opens the profile or shows the permission error. The profile is allowed when the buyer's id
 * is among the scanned accounts or the current config's user permissions allow it.
 */
package com.teldelor.demo.buyer

import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.tools.extension.showViewProfilePermissionError
import com.teldelor.demo.tools.utils.DetailAction

/**
 * The buyers of the event: a row opens the buyer's profile when the user may view it, its
 * buttons start a chat or a meeting request.
 */
class BuyersListFragment : FilterableListFragment<Account>() {

    override val viewModel: BuyersListViewModel by viewModels { BuyersListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = AnalyticManager.BUYERS_LIST

    override fun createAdapter(callback: () -> Unit): PersonAdapter =
        PersonAdapter(null, { glideRequest(it) }, ::onAction, callback)

    private fun onAction(action: DetailAction<Account>) {
        // The action is dropped when the fragment is not attached to an activity.
        val activity = activity ?: return
        val account = action.item
        when (action) {
            is DetailAction.Message -> activity.startChatAccount(account)
            is DetailAction.Meeting -> activity.startMeetingWizard(account)
            is DetailAction.ItemDetail -> {
                viewModel.sendSearchAnalytics()
                // This is the scanned ids' value at tap time. Without a scanned-list manager the
                // list is empty, and only the permission check decides.
                val scanned = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()
                if (scanned.contains(account.id) || account.isEnableViewProfile(AppDelegate.instance.config?.userPermissions)) {
                    // The profile is asked to load the account from the remote source.
                    SpeakerProfileActivity.startSpeakerProfile(activity, account, needToLoadFromRemote = true)
                } else {
                    // A buyer without a title gets an empty name in the error.
                    activity.showViewProfilePermissionError(account.title.orEmpty(), childFragmentManager)
                }
            }
        }
    }
}
