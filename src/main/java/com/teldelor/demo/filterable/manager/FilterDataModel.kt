package com.teldelor.demo.filterable.manager

import com.teldelor.demo.filterable.filterselection.FilterModel

/**
 * The filter groups offered for a list, as the filter repository delivers them.
 */
data class FilterDataModel(val list: List<FilterItemInterface>) {

    /** The groups in their display order. */
    val sortedList: List<FilterItemInterface>
        get() = list.sortedBy { it.order }

    /**
     * The rows of every group, sections numbered in display order; rows of the disabled
     * categories are left out.
     */
    fun getFilters(disableCategories: List<Long>): List<FilterModel> {
        val counter = IntReference(0)
        return sortedList.flatMap { it.filters(counter).orEmpty() }.onEach { model ->
            if (disableCategories.isNotEmpty()) {
                model.items = model.items?.filter { it.id !in disableCategories }
            }
        }
    }
}
