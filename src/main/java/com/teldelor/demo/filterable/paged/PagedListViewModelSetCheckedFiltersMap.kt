/*
 * Groups checked filters into sets by group id while holding the view model's lock; null ids form
 * one group.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.filterselection.FilterModel
import java.util.HashSet
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> PagedListViewModel<T>.groupCheckedFilters(checked: List<FilterModel>) = synchronized(this) {
    val map = mutableMapOf<Int?, HashSet<FilterModel>>()
    checked.forEach {
        var set = map[it.groupId]
        if (set == null) {
            set = HashSet()
            map[it.groupId] = set
        }
        // Duplicate filters in a group are kept once.
        set.add(it)
    }
    map
}
