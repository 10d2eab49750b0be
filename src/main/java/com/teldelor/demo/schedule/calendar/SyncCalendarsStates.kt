/*
 * Lists every calendar sync screen state, from loading to success or error. Because the class is
 * sealed, a when over it can cover all cases.
 */
package com.teldelor.demo.schedule.calendar

import com.teldelor.demo.core.state.BaseState
import com.teldelor.demo.models.calendar.CalendarModel

sealed class SyncCalendarsStates: BaseState() {
    object LoadingState: SyncCalendarsStates()
    object SynchronizationEventsToGoogleCalendarState: SyncCalendarsStates()
    object NoSuccessGoogleSynchronizationEvents: SyncCalendarsStates()
    object SuccessSetCalendarToken: SyncCalendarsStates()
    data class SuccessSynchronizationEvents(val calendar: CalendarModel): SyncCalendarsStates()
    /**
     * The message is nullable, so a reader must handle missing error text.
     */
    data class ErrorState(val message: String?): SyncCalendarsStates()
}
