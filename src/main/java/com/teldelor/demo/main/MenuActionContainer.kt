/*
 * Pairs a menu item with its navigation data; the one-argument constructor takes destination and
 * fragment class from the item's menuType and the item's bundle, or an empty one.
 */
package com.teldelor.demo.main

import android.os.Bundle
import androidx.annotation.Keep
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

@Keep
data class MenuActionContainer (
    val menu : ApplicationMenuItemBase,
    val navData : NavigateData
) {
    constructor(menu: ApplicationMenuItemBase): this(
        menu,
        NavigateData(
            menu.menuType?.navigationId,
            menu.menuType?.fragmentClass,
            menu.bundle ?: Bundle()
        )
    )
}
