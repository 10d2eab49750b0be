package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The meetings page of my schedule. A meeting that the screen was opened for (from a notification
 * or a link) is shown once.
 */
class ScheduleMeetingsViewModel(parentViewModel: ScheduleSlidingViewModel?) : ScheduleListViewModel<MeetingDbModel>(parentViewModel) {

    private val _meetingToShow = MutableLiveData<SingleEventInfo<MeetingDbModel>?>()
    val meetingToShow: LiveData<SingleEventInfo<MeetingDbModel>?> = _meetingToShow

    override fun sessionDays(filters: Map<Int, Set<FilterModel>?>): Flow<List<Long>> =
        repository?.meetingDates(AppDelegate.instance.user?.accountId) ?: flow { }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<MeetingDbModel>> {
        // Same day window as the sessions page: the zone's midnight to the next midnight.
        val dayStart = day.truncatedTo(ChronoUnit.DAYS)
        return repository?.meetingsByDay(
            from = dayStart.toInstant().epochSecond,
            to = dayStart.plusDays(1).toInstant().epochSecond,
            accountId = AppDelegate.instance.user?.accountId
        ) ?: flow { }
    }

    /**
     * Shows the meeting the screen was opened for, once: the id is cleared before the lookup.
     */
    fun checkNotification() {
        val id = slidingViewModel?.meetingToShow ?: return
        slidingViewModel.meetingToShow = null
        viewModelScope.launch {
            val meeting = repository?.meetingDetailFlow(id)?.first() ?: return@launch
            _meetingToShow.value = SingleEventInfo(meeting)
        }
    }

    class ViewModelFactory(fragment: Fragment) : ScheduleListViewModel.ViewModelFactory<MeetingDbModel>(fragment) {
        override fun initViewModel(parentViewModel: ScheduleSlidingViewModel?) = ScheduleMeetingsViewModel(parentViewModel)
    }
}
