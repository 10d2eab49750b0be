/*
 * Two RecyclerView adapters for a schedule page share one Holder, which wraps any data-binding
 * layout. ScheduleListAdapter shows a day's items; getItemViewType returns 1 for a meeting and 0
 * otherwise, which chooses the layout, and onBindViewHolder then fills whichever binding it finds.
 * ScheduleDaysAdapter shows the days and activates the one equal to the selected day. Each update
 * call replaces the whole list and redraws every row.
 */
package com.teldelor.demo.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBinding
import com.teldelor.demo.databinding.ScheduleMeetingItemListBinding
import com.teldelor.demo.databinding.ScheduleSessionItemListBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The items of one day of the schedule: sessions and meetings, each with its start time.
 */
class ScheduleListAdapter(
    private val onItem: (SessionSealed) -> Unit,
) : RecyclerView.Adapter<ScheduleListAdapter.Holder>() {

    /**
     * Holds a generic ViewDataBinding so that both adapters can use it; each binder checks or
     * casts the concrete type.
     */
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<FilterItemWrapper<SessionSealed>> = emptyList()

    /**
     * Replaces the list and redraws every row; there is no diffing.
     */
    fun updateItems(list: List<FilterItemWrapper<SessionSealed>>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Meetings use type 1, and every other item, such as a session, uses type 0.
     */
    override fun getItemViewType(position: Int) = if (items[position].item is MeetingDbModel) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == 1) ScheduleMeetingItemListBinding.inflate(inflater, parent, false)
            else ScheduleSessionItemListBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position].item
        // Formats the start as 24-hour "HH:mm", for example nine past nine in the morning becomes
        // "09:09". The text is empty when start is null.
        val time = item.start?.format(timeFormatter).orEmpty()
        // The binding type follows from the view type chosen in onCreateViewHolder, so exactly one
        // branch matches.
        when (val binding = holder.binding) {
            is ScheduleSessionItemListBinding -> {
                binding.sessionTitle.text = item.title
                binding.eventTime.text = time
            }
            is ScheduleMeetingItemListBinding -> {
                binding.meetingTitle.text = item.title
                binding.eventTime.text = time
            }
        }
        // Set on every bind because holders are recycled, and the click must report the item now
        // at this position.
        holder.binding.root.setOnClickListener { onItem(item) }
    }

    companion object {
        /**
         * DateTimeFormatter is immutable and thread-safe, so one instance serves every row.
         */
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}

/**
 * The days of the schedule; the selected one is activated.
 */
class ScheduleDaysAdapter(
    private val onDay: (ZonedDateTime) -> Unit,
) : RecyclerView.Adapter<ScheduleListAdapter.Holder>() {

    private var days: List<ZonedDateTime> = emptyList()
    private var selected: ZonedDateTime? = null

    /**
     * The days and the selection change together, so the highlight always matches the list shown.
     */
    fun update(list: List<ZonedDateTime>, selectedDay: ZonedDateTime?) {
        days = list
        selected = selectedDay
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleListAdapter.Holder(MeetingRequestDayCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ScheduleListAdapter.Holder, position: Int) {
        val day = days[position]
        // The cast holds because onCreateViewHolder here only ever inflates the day card.
        val binding = holder.binding as MeetingRequestDayCardItemBinding
        binding.dateLabel.text = day.dayOfMonth.toString()
        // "MMM" gives the short month name in the device's default locale.
        binding.monthLabel.text = day.format(monthFormatter)
        // ZonedDateTime equality compares date, time, offset and zone, so the selected day must
        // match an entry exactly to be highlighted.
        binding.dayWrapCard.isActivated = day == selected
        binding.root.setOnClickListener { onDay(day) }
    }

    companion object {
        private val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM")
    }
}
