package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper

class ItemParameterDescendingComparator<T> : Comparator<FilterItemWrapper<*>> {
    override fun compare(p0: FilterItemWrapper<*>, p1: FilterItemWrapper<*>): Int {
        // Swapping p1 and p0 gives descending itemParameter order without a separate reverse.
        return compareValues(p1.itemParameter, p0.itemParameter)
    }
}
