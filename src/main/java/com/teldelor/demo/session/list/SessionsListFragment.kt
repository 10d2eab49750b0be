/*
 * Shows the event's sessions one day at a time, using SessionsListViewModel. The fragment builds
 * the row adapter, a search box and a horizontal day strip in code, and sends every user action to
 * the model. It observes the model's LiveData for rows, days and one-off basket and error events.
 * While the view is started, it also collects the selected day and the filter list. The day strip
 * is redrawn from both days and selectedDay, because either can change on its own.
 */
package com.teldelor.demo.session.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import com.teldelor.demo.R
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentFilterableBinding
import com.teldelor.demo.filterable.filterselection.FilterPresenterFragment
import com.teldelor.demo.schedule.ScheduleDaysAdapter
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import kotlinx.coroutines.launch

/**
 * The sessions of the event, one day at a time, with search and filters by track, type and tag.
 */
class SessionsListFragment : BaseBindingFragment<FragmentFilterableBinding>() {

    companion object {
        private val TAG = SessionsListFragment::class.java.simpleName
        /**
         * These argument keys are read by the model's factory, and only once, when the model is
         * created.
         */
        val TAG_SHOW_SESSIONS_DAY = "$TAG.sessions.day"
        val TAG_SHOW_SESSION = "$TAG.show.session"
        private val TAG_BASKET = "$TAG.basket"

        /** day is a date in SessionsListViewModel.dayFormatter's form; null opens the nearest day. */
        fun bundleForSessionsOnDay(day: String?): Bundle = bundleOf(TAG_SHOW_SESSIONS_DAY to day)
    }

    private val viewModel: SessionsListViewModel by viewModels {
        // The factory receives the fragment's arguments, which hold prefilters, the day text and
        // the session id.
        SessionsListViewModel.ViewModelFactory(arguments)
    }

    override fun getLayoutId(): Int = R.layout.fragment_filterable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SessionsListAdapter(
            onSession = { session -> activity?.let { SessionProfileActivity.sessionProfile(it, session) } },
            onFavorite = viewModel::changeFavorite,
            onBasket = viewModel::addToBasket,
            onExpand = { viewModel.toggleSessionExpanded(it.id) },
        )
        val daysAdapter = ScheduleDaysAdapter { viewModel.selectDay(it) }
        with(binding) {
            contentListView.layoutManager = LinearLayoutManager(requireContext())
            contentListView.adapter = adapter
            // This screen does not use the banner, recommendations or sort button of the shared
            // filterable layout.
            bannerFragmentContainer.isVisible = false
            recommendationContainerView.isVisible = false
            sortingButton.isVisible = false
            // Every keystroke goes to the model, which ignores text equal to the last. Submit
            // returns false, so the search view keeps its default handling.
            topViewWrap.addView(SearchView(requireContext()).apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.updateSearchText(newText)
                        return true
                    }
                })
            })
            topViewWrap.addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                this.adapter = daysAdapter
            })
            expandBtn.setOnClickListener { viewModel.toggleExpanded() }
            filterByButton.setOnClickListener { showFilters() }
        }
        // The first list hides the progress bar, and the empty views follow whether the list is
        // empty. The expand button reads enableExpand each time, because that value is a plain
        // field and is not observed.
        viewModel.presentedItems.observe(viewLifecycleOwner) { list ->
            adapter.updateItems(list)
            binding.contentProgressBar.isVisible = false
            binding.emptyListContainer.isVisible = list.isEmpty()
            binding.emptyText.isVisible = list.isEmpty()
            binding.expandBtn.isVisible = viewModel.enableExpand
        }
        viewModel.days.observe(viewLifecycleOwner) { daysAdapter.update(it, viewModel.selectedDay.value) }
        // The basket dialog opens only for a non-null infoOrNull. The event wrapper decides
        // whether a value is handed out again.
        viewModel.successBasketSession.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let { SessionBasketDialogFragment().show(childFragmentManager, TAG_BASKET) }
        }
        viewModel.errorMessageStringRes.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // selectedDay and filterList are StateFlows, so they are collected under the view's
        // lifecycle and stop while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // days.value is null before the first list arrives, and orEmpty gives the strip an
                // empty one.
                launch { viewModel.selectedDay.collect { daysAdapter.update(viewModel.days.value.orEmpty(), it) } }
                // The filter button appears only once a non-empty filter list has arrived.
                launch { viewModel.filterList.collect { binding.filterByButton.isVisible = !it.isNullOrEmpty() } }
            }
        }
    }

    private fun showFilters() {
        // Nothing opens before filters are loaded. The checked filters of all groups are flattened
        // into one list for the picker. Its result replaces the checked set through
        // setCheckedFilters.
        val filters = viewModel.filterList.value ?: return
        FilterPresenterFragment.newInstance(filters, viewModel.channelSelectedFilters.value.values.flatten()) {
            viewModel.setCheckedFilters(it)
        }.show(childFragmentManager, FilterPresenterFragment.TAG)
    }
}
