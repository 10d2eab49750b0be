/*
 * Supplies the schedule list's day and session flows for on-demand sessions only. Both queries
 * pass the current user's account id and kinds, and each returns a flow that never emits when the
 * repository is null. On creation it also looks up the parent's invite session id, marks that
 * session as favorite if it isn't already, and publishes it once through inviteSession.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ScheduleSessionsViewModel(parentViewModel: ScheduleSlidingViewModel?) : ScheduleListViewModel<SessionDbModel>(parentViewModel) {
    
    internal val _inviteSession = MutableLiveData<SingleEventInfo<SessionDbModel>>()
    val inviteSession: LiveData<SingleEventInfo<SessionDbModel>> = _inviteSession

    init {
        // Load the invited session, mark it as favorite and publish it once
        viewModelScope.launch {
            // Stops quietly when there is no parent view model or it holds no invite id.
            val inviteSessionId = parentViewModel?.inviteSessionId ?: return@launch
            val session = withContext(Dispatchers.IO){
                repository?.sessionByUId(inviteSessionId)
            } ?: return@launch
            if (!session.isFavorite) {
                // Inside this branch the new state is always true; the completion callback ignores
                // its results.
                session.changeFavorite(state = !session.isFavorite, repository = AppDelegate.instance.updateRepository) { _, _ -> }
            }
            // Assigned with value rather than postValue because the coroutine is back on
            // viewModelScope's main dispatcher after withContext returns.
            _inviteSession.value = SingleEventInfo(session)
        }
    }

    /**
     * Unlike the per-day query, this passes the online type as a list, here holding only OnDemand.
     */
    override fun sessionDays(filters: Map<Int, Set<FilterModel>?>): Flow<List<Long>> =
        repository?.sessionDates(
            filter = filters,
            searchText = null,
            userInfo = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            onlineTypes = listOf(SessionOnlineType.OnDemand),
            fullTextSearch = null
        ) ?: flow { }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionDbModel>> {
        // Truncation keeps the zone, so a time of 15:30 gives midnight of that local day, and the
        // range ends at the following local midnight, both as epoch seconds.
        val dayStart = day.truncatedTo(ChronoUnit.DAYS)
        val nextDay = dayStart.plusDays(1)
        return repository?.sessionsByDay(
            from = dayStart.toInstant().epochSecond,
            to = nextDay.toInstant().epochSecond,
            onlyMine = null,
            searchText = null,
            userInfo = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            onlineType = SessionOnlineType.OnDemand,
            fullTextSearch = null
        ) ?: flow { }
    }

    /**
     * Lets the shared factory create this subclass for the fragment.
     */
    class ViewModelFactory(fragment: Fragment): ScheduleListViewModel.ViewModelFactory<SessionDbModel>(fragment) {
        override fun initViewModel(parentViewModel: ScheduleSlidingViewModel?): ScheduleSessionsViewModel {
            return ScheduleSessionsViewModel(parentViewModel)
        }
    }
}
