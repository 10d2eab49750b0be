package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

/**
 * Session start is used only to break ties left by thenBy.
 */
class ThenByStartComparator<T>(
    private val thenBy: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(p0: FilterItemWrapper<*>, p1: FilterItemWrapper<*>): Int {
        val result = thenBy.compare(p0, p1)
        return if (result == 0) {
            // Both items must be SessionSealed, or the cast throws ClassCastException.
            compareValues(
                (p0.item as SessionSealed).start,
                (p1.item as SessionSealed).start,
            )
        } else {
            result
        }
    }
}
