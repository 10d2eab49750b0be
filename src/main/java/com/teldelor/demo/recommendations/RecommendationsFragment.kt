/*
 * Shows the event's recommendations in five horizontal lists: exhibitors, products, sessions,
 * speakers and visitors. RecommendationsViewModel supplies one LiveData per kind, and the generic
 * show() binds each list to its adapter, progress view and section wrapper. Every adapter loads
 * images through glideRequest and routes taps back here. onPerson picks a chat, a meeting wizard
 * or a profile for a person, and onStand opens the floor plan. updateColors recolours the five
 * section titles.
 */
package com.teldelor.demo.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentRecommendationsBinding
import com.teldelor.demo.databinding.ProductsListItemShortBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.products.ProductsListAdapter
import com.teldelor.demo.recommendations.adapter.ExhibitorAdapter
import com.teldelor.demo.recommendations.adapter.ProductViewHolder
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.session.list.SessionsListAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.dpToPx

/**
 * My recommendations: exhibitors, products, sessions, speakers and visitors, each in its own
 * horizontal list that shows once the event recommends any of that kind.
 */
class RecommendationsFragment : BaseColorableFragment() {

    /**
     * Set in onCreateView; onViewCreated and updateColors read it, so both must run after the view
     * is inflated.
     */
    private lateinit var binding: FragmentRecommendationsBinding
    /**
     * Scoped to this fragment, so the view model and its collectors survive a view rebuild but end
     * with the fragment.
     */
    private val viewModel: RecommendationsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads each image at a fixed 100 dp square in pixels. Without an imageUrl the address is
     * built from the event's apiUrl; at 300 px it ends with "&size=300x300". With neither, the
     * load gets a null address.
     */
    private fun glideRequest(item: Imaginable) = 100.dpToPx.let { size ->
        val url = item.imageUrl ?: AppDelegate.instance.event?.apiUrl?.let { api ->
            "$api/app/image/?model=${item.imageSourceType}&id=${item.idForImage}&size=${size}x$size"
        }
        // The item's signature keys Glide's cache, so a changed signature fetches the image again
        // instead of reusing the cached one.
        Glide.with(this).load(url).signature(ObjectKey(item.signature ?: "")).override(size, size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No request runs on this screen, so its progress bar stays hidden; each section has its
        // own progress view.
        binding.requestProgressBar.isVisible = false
        // Starts empty; show() fills it from viewModel.exhibitors.
        val exhibitors = ExhibitorAdapter(emptyList(), ::onPerson, ::onStand, { glideRequest(it) })
        // The holder receives the list's detailAction, but only an ItemDetail result opens the
        // product profile. Any other action is discarded once detailAction returns.
        val products = ProductsListAdapter(null, createHolder = { parent, detailAction, onFavorite ->
            ProductViewHolder(
                ProductsListItemShortBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                { pos, views ->
                    (detailAction(pos, views) as? DetailAction.ItemDetail)?.let { detail ->
                        activity?.let { ProductProfileActivity.showProductProfile(it, detail.item) }
                    }
                },
                onFavorite
            )
        }, glideRequest = { glideRequest(it) })
        // A tap and the basket both open the session profile. The favourite toggle writes through
        // updateRepository and ignores its result, and expanding does nothing.
        val sessions = SessionsListAdapter(
            onSession = { session -> activity?.let { SessionProfileActivity.sessionProfile(it, session) } },
            onFavorite = { it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) { _, _ -> } },
            onBasket = { session -> activity?.let { SessionProfileActivity.sessionProfile(it, session) } },
            onExpand = {},
        )
        // Speakers and visitors each get their own adapter, because one adapter cannot be attached
        // to two RecyclerViews.
        val speakers = PersonAdapter(null, { glideRequest(it) }, ::onPerson)
        val visitors = PersonAdapter(null, { glideRequest(it) }, ::onPerson)
        // The calls only bind observers; the lists fill whenever the view model emits.
        with(binding) {
            show(viewModel.exhibitors, exhibitorsList, exhibitors, exhibitorsWrap, exhibitorsProgress) { exhibitors.updateItems(it) }
            show(viewModel.products, productsList, products, productsWrap, productsProgress) { products.updateItems(it) }
            show(viewModel.sessions, sessionsList, sessions, sessionsWrap, sessionsProgress) { sessions.updateItems(it) }
            show(viewModel.speakers, speakersList, speakers, speakersWrap, speakersProgress) { speakers.updateItems(it) }
            show(viewModel.visitors, visitorsList, visitors, visitorsWrap, visitorsProgress) { visitors.updateItems(it) }
        }
    }

    /** Binds one kind's list: its section shows while it has items, its progress until the first list. */
    private fun <T> show(
        data: LiveData<List<FilterItemWrapper<T>>>,
        list: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        wrap: View,
        progress: View,
        update: (List<FilterItemWrapper<T>>) -> Unit,
    ) {
        // Each section scrolls sideways.
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        // Hidden before the first emission so that an empty section never flashes on screen.
        wrap.isVisible = false
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        data.observe(viewLifecycleOwner) { items ->
            progress.isVisible = false
            // The progress view goes away on the first emission even if it is empty, and an empty
            // list hides the whole section, title included.
            wrap.isVisible = items.isNotEmpty()
            update(items)
        }
    }

    /**
     * Does nothing when the fragment is detached, because every target needs an activity.
     */
    private fun onPerson(action: DetailAction<Account>) {
        val activity = activity ?: return
        val account = action.item
        // For ItemDetail, an account whose exhibitor role is Owner opens the exhibitor profile;
        // every other account opens the speaker profile with its moderator flag.
        when (action) {
            is DetailAction.Message -> activity.startChatAccount(account)
            is DetailAction.Meeting -> activity.startMeetingWizard(account)
            is DetailAction.ItemDetail ->
                if (account.account.exhibitorRole == ExhibitorRole.Owner) ExhibitorProfileActivity.showExhibitorProfile(activity, account)
                else SpeakerProfileActivity.startSpeakerProfile(activity, account, isModerator = account.account.isModerator)
        }
    }

    /**
     * A negative standId, such as -1, opens nothing. Otherwise the floor plan opens with the
     * configured maps API key, which may be null.
     */
    private fun onStand(account: Account, standId: Long, floorId: String?, standName: String, floorName: Long) {
        if (standId >= 0) {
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
    }

    /**
     * Sends the timing analytic on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic(AnalyticManager.RECOMMENDATIONS)
    }

    /**
     * Needs binding, so it must run after onCreateView.
     */
    override fun updateColors() {
        super.updateColors()
        listOf(binding.exhibitorsTitle, binding.productsTitle, binding.sessionsTitle, binding.speakersTitle, binding.visitorsTitle)
            .forEach { it.setTextColor(ColorManager.color4) }
    }
}
