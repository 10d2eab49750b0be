/*
 * Shows a filterable list of Favorite entries and sends each tap on a row to the screen that fits
 * it. The adapter built in createAdapter reports row actions through onAction, which hands them to
 * onMessage, onMeeting or onItemDetail. Floor-plan taps go straight to FloorplanHelper.
 * onItemDetail picks the destination from the item's concrete type and, for accounts, from the
 * exhibitor role and the speaker or moderator flags. Each navigation step runs only while the
 * fragment is attached to an activity, so a tap after detaching does nothing.
 */
package com.teldelor.demo.connections

import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity.Companion.showProfile
import com.teldelor.demo.brand.BrandProfileActivity.Companion.showBrandProfile
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.AccountParticipant
import com.teldelor.demo.tools.db.entity.helpers.AccountSponsor
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.utils.DetailAction

class ConnectionsListFragment :
    FilterableListFragment<Favorite>() {

    companion object {
        private const val TAG = "ConnectionsListFragment"
    }

    override val timingAnalyticName: String by lazy { "connection_list" }
    /**
     * The viewModels delegate creates the view model on first access, using a factory that
     * receives this fragment.
     */
    override val viewModel: ConnectionsViewModel by viewModels {
        ConnectionsViewModel.ViewModelFactory(this)
    }

    /**
     * showNew is the inverse of the event's hideFilterIsNew flag; the event!! throws if no event
     * is loaded, so the adapter must be created after one is set.
     */
    override fun createAdapter(callback: () -> Unit): ConnectionsAdapter = ConnectionsAdapter(
        null,
        showNew = !AppDelegate.instance.event!!.hideFilterIsNew,
        onAction = { action ->
            when (action) {
                is DetailAction.Message -> {
                    onMessage(action.item)
                }
                is DetailAction.Meeting -> {
                    onMeeting(action.item)
                }
                is DetailAction.ItemDetail -> {
                    onItemDetail(action)
                }
            }
        },
        onFloorPlan = { account: Account?, exhibitorId: Long, standId: String?, standName: String, sessionId: Long ->
            if (exhibitorId >= 0) {
                // The map opens only for a non-negative exhibitorId. The null-safe config chain
                // means the apiKey passed here may be null.
                FloorplanHelper.openFloorPlan(
                    activity,
                    AppDelegate.instance.config?.floorPlanConfig?.mapsPeople?.apiKey,
                    account?.exhibitor,
                    exhibitorId,
                    standId,
                    standName,
                    sessionId
                )
            }
        },
        onGlide = { item: Imaginable -> glideRequest(item) },
        updateView = callback
    )

    private fun onItemDetail(detailAction: DetailAction.ItemDetail<Favorite>) {
        // Analytics are sent before any type check, so every tap is counted, even for item types
        // that open no screen.
        viewModel.sendSearchAnalytics()
        val item = detailAction.item
        if (item is Account) {
            // The owner check comes first, so an owner who is also a speaker or moderator gets the
            // exhibitor profile.
            if (item.account.exhibitorRole == ExhibitorRole.Owner) {
                activity?.let { activity ->
                    ExhibitorProfileActivity.showExhibitorProfile(activity, item)
                }
            } else if (item.account.isSpeaker || item.account.isModerator) {
                activity?.let {
                    // The last argument is the moderator flag, so an account that is both speaker
                    // and moderator passes true.
                    SpeakerProfileActivity.startSpeakerProfile(
                        it,
                        item,
                        null,
                        item.account.isModerator
                    )
                }
            } else {
                activity?.let {
                    // Any other account falls back to the plain profile screen, marked as not
                    // reached through a scan.
                    it.showProfile(account = item,
                        fromScan = false)
                }
            }
        } else if (item is AccountParticipant) {
            // no profile screen is opened for this type
        } else if (item is ProductDbModel) {
            activity?.let { ProductProfileActivity.showProductProfile(activity = it, product = item) }
        } else if (item is BrandDbModel) {
            activity?.showBrandProfile(item)
        } else if (item is AccountSponsor) {
            // A sponsor whose account is null opens nothing.
            item.account?.let {
                activity?.let { activity ->
                    ExhibitorProfileActivity.showExhibitorProfile(activity, it)
                }
            }
        } else if (item is UserScannedMeDbModel) {
            // no profile screen is opened for this type
        } else if (item is AccountPagedModel) {
            // no profile screen is opened for this type
        }
    }

    /**
     * Only Account items can start the meeting wizard; other types are ignored.
     */
    private fun onMeeting(item: Favorite) {
        (item as? Account)?.let {
            activity?.let { activity ->
                activity.startMeetingWizard(it)
            }
        }
    }

    /**
     * Only Account items can open a chat; other types are ignored.
     */
    private fun onMessage(item: Favorite) {
        if (item is Account) {
            activity?.let { activity ->
                activity.startChatAccount(item)
            }
        }
    }
}
