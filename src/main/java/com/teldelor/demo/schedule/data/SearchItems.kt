/*
 * Filters session wrappers by the search text through searchText, returning the whole list
 * unfiltered when the text is null or empty.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun ScheduleListViewModel<*>.searchItems(
    text: String?,
    source: List<FilterItemWrapper<SessionSealed>>
): List<FilterItemWrapper<SessionSealed>> {
    return if (text.isNullOrEmpty()) {
        // Sets itemParameter to 0 on every wrapper in place, so the caller's objects change too.
        source.forEach { it.itemParameter = 0 }
        source
    } else {
        source.filter { searchText(it, text) }
    }
}
