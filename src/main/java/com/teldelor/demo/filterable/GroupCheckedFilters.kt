/*
 * Groups selected filter models into sets keyed by groupId, so repeated equal models in one group
 * collapse to one entry.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel

fun FilterableViewModel<*>.groupCheckedFilters(selected: List<FilterModel>): Map<Int, HashSet<FilterModel>> {
    val selection = mutableMapOf<Int, HashSet<FilterModel>>()
    // Empty input returns an empty map.
    synchronized(this) {
        for (model in selected) {
            val groupId = model.groupId
            val selectionGroup = selection.getOrPut(groupId) { hashSetOf() }
            selectionGroup.add(model)
        }
    }
    return selection
}
