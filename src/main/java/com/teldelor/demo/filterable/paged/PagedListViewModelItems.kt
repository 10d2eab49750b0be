/*
 * Turns raw entities into display wrappers. loadItems moves the work onto contextDefault, and
 * buildItems reads user and config data once and then wraps every item through
 * FilterItemWrapper.getWrapper. An item is marked excluded when its id appears in scannedList.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

/**
 * Build all items: wrap each item with its scanned state and user/config related data
 * */
internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.loadItems(
    config: Config?,
    list: List<T>,
    scannedList: List<Long>,
) =
    withContext(contextDefault) {
        // The mapping runs on contextDefault and not on the caller's context, and the coroutine
        // suspends until the whole list is built.
        buildItems(
            config,
            list,
            scannedList
        )
    }

/**
 * Every value is read before mapping, so all wrappers share one snapshot; each contains check
 * scans all of scannedList.
 */
private fun <T : FavoriteInterface> PagedListViewModel<T>.buildItems(
    config: Config?,
    list: List<T>,
    scannedList: List<Long>,
): List<FilterItemWrapper<T>> {
    // user and config related parts
    val user = AppDelegate.instance.user
    val permissions = config?.userPermissions
    val enableConnection = config?.isEnableConnection ?: false
    // Messaging is enabled only with a logged-in user and a true config flag; a null config gives
    // false.
    val enableMessaging = (user != null && config?.isEnableMessaging ?: false)
    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
    // This reads the app-wide config, not the config parameter.
    val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: false
    val colorTime = colorLastTime
    //
    return list.map { item ->
        FilterItemWrapper.getWrapper(
            item = item,
            exclude = scannedList.contains(item.id),
            enableConnectionGlobal = enableConnection,
            userAccountId = user?.accountId,
            enableMessageGlobal = enableMessaging,
            permissions = permissions,
            userExhibitorId = exhibitorId,
            colorTime = colorTime,
            showPlaceholder = showPlaceholder
        )
    }
}
