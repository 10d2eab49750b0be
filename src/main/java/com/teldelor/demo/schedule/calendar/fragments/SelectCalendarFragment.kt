/*
 * Lets the user pick a calendar and follows the export that the pick starts. The view model
 * belongs to the hosting activity, so its list and state are shared with that activity's other
 * fragments. Each published list fills the RecyclerView adapter, a tap is handed back to the view
 * model, and sync states arriving in onStateChanged show the loader or open the result screen.
 */
package com.teldelor.demo.schedule.calendar.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teldelor.demo.R
import com.teldelor.demo.core.fragment.BaseStateVMFragment
import com.teldelor.demo.databinding.FragmentSelectCalendarBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.CalendarType
import com.teldelor.demo.schedule.calendar.SyncCalendarsStates
import com.teldelor.demo.schedule.calendar.SyncToCalendarViewModel
import com.teldelor.demo.schedule.calendar.adapter.CalendarAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible

class SelectCalendarFragment : BaseStateVMFragment<SyncToCalendarViewModel, FragmentSelectCalendarBinding, SyncCalendarsStates>() {
    /**
     * Renames the generated getter on the JVM. A property called viewModel would otherwise compile
     * to getViewModel(), which would clash with the overridden getViewModel() below.
     */
    @get:JvmName("calendarViewModel")
    private val viewModel: SyncToCalendarViewModel by activityViewModels()
    override fun getViewModel() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_select_calendar

    /**
     * This is null until the first list arrives. Because of the safe cast, it is also null if the
     * RecyclerView holds an adapter of another type.
     */
    val adapter: CalendarAdapter?
        get() = binding.calendarList.adapter as? CalendarAdapter

    /**
     * The adapter is created only once, and later lists go to the existing one, so repeated
     * emissions never replace it. A tap on a row passes that CalendarModel to
     * exportEventsToCalendar.
     */
    private fun initAdapter(list: List<CalendarModel>) {
        if (adapter == null) {
            binding.calendarList.adapter =
                CalendarAdapter(list) { calendarItem -> viewModel.exportEventsToCalendar(calendarItem) }
        } else {
            adapter?.updateList(list)
        }
    }

    private fun initListeners() = with(binding) {
        backBtn.setOnSingleClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initObservers() = viewModel.apply {
        calendarList.observeNotNull {
            initAdapter(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    override fun updateColors() {
        super.updateColors()
        binding.apply {
            selectCalendarTitle.setTextColor(ColorManager.color4)
            selectCalendarSynchronize.setTextColor(ColorManager.color5)
            loader.synchronizingTitle.setTextColor(ColorManager.color5)
        }
    }

    /**
     * Loading and error states change nothing on this screen, and any state not named here falls
     * to the empty else branch.
     */
    override fun onStateChanged(state: SyncCalendarsStates) = when (state) {
        is SyncCalendarsStates.LoadingState,
        is SyncCalendarsStates.ErrorState -> {

        }

        is SyncCalendarsStates.SynchronizationEventsToGoogleCalendarState -> {
            // Shows the synchronizing overlay until a success or failure state hides it.
            binding.loader.root.visible()
        }

        is SyncCalendarsStates.SuccessSynchronizationEvents -> {
            binding.loader.root.gone()
            // Passes the synchronized calendar with true, so the result screen shows its success
            // view.
            findNavController().navigate(
                SelectCalendarFragmentDirections.actionSelectCalendarFragmentToSyncCalendarResultFragment(
                    state.calendar,
                    true
                )
            )
        }

        is SyncCalendarsStates.NoSuccessGoogleSynchronizationEvents -> {
            binding.loader.root.gone()
            // Passing false makes the result screen show its failure view, which never reads the
            // calendar argument.
            findNavController().navigate(
                SelectCalendarFragmentDirections.actionSelectCalendarFragmentToSyncCalendarResultFragment(
                    CalendarModel("", "", CalendarType.NONE, 0L),
                    false
                )
            )
        }

        else -> {}
    }
}
