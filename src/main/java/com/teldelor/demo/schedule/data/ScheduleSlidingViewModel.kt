/*
 * Holds the schedule screen's two pages and the day they share, plus the invite, meeting, rating,
 * session and notification ids read from the fragment arguments. Pages read selectedDay and write
 * it through selectDay, which stores only the start of the day. The factory reads the arguments
 * once, when it builds the model.
 */
package com.teldelor.demo.schedule.data

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.schedule.fragments.ScheduleMeetingsFragment
import com.teldelor.demo.schedule.fragments.ScheduleSessionsFragment
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The schedule screen: a sessions page and a meetings page that share the selected day, and the
 * invite, meeting, rating or session that the screen was opened for.
 */
class ScheduleSlidingViewModel(
    page: Int?,
    day: ZonedDateTime?,
    val inviteSessionId: String?,
    var meetingToShow: Long?,
    var meetingRatingToShow: Long?,
    var sessionToShow: Long?,
    val notificationId: Int?,
) : SlidingViewModel(page) {

    /**
     * Without a day argument the screen opens on today in the event zone; either way the time is
     * cut to midnight, so 14:30 becomes 00:00 of the same day.
     */
    private val _selectedDay = MutableStateFlow(
        (day ?: ZonedDateTime.now(AppDelegate.instance.eventZoneId)).truncatedTo(ChronoUnit.DAYS)
    )
    val selectedDay: StateFlow<ZonedDateTime> = _selectedDay.asStateFlow()

    init {
        // The sessions page and then the meetings page, each with its fixed position and analytics
        // page.
        _slidingItems.value = listOf(
            SlidingItem(
                fragmentClass = ScheduleSessionsFragment::class.java,
                analyticPage = AnalyticPage.MySchedule,
                position = SchedulePagerFragment.PAGE_SESSIONS,
                title = R.string.title_tab_schedule_sessions
            ),
            SlidingItem(
                fragmentClass = ScheduleMeetingsFragment::class.java,
                analyticPage = AnalyticPage.AllAppointmentsSchedule,
                position = SchedulePagerFragment.PAGE_MEETINGS,
                title = R.string.title_tab_schedule_meetings
            )
        )
    }

    /**
     * Truncating makes two times of one day equal, so the StateFlow emits nothing when a page
     * reselects the day already selected.
     */
    fun selectDay(day: ZonedDateTime) {
        _selectedDay.value = day.truncatedTo(ChronoUnit.DAYS)
    }

    class ViewModelFactory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = arguments
            // Arguments are dropped after the first read; a later create builds a model with every
            // value null, which opens on today.
            arguments = null
            val model = ScheduleSlidingViewModel(
                page = args?.getIntOptional("initial page"),
                day = args?.getSerializable(SchedulePagerFragment.ARG_DAY) as? ZonedDateTime,
                inviteSessionId = args?.getString(SchedulePagerFragment.ARG_INVITE_SESSION),
                meetingToShow = args?.getLongOptional(SchedulePagerFragment.ARG_MEETING),
                meetingRatingToShow = args?.getLongOptional(SchedulePagerFragment.ARG_MEETING_RATING),
                sessionToShow = args?.getLongOptional(SchedulePagerFragment.ARG_SESSION),
                notificationId = args?.getIntOptional(SchedulePagerFragment.ARG_NOTIFICATION_ID),
            )
            // The model is built before the class check; a request for any other class throws.
            if (modelClass.isAssignableFrom(ScheduleSlidingViewModel::class.java)) return model as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
