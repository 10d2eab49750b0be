package com.teldelor.demo.filterable.manager

import com.teldelor.demo.filterable.filterselection.FilterModel

/**
 * One filter group: its title, its place among the groups and the rows it gives.
 */
interface FilterItemInterface {
    val title: String?
    val order: Int
    fun filters(groupId: IntReference): List<FilterModel>?
}
