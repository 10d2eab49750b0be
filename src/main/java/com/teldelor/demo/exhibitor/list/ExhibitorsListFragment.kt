/*
 * Specialises the generic filterable list for exhibitor accounts. The view model, built from this
 * fragment's arguments, supplies the items, and the adapter from createAdapter turns row actions
 * into navigation to a profile, a chat, the meeting wizard or the floor plan. The favourite flag
 * read by the view model switches the analytics name and removes the sponsorship banner. Once the
 * view exists, the fragment watches the view model's exhibitor event, so an exhibitor named by a
 * notification or deep link opens its profile.
 */
package com.teldelor.demo.exhibitor.list

import android.os.Bundle
import android.view.View
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The exhibitors list: a tap opens the exhibitor's profile, a stand opens the floor plan.
 */
class ExhibitorsListFragment : FilterableListFragment<Account>() {

    companion object {
        private val TAG = ExhibitorsListFragment::class.java.simpleName
        /**
         * Argument keys are prefixed with this class's simple name;
         * ExhibitorsListViewModel.ViewModelFactory reads them back from the fragment's arguments.
         */
        val ARG_FAVORITE = "$TAG.favorite"
        val ARG_NOTIFICATION_PERSON_ACCOUNT = "$TAG.notification.person.account"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val ARG_DEEPLINK = "$TAG.deeplink"

        /**
         * Packs the target for the view model's lookup together with the shared TAG_FROM_DEEPLINK
         * flag of FilterableListFragment set to true.
         */
        fun bundleForExhibitorDeeplink(deepLink: DeepLinkTarget): Bundle = bundleOf(
            ARG_DEEPLINK bundleTo deepLink,
            TAG_FROM_DEEPLINK bundleTo true
        )
    }

    /**
     * The factory receives this fragment and builds the view model from its arguments.
     */
    override val viewModel: ExhibitorsListViewModel by viewModels { ExhibitorsListViewModel.ViewModelFactory(this) }

    /**
     * Lazy, so favoritesOnly is read on first access; the name then stays fixed for the fragment's
     * life.
     */
    override val timingAnalyticName: String? by lazy {
        if (viewModel.favoritesOnly) "exhibitors_favorite_list" else "exhibitors_list"
    }

    /**
     * Favourite lists get no banner; the full list uses the exhibitors banner type.
     */
    override val bannerListType: Sponsorship.ListType? by lazy {
        if (viewModel.favoritesOnly) null else Sponsorship.ListType.Exhibitors
    }

    /**
     * showNewRibbon is true unless the event sets hideFilterIsNew, and a missing event also shows
     * the ribbon.
     */
    override fun createAdapter(callback: () -> Unit) = ExhibitorsListAdapter(
        showNewRibbon = AppDelegate.instance.event?.hideFilterIsNew != true,
        onDetail = { action ->
            val activity = activity ?: return@ExhibitorsListAdapter
            when (action) {
                is DetailAction.ItemDetail -> {
                    // Opening a profile first sends the pending search analytics, then advances
                    // bannerPosition so the next banner image differs.
                    viewModel.sendSearchAnalytics()
                    ExhibitorProfileActivity.showExhibitorProfile(activity, action.item)
                    rotateBannerImage()
                }
                is DetailAction.Message -> activity.startChatAccount(action.item)
                is DetailAction.Meeting -> activity.startMeetingWizard(action.item)
            }
        },
        onStandSelect = { account, standId, floorId, standName, floorName ->
            if (standId >= 0) {
                // Reached only for non-negative stand ids. The maps key is null when the config
                // has no floor plan settings, and it is passed on as it is.
                FloorplanHelper.openFloorPlan(
                    activity,
                    AppDelegate.instance.config?.floorPlanConfig?.mapsPeople?.apiKey,
                    account.exhibitor,
                    standId,
                    floorId,
                    standName,
                    floorName
                )
            }
        },
        glideRequest = { glideRequest(it) },
        callback = callback
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event carries the account and the deep link it came from; the link is passed on so
        // the profile can open that content. Nothing opens while no activity is attached.
        viewModel.showExhibitor.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.let { (account, deepLink) ->
                activity?.let { ExhibitorProfileActivity.showExhibitorProfile(it, account, deepLinkContent = deepLink) }
            }
        }
    }
}
