package com.teldelor.demo.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.WebViewMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("RestrictedApi")
class MainViewModel {
    @WorkerThread
    suspend fun updateMenuResult(
        providerMenu : Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
        foregroundMenu: ApplicationMenuItemBase?,
        selectMenu : ApplicationMenuItemBase?,
        argument: Bundle?,
        intentAction: suspend (menu: List<ApplicationMenuInterface>) -> MenuActionContainer?,
        commonColor: Long
    ) : UpdateMenuContainer {

        // Read before activeMenu is reassigned; it becomes the active item when a WebView entry is
        // deferred.
        val selectedBarItem = getSelectedMenuItem()?.menu

        // The active menu is dropped when it is not present in the current menu list
        val item = (providerMenu?.first ?: listOf()) + (providerMenu?.second ?: listOf())

        // Priority is the foreground menu, then the explicit selection, then
        // getSelectedMenuItem().
        var activeMenu: ApplicationMenuItemBase? = foregroundMenu ?: selectMenu ?: getSelectedMenuItem()?.menu
        // An item survives only if an ApplicationMenuItemBase with the same id is in either list.
        // Otherwise it is cleared so the fallback below picks one.
        activeMenu = if (item.any{ it is ApplicationMenuItemBase && it.id == activeMenu?.id }) activeMenu else null

        // The argument bundle wins over the menu's own bundle. It is never null, so later putAll
        // writes into whichever object was chosen, including the caller's.
        val intentData = argument ?: activeMenu?.bundle ?: Bundle()

        var pendingWebViewOpen: WebViewMenuItem? = null

        // Relative menu logic
        if (activeMenu?.menuType == ApplicationMenuType.WebView){
            // Non navigative menu should be migrated to relative menu
            (activeMenu as? WebViewMenuItem)?.let {wvMenu ->
                if (wvMenu.webView == true) {
                    // A WebView item with webView == true is not navigated to. It is returned for
                    // opening, and the previous bar item stays active; if that was null, the
                    // fallback runs.
                    pendingWebViewOpen = wvMenu
                    activeMenu = selectedBarItem
                }
            }
        }

        // The provider has no active menu yet chose own
        if (activeMenu == null)
            // Fallback order is intentAction, then the first bar item, then the first item of the
            // first list. If all are null, activeMenu stays null.
            activeMenu = (intentAction(item) ?: withContext(contextDefault) {
                providerMenu?.second?.filterIsInstance<ApplicationMenuItemBase>()?.firstOrNull()?.let {
                    MenuActionContainer(it)
                }
            } ?: withContext(contextDefault) {
                providerMenu?.first?.filterIsInstance<ApplicationMenuItemBase>()?.firstOrNull()?.let {
                    MenuActionContainer(it)
                }
            })?.also {
                // Keys from the navigation bundle overwrite equal keys already in intentData.
                intentData.putAll(it.navData.bundle)
            }?.menu

        var showMoreKey = false

        val hamburgerMenu = withContext(contextDefault) {
            menuListColorable(providerMenu, activeMenu, showMoreKey, commonColor = commonColor)
        }

        val barMenu = withContext(Dispatchers.Default) {
            providerMenu?.second?.filterIsInstance<ApplicationMenuItemBase>()?.sortedWith(navListComparator)?.map { menuBase ->
                MenuItemContainer(
                    menu = menuBase,
                    color = commonColor,
                    selected = activeMenu?.id == menuBase.id,
                    badge = menuBase.menuType?.let { menuBadges[it] } ?: 0
                )
            }?.toMutableList()
        } ?: mutableListOf()

        // The hamburger entry is always last, so barMenu is never empty.
        barMenu.add(MenuItemContainer(ApplicationMenuSystemHamburger, commonColor, showMoreKey))

        return UpdateMenuContainer(
            hamburgerMenu = hamburgerMenu,
            barMenu = barMenu,
            origin = item,
            active = activeMenu,
            activeData = intentData,
            pendingWebViewOpen = pendingWebViewOpen
        )

    }
}
