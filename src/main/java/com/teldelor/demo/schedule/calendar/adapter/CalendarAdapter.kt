/*
 * Shows CalendarModel rows in a RecyclerView and keeps the list in an AsyncDiffUtil built with
 * diffCallback. When a row's name or colorTime changes, the callback builds a Payload, so the
 * partial bind updates only those views. A full bind also turns into a Payload with both parts
 * set, so both paths share the same view code. A tap turns the holder's adapter position back into
 * the current list item before the constructor's listener gets it. The last row hides its divider,
 * and every payload bind works that out again.
 */
package com.teldelor.demo.schedule.calendar.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ItemCalendarBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class CalendarAdapter(
    list: List<CalendarModel>,
    private val listener: (CalendarModel) -> Unit
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    /**
     * Rows match by id. Contents count as equal when calendarName and colorTime agree, so a change
     * to any other field causes no rebind.
     */
    val diffCallback = object : DiffUtil.ItemCallback<CalendarModel>() {
        override fun areItemsTheSame(
            oldItem: CalendarModel,
            newItem: CalendarModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CalendarModel,
            newItem: CalendarModel
        ): Boolean {
            return oldItem.calendarName == newItem.calendarName && oldItem.colorTime == newItem.colorTime
        }

        // For a rename with the same colorTime this gives Payload(newName, false), so only the
        // text is set again.
        override fun getChangePayload(oldItem: CalendarModel, newItem: CalendarModel): Payload {
            return Payload(
                name = if (newItem.calendarName != oldItem.calendarName)
                    newItem.calendarName else null,
                updateColor = oldItem.colorTime != newItem.colorTime
            )
        }
    }

    inner class CalendarViewHolder(
        private val binding: ItemCalendarBinding,
        private var listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnSingleClickListener {
                // Drops taps that come while the holder has no adapter position.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(listener)
            }
        }

        fun bind(item: CalendarModel) {
            // Starts each full bind with the divider visible, so a recycled holder that last
            // showed the final row doesn't keep it hidden.
            binding.divider.visibility = View.VISIBLE
            val payload = Payload(
                name = item.calendarName,
                updateColor = true
            )
            handlePayloads(listOf(payload))
        }

        /**
         * Entries that aren't a Payload are skipped, and a null name leaves the text as it is. The
         * colors come from ColorManager, not from the item's colorTime, so updateColor only
         * applies the current colors again.
         */
        fun handlePayloads(pList: List<Any>) {
            pList.forEach { payload ->
                (payload as? Payload)?.let { pl ->
                    pl.name?.let {
                        binding.itemName.text = it
                    }
                    if (pl.updateColor) {
                        binding.itemName.setTextColor(ColorManager.color4)
                        binding.calendarIcon.imageTintList =
                            ColorStateList.valueOf(ColorManager.color1)
                    }
                }
            }
        }

        fun hideDivider() {
            binding.divider.gone()
        }

        fun showDivider() {
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * The callback sends Payload(null, false) to every row. It changes no text or color, but it
     * sends each row through the payload bind, which sets its divider again.
     */
    private val diffUtil: AsyncDiffUtil<CalendarModel> = AsyncDiffUtil(this, list, diffCallback) { notifyItemRangeChanged(0, itemCount, Payload(null, false)) }
    override fun getItemCount() = diffUtil.current.size

    fun updateList(newList: List<CalendarModel>) {
        diffUtil.update(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val binding = ItemCalendarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalendarViewHolder(binding) {
            // Reads the item from the current list at click time, so the position maps to the list
            // as it is after any update.
            listener.invoke(diffUtil.current[it])
        }
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        holder.bind(diffUtil.current[position])
        // For a list of 3, only position 2 hides its divider.
        if (position == itemCount - 1) {
            holder.hideDivider()
        }
    }

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind.
        if (!payloads.isNullOrEmpty()) {
            holder.handlePayloads(payloads)
            // A row that is no longer last after items were appended shows its divider again.
            if (position == itemCount - 1) holder.hideDivider() else holder.showDivider()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * A null name keeps the shown text, and updateColor set to true applies the colors again.
     */
    data class Payload(val name: String?, val updateColor: Boolean)
}
