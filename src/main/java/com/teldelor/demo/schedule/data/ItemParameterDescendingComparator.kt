package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper

class ItemParameterDescendingComparator<T> : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        // Swapping b and a gives descending itemParameter order without a separate reverse.
        return compareValues(b.itemParameter, a.itemParameter)
    }
}
