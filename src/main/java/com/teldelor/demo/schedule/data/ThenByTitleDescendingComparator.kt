/*
 * Orders wrappers by the supplied comparator, then breaks ties by lowercased title in descending
 * order.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Locale

class ThenByTitleDescendingComparator<T>(
    private val thenByDescending: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        var result = thenByDescending.compare(a, b)
        if (result == 0) {
            // b comes before a here, so tied titles "alpha" and "Beta" end up as Beta then alpha,
            // and a null title sorts after every titled session.
            result = compareValues(
                (b.item as SessionSealed).title?.lowercase(Locale.getDefault()),
                (a.item as SessionSealed).title?.lowercase(Locale.getDefault()),
            )
        }
        return result
    }
}
