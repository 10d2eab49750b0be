package com.teldelor.demo.main

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuInterface

/**
 * Materialise the `(baseList, menuList)` menu source.
 *
 * Without a config the cached [MainViewModel.menuItemsSource] is returned; otherwise the
 * prepared menu replaces the cache when it is available.
 */
internal suspend fun MainViewModel.preparedMenuItems(
    configInternal: Config?
): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? {
    val config = configInternal ?: return menuItemsSource
    val preparedMenu = config.getPreparedMenu(getAppDelegate())
    // A null prepared menu keeps the previous cache, so stale items are returned rather than null.
    if (preparedMenu != null) menuItemsSource = preparedMenu
    return menuItemsSource
}
