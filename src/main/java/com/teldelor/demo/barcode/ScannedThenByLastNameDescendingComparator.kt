/*
 * Orders wrapped scan-account items by the given comparator and breaks ties by last name, in
 * descending order.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

class ScannedThenByLastNameDescendingComparator<T>(private val comparator: Comparator<T>): Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        var result = comparator.compare(a, b)
        if (result == 0) {
            // Swapping b and a makes the order descending, and null last names rank lowest, so
            // they sort last.
            result = compareValues(
                ((b as FilterItemWrapper<*>).item as ScanAccountDbModel).lastName,
                ((a as FilterItemWrapper<*>).item as ScanAccountDbModel).lastName
            )
        }
        return result
    }
}
