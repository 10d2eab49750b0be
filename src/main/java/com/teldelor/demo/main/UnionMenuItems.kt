package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

// Keeps only the concrete menu items of the union list.
internal fun unionMenuItems(result: MainViewModel.UpdateMenuContainer): List<ApplicationMenuItemBase> {
    val unionList = result.unionList
    // Entries that are not ApplicationMenuItemBase are dropped; order is kept.
    return unionList.mapNotNull { it as? ApplicationMenuItemBase }
}
