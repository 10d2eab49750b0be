package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

class ThenByStartDescendingComparator<T>(
    private val thenByDescending: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(p0: FilterItemWrapper<*>, p1: FilterItemWrapper<*>): Int {
        val result = thenByDescending.compare(p0, p1)
        // Only the tie-break is reversed: later starts come first, and thenByDescending's own
        // order is kept.
        return if (result == 0) {
            compareValues(
                (p1.item as SessionSealed).start,
                (p0.item as SessionSealed).start,
            )
        } else {
            result
        }
    }
}
