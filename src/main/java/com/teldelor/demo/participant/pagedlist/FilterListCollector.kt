/*
 * Enables the filter-by button only when the emitted filter list has at least one entry, so null
 * and empty both disable it.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.filterselection.FilterModel

internal class FilterListCollector(val fragment: PersonPagedListFragment) : suspend (List<FilterModel>?) -> Unit {
    override suspend fun invoke(list: List<FilterModel>?) {
        fragment.binding.filterByButton.isEnabled = !list.isNullOrEmpty()
    }
}
