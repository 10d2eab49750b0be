package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType

// First non-WebView menu item of the pair's second list, wrapped in a MenuActionContainer.
internal fun secondMenuAction(
    list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?
): MenuActionContainer? {
    // Only the second list is searched; a null pair or only WebView items yields null.
    val secondMenuAction = list?.second?.filterIsInstance<ApplicationMenuItemBase>()
        ?.find { it.menuType != ApplicationMenuType.WebView }
    return secondMenuAction?.let { MenuActionContainer(it) }
}
