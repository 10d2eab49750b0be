/*
 * A base page of the user's schedule; each subclass supplies a ScheduleListViewModel. Days appear
 * in a horizontal ScheduleDaysAdapter, and tapping one calls viewModel.selectDay, whose flow
 * re-highlights the days. The day's items go either to ScheduleListAdapter or to the grid
 * scheduleView, depending on the app's schedule view type. A session opens its profile, and a
 * meeting goes to the parent fragment when it implements OnSessionItemDetailInterface.
 */
package com.teldelor.demo.schedule

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentScheduleListBinding
import com.teldelor.demo.models.config.ScheduleViewType
import com.teldelor.demo.schedule.data.ScheduleListViewModel
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.launch

/**
 * A page of my schedule: the days on top, the items of the selected day below. A session opens
 * its profile, a meeting its detail through the schedule screen.
 */
abstract class ScheduleListFragment : BaseBindingFragment<FragmentScheduleListBinding>() {

    /**
     * Subclasses supply it. It is read only from onViewCreated onward, so it may be created
     * lazily.
     */
    abstract val viewModel: ScheduleListViewModel<*>

    /** Name of the screen for timing analytics; null sends none. */
    open val timingAnalyticName: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_schedule_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A meeting is shown only when the parent fragment implements
        // OnSessionItemDetailInterface; otherwise the tap does nothing, and it also does nothing
        // while the fragment is detached.
        val onItem = { item: SessionSealed ->
            when (item) {
                is SessionDbModel -> activity?.let { SessionProfileActivity.sessionProfile(it, item) }
                is MeetingDbModel -> (parentFragment as? OnSessionItemDetailInterface)?.showModelDetail(item)
            }
        }
        // The list adapter always gets data, but it is only visible in list mode.
        val listAdapter = ScheduleListAdapter(onItem)
        // The event's settings choose the list or the grid of the day's times.
        val grid = AppDelegate.instance.getScheduleViewType() == ScheduleViewType.Grid
        // Selecting a day only informs the view model; the highlight changes when selectedDayFlow
        // emits.
        val daysAdapter = ScheduleDaysAdapter { viewModel.selectDay(it) }
        with(binding) {
            contentListView.layoutManager = LinearLayoutManager(requireContext())
            contentListView.adapter = listAdapter
            daysView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            daysView.adapter = daysAdapter
            // Exactly one of the list and the grid is shown, based on grid.
            contentListView.isVisible = !grid
            scheduleViewContainer.isVisible = grid
            scheduleView.isVisible = grid
            // The filter bar and the expand button are not used on this page.
            filterByWrap.isVisible = false
            expandBtn.isVisible = false
        }
        // Pairs the new days with the day selected at that moment, so the highlight survives a
        // reload.
        viewModel.days.observe(viewLifecycleOwner) { days ->
            binding.daysProgressBar.isVisible = false
            daysAdapter.update(days, viewModel.selectedDayFlow.value)
        }
        // The first emission clears all three progress bars; an empty list shows the empty text.
        viewModel.presentedItems.observe(viewLifecycleOwner) { list ->
            binding.contentProgressBar.isVisible = false
            binding.scheduleProgressBar.isVisible = false
            binding.emptyText.isVisible = list.isEmpty()
            // The grid receives the bare items plus the same tap handler; the list keeps the
            // wrappers.
            if (grid) binding.scheduleView.setItems(list.map { it.item }, onItem) else listAdapter.updateItems(list)
        }
        // Collects only while the view is at least STARTED; the collection restarts, and the
        // current day is re-emitted, after each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedDayFlow.collect { day ->
                    daysAdapter.update(viewModel.days.value.orEmpty(), day)
                }
            }
        }
    }
}
