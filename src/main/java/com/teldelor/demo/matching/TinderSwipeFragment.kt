/*
 * Matchmaking swipe screen that connects TinderSwipeViewModel to a card list and to a data-bound
 * button bar. The layout's buttons call this fragment through TinderSwipeHandler. Three LiveData
 * streams drive the view: items (the cards and the empty text), itemsReady (progress and error)
 * and enableButtons (the button bar). A swipe records the choice in the view model and then
 * scrolls the card stack one position further.
 */
package com.teldelor.demo.matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentTinderSwipeBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.matching.list.MatchingListActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.libraries.utils.extension.setHidden

/**
 * Matchmaking: the proposed persons as a stack of cards, best match first. Confirm or reject
 * the top card (each choice is stored and sent), message it or ask it for a meeting, or open my
 * matches.
 */
class TinderSwipeFragment : BaseColorableFragment(), TinderSwipeHandler {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentTinderSwipeBinding
    private val viewModel: TinderSwipeViewModel by viewModels()
    /**
     * Created once per fragment instance; placeholders default to on when no config is loaded.
     */
    private val cards = ProposedCardsAdapter(AppDelegate.instance.config?.showImagePlaceholders ?: true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTinderSwipeBinding.inflate(inflater, container, false)
        // The layout's data binding calls the handler methods and reads the view model directly.
        binding.handler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tinderSwipeView.adapter = cards
        viewModel.items.observe(viewLifecycleOwner) { list ->
            cards.update(list)
            // After each list update the stack scrolls to topIndex, so cards already decided stay
            // out of view.
            binding.tinderSwipeView.scrollToPosition(viewModel.topIndex)
            binding.emptyText.setHidden(list.isNotEmpty())
        }
        viewModel.itemsReady.observe(viewLifecycleOwner) { ready ->
            binding.matchingProgressBar.setHidden(true)
            binding.errorText.setHidden(ready)
        }
        viewModel.enableButtons.observe(viewLifecycleOwner) { enabled ->
            binding.tinderButtonsWrap.isEnabled = enabled
            binding.emptyText.setHidden(enabled)
        }
    }

    /** The top card is decided: the next one comes up. */
    private fun swipe(confirmed: Boolean) {
        // Ignored while the buttons are disabled, or when no card is on top, so a double tap
        // cannot decide a card twice.
        if (viewModel.enableButtons.value != true || viewModel.topItem == null) return
        // The view model records the choice before the stack moves to the position after topIndex.
        viewModel.onCardSwiped(confirmed)
        binding.tinderSwipeView.smoothScrollToPosition(viewModel.topIndex + 1)
    }

    override fun tinderReject() = swipe(false)

    override fun tinderConfirm() = swipe(true)

    override fun tinderMessage() {
        // Without a top card nothing opens.
        val account = viewModel.topItem?.account ?: return
        activity?.startChatAccount(account.account)
    }

    override fun tinderMeeting() {
        val account = viewModel.topItem?.account ?: return
        activity?.startMeetingWizard(account.account)
    }

    override fun showMyMatchers() {
        // Passes the current cards, or an empty list before any have loaded.
        MatchingListActivity.start(activity, viewModel.items.value.orEmpty())
    }

    override fun onErrorClick() {
        binding.matchingProgressBar.setHidden(false)
        binding.errorText.setHidden(true)
        // Progress is shown again until itemsReady reports the new result.
        viewModel.requestList()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on the first display.
        AppDelegate.instance.analyticManager.sendTimingAnalytic(AnalyticManager.MATCHMAKING_CARDS)
    }

    override fun updateColors() {
        super.updateColors()
        binding.emptyText.setTextColor(ColorManager.color4)
        binding.errorText.setTextColor(ColorManager.color4)
    }
}
