/*
 * Wraps each item in a FilterItemWrapper. The user, the permissions and the config flags are read
 * once before mapping, so every item is built from the same values.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import timber.log.Timber

fun <T : FavoriteInterface> FilterableViewModel<T>.buildItemWrappers(
    config: Config?,
    list: List<T>,
    scannedList: List<Long>
): List<FilterItemWrapper<T>>
{
    val user = AppDelegate.instance.user
    val permissions = config?.userPermissions
    // Using `== true` turns a null config or a null flag into false.
    val connection = config?.isEnableConnection == true
    val message = config?.isEnableMessaging == true
    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
    // This flag comes from the app-wide config, not from the config parameter.
    val placeholderContainer = AppDelegate.instance.config?.showImagePlaceholders == true
    // Read once so that every wrapper gets the same colour timestamp.
    val colorTime = colorLastTime
    return list.map {
        val resultItem = FilterItemWrapper.getWrapper(
            it,
            scannedList.contains(it.id),
            connection,
            user?.accountId,
            message,
            permissions,
            exhibitorId,
            colorTime,
            placeholderContainer
        )
        Timber.d("$thisTag# resultItem.enableInteraction: ${resultItem.enableInteraction}")
        resultItem
    }
}
