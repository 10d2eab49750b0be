package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import timber.log.Timber

/**
 * Entity items filtering function: group-and into single
 * */

internal fun <T : FavoriteInterface> PagedListViewModel<T>.filterByModels(
    filters: Map<Int, Set<FilterModel>>,
    list: List<FilterItemWrapper<T>>
): List<FilterItemWrapper<T>> {

    // Set before the early return so an empty filter map also marks the list as unfiltered.
    isFilteredList = filters.isNotEmpty()

    if (filters.isEmpty()) return list

    // filters are gathered by groups
    var resultByGroup = list
    // 1st level (top) AND grouping
    for (item in filters) {
        // An empty group is skipped; otherwise it would leave no items at all.
        if (item.value.isNotEmpty()) { // should include at least one item
            // filter items that will remain
            val group: MutableSet<FilterItemWrapper<T>> = hashSetOf()
            // 2nd level (item check) OR grouping
            for (filterModel in item.value) {
                Timber.d("$thisTag#filterModel: ${filterModel.id}")
                // Each model runs on the survivors of earlier groups, so groups are ANDed and
                // models within a group ORed; a null result adds nothing.
                applyFilterModel(filterModel, resultByGroup)?.let {
                    Timber.d("$thisTag#result: ${it.map { item -> item.item.id }}")

                    group.addAll(it)
                }
            }
            Timber.d("$thisTag#filterResult: ${group.map { item -> item.item.id }}")
            // The set drops items matched by several models, and the original order is not kept.
            resultByGroup = group.toList()
        }
    }
    Timber.d("$thisTag#keyFilterResult: ${resultByGroup.map { item -> item.item.id }}")
    return resultByGroup
}
