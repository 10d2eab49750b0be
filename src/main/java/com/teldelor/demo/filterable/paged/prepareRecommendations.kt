/*
 * Copies each source wrapper with colorLastTime, the placeholder flag and an interaction container
 * built from the current user, the config, and whether the item's id appears in scannedListSource.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.prepareRecommendations(config: Config?, source: List<FilterItemWrapper<T>>?): ArrayList<FilterItemWrapper<T>>? {
    val list = scannedListSource
    val user = AppDelegate.getInstance().user
    val userAccountId = user?.accountId
    val userPermission = config?.userPermissions
    // Messaging needs both a signed-in user and the config flag, so a null config turns off both
    // messaging and connection.
    val isMessaging = user != null && config?.isEnableMessaging == true
    val isConnection = config?.isEnableConnection == true
    val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id
    // This setting comes from the app-wide config, not from the config parameter.
    val showPlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders == true
    val colors = this.colorLastTime

    // A null source gives null; otherwise the result keeps the source's order and size.
    return source?.let { items ->
        ArrayList<FilterItemWrapper<T>>(items.size).also { destination ->
            items.forEach { item ->
                val found = list.contains((item.item as FavoriteInterface).id)
                val copy = item.copy(
                    colorLastTime = colors,
                    showPlaceholder = showPlaceholder,
                    enableInteraction = FilterItemWrapper.getInteractionContainer(
                        item.item, found, isConnection, userAccountId, isMessaging, userPermission, userExhibitorId
                    )
                )
                destination.add(copy)
            }
        }
    }
}
