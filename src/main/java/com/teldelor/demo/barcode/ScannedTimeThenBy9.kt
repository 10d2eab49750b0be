/*
 * Orders wrapped scan-account items by the given comparator and, on a tie, puts the later scan
 * time first.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

class ScannedTimeThenBy9<T>(private val comparator: Comparator<T>): Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            // Swapped arguments give descending time order, and a null scan time ranks lowest, so
            // it sorts last.
            return compareValues(
                ((b as FilterItemWrapper<*>).item as ScanAccountDbModel).scan.time, 
                ((a as FilterItemWrapper<*>).item as ScanAccountDbModel).scan.time
            )
        }
        return result
    }
}
