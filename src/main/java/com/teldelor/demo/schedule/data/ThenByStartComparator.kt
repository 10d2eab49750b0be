/*
 * Orders wrappers by the supplied comparator and, on a tie, by ascending session start.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

class ThenByStartComparator<T>(
    private val thenBy: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        val result = thenBy.compare(a, b)
        return if (result == 0) {
            // Breaking a tie needs both items to be SessionSealed; any other item type makes the
            // cast throw ClassCastException.
            compareValues(
                (a.item as SessionSealed).start,
                (b.item as SessionSealed).start,
            )
        } else {
            result
        }
    }
}
