package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType

/**
 * First non-WebView menu item of the pair's first list, wrapped in a [MenuActionContainer].
 */
internal fun firstMenuAction(
    list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?
): MenuActionContainer? {
    // A null pair, or one without a non-WebView item, yields null; WebView items are skipped even
    // when first.
    val firstMenuAction = list?.first?.filterIsInstance<ApplicationMenuItemBase>()
        ?.find { it.menuType != ApplicationMenuType.WebView }
    return firstMenuAction?.let { MenuActionContainer(it) }
}
