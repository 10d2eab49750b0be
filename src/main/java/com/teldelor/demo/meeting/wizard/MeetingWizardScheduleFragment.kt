/*
 * Shows the days open for the meeting as a horizontal card list and the time slots of the chosen
 * day as a vertical list, both fed from the shared view model. Tapping a day calls
 * updateMeetingDay, and tapping a slot calls updateTime with its local time. The view model then
 * publishes new daysList and timeList values, which refill the two adapters. While the view is
 * STARTED, inProgressDates shows or hides a progress bar over the dates.
 */
package com.teldelor.demo.meeting.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentMeetingWizardScheduleBinding
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBinding
import com.teldelor.demo.meeting.wizard.adapter.MeetingWizardTimeAdapter
import com.teldelor.demo.meeting.wizard.container.DayContainer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * The wizard's Schedule page: the days the meeting can take place on, then the free time slots of
 * the chosen day (slots taken by other meetings are not offered).
 */
class MeetingWizardScheduleFragment : Fragment() {

    private val viewModel: MeetingWizardViewModel by activityViewModels()
    private lateinit var binding: FragmentMeetingWizardScheduleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeetingWizardScheduleBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val days = DaysAdapter { viewModel.updateMeetingDay(it) }
        binding.daysGridView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.daysGridView.adapter = days
        // The first argument is the number of slots per hour: a 15-minute step gives 60 / 15 = 4,
        // and 25 gives 2 because integer division drops the remainder. A step of 0 throws
        // ArithmeticException.
        val times = MeetingWizardTimeAdapter(60 / viewModel.meetingStepInMinutes) { viewModel.updateTime(it.toLocalTime()) }
        binding.timesGridView.layoutManager = LinearLayoutManager(view.context)
        binding.timesGridView.adapter = times

        viewModel.daysList.observe(viewLifecycleOwner) {
            days.update(it)
            // The notice shows only for an empty list, so the day list and the notice never show
            // content together.
            binding.noDateToSelect.isVisible = it.isEmpty()
        }
        viewModel.timeList.observe(viewLifecycleOwner) {
            times.updateItems(it)
            // Null counts as empty, so the slot container stays hidden until the view model has
            // slots for a day.
            binding.timesListContainer.isVisible = !it.isNullOrEmpty()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This is the only collector in the block, so it is called directly; it stops when
                // the view leaves STARTED.
                viewModel.inProgressDates.collect { binding.progressBarDates.isVisible = it }
            }
        }
    }

    /**
     * The chosen day is marked through the card's selected state rather than a separate view type.
     */
    private class DaysAdapter(private val onSelect: (LocalDate) -> Unit) : RecyclerView.Adapter<DaysAdapter.Holder>() {
        private var items: List<DayContainer> = emptyList()
        /**
         * Day of the month without padding, such as 7, and then the short month name in the
         * default locale.
         */
        private val dayFormatter = DateTimeFormatter.ofPattern("d")
        private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

        class Holder(val binding: MeetingRequestDayCardItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<DayContainer>) {
            items = list
            // Every row is redrawn, since no difference between the old and new lists is computed.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MeetingRequestDayCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.dateLabel.text = dayFormatter.format(item.day)
            holder.binding.monthLabel.text = monthFormatter.format(item.day)
            holder.binding.dayWrapCard.isSelected = item.selected
            // Passes the day rather than the position, so the callback names the day that was
            // drawn in this row.
            holder.binding.dayWrapCard.setOnClickListener { onSelect(item.day) }
        }
    }
}
