package com.teldelor.demo.main.menu

import com.teldelor.demo.models.menu.ApplicationMenuInterface

/**
 * One row of the drawer or one button of the bottom bar. color is the colour signature of the
 * menu update, so rows are redrawn when the colours change.
 */
data class MenuItemContainer(
    val menu: ApplicationMenuInterface,
    val color: Long,
    val selected: Boolean,
    val badge: Int = 0
)
