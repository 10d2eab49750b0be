/*
 * Lays out one day's items as a timeline of child views. setItems sorts the items and sweeps them
 * in time order to give each one a column. It stores the column and the group's width in each
 * child's layout params. onMeasure and onLayout then turn minutes since the first start into
 * pixels, at two density-independent pixels per minute.
 */
package com.teldelor.demo.schedule.scheduleview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.databinding.ScheduleMeetingItemListSmallBinding
import com.teldelor.demo.databinding.ScheduleSessionItemListSmallBinding
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The schedule grid of one day (schedule_layout, fragment_schedule_list): each item is placed by
 * its start and end, from the day's first start down. Items whose times overlap share the width
 * side by side, one column each; an item that overlaps none takes the full width.
 */
class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private class ItemParams(val item: SessionSealed, val column: Int) : LayoutParams(MATCH_PARENT, WRAP_CONTENT) {
        /** Columns of the group of overlapping items this item is in. */
        var columns = 1
    }

    /**
     * Pixels per minute: at density 3 this is 6, so a 30-minute item is 180 px tall.
     */
    private val minuteHeight = MINUTE_HEIGHT_DP * resources.displayMetrics.density
    /**
     * Start of the earliest item, which sits at top 0; null when there are no items.
     */
    private var firstStart: ZonedDateTime? = null

    fun setItems(items: List<SessionSealed>, onItem: (SessionSealed) -> Unit) {
        removeAllViews()
        // The sweep below needs items in start order; ties go by end.
        val sorted = items.sortedWith(compareBy<SessionSealed> { it.start }.thenBy { it.end })
        firstStart = sorted.firstOrNull()?.start
        // The end of the last item in each column of the group being built; the group closes when
        // an item starts after all of them.
        val columnEnds = mutableListOf<ZonedDateTime>()
        val group = mutableListOf<ItemParams>()
        for (item in sorted) {
            // A start not before every column end closes the group. Example: A 9:00 to 10:00 takes
            // column 0, and B 9:30 to 10:30 overlaps it and opens column 1. C 10:30 to 11:00 is
            // free of both, so A and B get two columns and C starts a new group in column 0.
            if (columnEnds.isNotEmpty() && columnEnds.all { !item.start.isBefore(it) }) {
                group.forEach { it.columns = columnEnds.size }
                group.clear()
                columnEnds.clear()
            }
            // An item reuses the first column whose last item ended at or before its start, so
            // back-to-back items stack in one column; otherwise it opens a new one.
            var column = columnEnds.indexOfFirst { !item.start.isBefore(it) }
            if (column < 0) column = columnEnds.size.also { columnEnds.add(item.end) } else columnEnds[column] = item.end
            val params = ItemParams(item, column).also { group.add(it) }
            addView(itemView(item).apply { setOnClickListener { onItem(item) } }, params)
        }
        // The loop never closes the last group, so it gets its column count here.
        group.forEach { it.columns = columnEnds.size }
    }

    private fun itemView(item: SessionSealed): View {
        val inflater = LayoutInflater.from(context)
        val time = "${item.start.format(timeFormatter)} - ${item.end.format(timeFormatter)}"
        return if (item is MeetingDbModel) {
            ScheduleMeetingItemListSmallBinding.inflate(inflater, this, false).apply {
                meetingTitle.text = item.title
                eventTime.text = time
            }.root
        } else {
            ScheduleSessionItemListSmallBinding.inflate(inflater, this, false).apply {
                sessionTitle.text = item.title
                eventTime.text = time
            }.root
        }
    }

    /**
     * Whole minutes, truncated, from the first start; 0 when there is no first start.
     */
    private fun minutesFromFirst(time: ZonedDateTime) = Duration.between(firstStart ?: time, time).toMinutes()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as ItemParams
            val bottom = (minutesFromFirst(params.item.end) * minuteHeight).toInt()
            val top = (minutesFromFirst(params.item.start) * minuteHeight).toInt()
            // Integer division: 1000 px over 3 columns gives 333 px each, leaving 1 px unused at
            // the right.
            child.measure(
                MeasureSpec.makeMeasureSpec(width / params.columns, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY)
            )
            height = maxOf(height, bottom)
        }
        // The lowest bottom sets the wanted height; resolveSize fits it to the parent's limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as ItemParams
            // Columns step by the same integer width used in measuring.
            val left = params.column * (width / params.columns)
            val top = (minutesFromFirst(params.item.start) * minuteHeight).toInt()
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    companion object {
        private const val MINUTE_HEIGHT_DP = 2f
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
