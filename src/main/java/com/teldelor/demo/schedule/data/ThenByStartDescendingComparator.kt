/*
 * Orders wrappers by the supplied comparator and breaks ties by session start, latest first.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

class ThenByStartDescendingComparator<T>(
    private val thenByDescending: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        val result = thenByDescending.compare(a, b)
        return if (result == 0) {
            // The arguments are swapped, b before a, so for tied sessions starting at 9:00 and
            // 10:00 the 10:00 one comes first.
            compareValues(
                (b.item as SessionSealed).start,
                (a.item as SessionSealed).start,
            )
        } else {
            result
        }
    }
}
