package com.teldelor.demo.schedule.scheduleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The schedule grid's container in schedule_layout and fragment_schedule_list. The bindings only
 * inflate it; no screen hands it sessions yet, so it holds whatever children it is given.
 */
class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
