/*
 * Passes the given result list to tracks and returns whatever that call yields.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal suspend fun ScheduleListViewModel<*>.updateTracks(
    result: List<FilterItemWrapper<SessionSealed>>
) = tracks(result)
