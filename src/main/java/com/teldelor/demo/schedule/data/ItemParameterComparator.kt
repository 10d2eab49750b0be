/*
 * Orders filter item wrappers by ascending itemParameter, so a wrapper with 1 comes before one
 * with 3.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper

class ItemParameterComparator<T> : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        return compareValues(a.itemParameter, b.itemParameter)
    }
}
