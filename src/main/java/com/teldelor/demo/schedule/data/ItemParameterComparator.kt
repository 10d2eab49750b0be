package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Orders wrappers by itemParameter ascending, using compareValues natural ordering.
 */
class ItemParameterComparator<T> : Comparator<FilterItemWrapper<*>> {
    override fun compare(p0: FilterItemWrapper<*>, p1: FilterItemWrapper<*>): Int {
        return compareValues(p0.itemParameter, p1.itemParameter)
    }
}
