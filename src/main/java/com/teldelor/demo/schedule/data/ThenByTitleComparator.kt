/*
 * Orders wrappers by the supplied comparator, then breaks ties by title in ascending order,
 * ignoring case.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Locale

class ThenByTitleComparator<T>(
    private val thenBy: Comparator<FilterItemWrapper<*>>,
) : Comparator<FilterItemWrapper<*>> {
    override fun compare(a: FilterItemWrapper<*>, b: FilterItemWrapper<*>): Int {
        var result = thenBy.compare(a, b)
        if (result == 0) {
            // Titles are lowercased with the default locale, so "Beta" and "alpha" compare as
            // "beta" and "alpha", putting alpha first; a null title sorts before any text.
            result = compareValues(
                (a.item as SessionSealed).title?.lowercase(Locale.getDefault()),
                (b.item as SessionSealed).title?.lowercase(Locale.getDefault()),
            )
        }
        return result
    }
}
