/*
 * Builds the working list of session wrappers: a non-null incoming list replaces sourceItems,
 * otherwise the stored sourceItems are used, and each entry is then rebuilt with the timestamp and
 * an interaction flag.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun ScheduleListViewModel<*>.sourceList(
    items: List<FilterItemWrapper<SessionSealed>>?,
    user: AccountEntity?,
    timeStamp: Long
): MutableList<FilterItemWrapper<SessionSealed>> {
    val sourceList = if (items != null) {
        sourceItems = items
        items
    } else {
        sourceItems
    }
    return sourceList.map {
        // InteractionContainer gets true only when user is non-null.
        val container = InteractionContainer(user != null)
        it.copy(colorLastTime = timeStamp, enableInteraction = container)
    }.toMutableList()
}
