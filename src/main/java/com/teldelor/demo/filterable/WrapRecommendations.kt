/*
 * Turns each item into a FilterItemWrapper, in input order, carrying flags from the config, the
 * current user and the colour time.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun <T : FavoriteInterface> FilterableViewModel<T>.wrapRecommendations(
    config: Config?,
    list: List<T>,
    scannedList: List<Long>,
): List<FilterItemWrapper<T>> {
    // Presized because exactly one wrapper is added per item.
    val wrapList: MutableList<FilterItemWrapper<T>> = ArrayList(list.size)

    // user info dependent fields
    val user = AppDelegate.instance.user
    val permissions = config?.userPermissions
    // Messaging needs both a logged-in user and the config flag, so a null config turns it off.
    val withMessages = user != null && config?.isEnableMessaging == true
    val withConnection = config?.isEnableConnection == true
    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
    // Reads the app-wide config rather than the config parameter.
    val showImagePlaceholder = AppDelegate.instance.config?.showImagePlaceholders == true
    val favoriteMode = colorLastTime

    for (fi in list) {
        // exclude is true when the item's id appears in scannedList.
        val wrapper = FilterItemWrapper.getWrapper(
            item = fi,
            exclude = scannedList.contains(fi.id),
            enableConnectionGlobal = withConnection,
            userAccountId = user?.accountId,
            enableMessageGlobal = withMessages,
            permissions = permissions,
            userExhibitorId = exhibitorId,
            colorTime = favoriteMode,
            showPlaceholder = showImagePlaceholder
        )
        wrapList.add(wrapper)
    }

    return wrapList
}
