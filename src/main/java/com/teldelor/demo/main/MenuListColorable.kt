/*
 * Turns the pair's first list into MenuItemContainer rows that share colorTime, flagging the entry
 * whose id matches menuToSelect; a null pair or list gives an empty result.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import kotlin.jvm.internal.Ref

/**
 * Build the colorable menu list with selection and badge state.
 *
 * Records in [menuSelectedInBaseList] whether any item matches [menuToSelect].
 */
internal fun menuListColorable(
    list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
    menuToSelect: Ref.ObjectRef<ApplicationMenuItemBase?>,
    menuSelectedInBaseList: Ref.BooleanRef,
    colorTime: Long,
    model: MainViewModel
): List<MenuItemContainer> {
    return list?.first?.map {
        val menuItem = (it as? ApplicationMenuItemBase)
        val isSelected = menuItem?.id == menuToSelect.element?.id
        // OR-accumulates across entries, so one match sets the flag and nothing here clears it
        // again.
        menuSelectedInBaseList.element = menuSelectedInBaseList.element || isSelected
        // The badge count is looked up in model.menuBadges by menuType, falling back to 0 for
        // non-menu entries or types without a badge.
        MenuItemContainer(
            it, colorTime,
            isSelected, menuItem?.menuType?.let { mt -> model.menuBadges[mt] } ?: 0
        )
    } ?: listOf()
}
