/*
 * Copies the filter groups from a FilterDataModel into the caller's list, dropping child items
 * whose ids appear in disableCategories. It then applies any pending prefilters. Each entry in
 * sortedList builds its filters from an index that carries over from entry to entry through an
 * IntReference. Prefilters are used only once: preFiltersList is cleared, and checkedFilterList
 * and filtersFlow both receive the groups that handlePrefilters fills.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference

internal fun PersonPagedListViewModel.applyFiltersReceived(
    filterModel: FilterDataModel?,
    filteredItems: MutableList<FilterModel>,
    disableCategories: List<Long>?
) {
    if (filterModel == null) return

    var index = 0

    filterModel.sortedList.forEach { fii ->
        val indexRef = IntReference(value = index)
        // An entry with no filters is skipped before index is read back, so any change it made to
        // indexRef is lost.
        val filters = fii.filters(indexRef) ?: return@forEach
        // The filters are copied so that removing child items below leaves the source model
        // unchanged.
        val copies: ArrayList<FilterModel> = filters.map { filterModel ->
            filterModel.copy()
        }.let { ArrayList(it) }

        if (disableCategories != null && disableCategories.isNotEmpty()) {
            for (filterModel in copies) {
                // Removals go to a separate copied list, so the loop over the original items is
                // never modified while it runs.
                val items = filterModel.items
                    ?.map { filterModel2 -> filterModel2.copy() }?.let { ArrayList(it) }
                filterModel.items
                    ?.forEach { filterModel3 ->
                        for (disableCategory in disableCategories) {
                            if (filterModel3.id == disableCategory && items != null
                            ) {
                                items.remove(filterModel3)
                            }
                        }
                    }
                filterModel.items = items
            }
        }
        filteredItems.addAll(copies)
        // the filter item advances the shared index while building its filters
        index = indexRef.value
    }
    // apply pre-defined prefilters
    this.preFiltersList?.toMutableList()?.let {
        // Clearing this first means a later call skips the prefilter step.
        this.preFiltersList = null
        this.checkedFilterList.clear()
        val preFilters = HashMap<Int, HashSet<FilterModel>>()
        handlePrefilters(filteredItems, it, preFilters)
        this.checkedFilterList.putAll(preFilters)
        this.filtersFlow.value = preFilters
    }
}
