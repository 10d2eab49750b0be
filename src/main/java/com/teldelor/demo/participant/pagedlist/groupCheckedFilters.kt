/*
 * Groups checked filters by groupId under a lock on the view model. Group order follows first
 * appearance, so groupIds 2, 1, 2 give keys [2, 1].
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.filterselection.FilterModel

internal fun PersonPagedListViewModel.groupCheckedFilters(checked: List<FilterModel>): LinkedHashMap<Int, HashSet<FilterModel>> {
    synchronized(this) {
        val groups = LinkedHashMap<Int, HashSet<FilterModel>>()
        checked.forEach {
            val groupId = it.groupId
            val group = groups.getOrPut(groupId) { HashSet() }
            group.add(it)
        }
        return groups
    }
}
