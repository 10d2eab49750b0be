/*
 * Wraps each item on the default dispatcher, marking the scanned ids, then stores the wrappers and
 * prepares the recommendation list.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.updateRecommendations(config: Config?, scannedList: List<Long>, list: List<T>) {
    val result = controlledRecommendationTransformList.cancelPreviousThenRun {
        withContext(contextDefault) {
            val user = AppDelegate.instance.user
            val permissions = config?.userPermissions
            val enableConnections = config?.isEnableConnection == true
            // Messaging needs a signed-in user and the config flag; a null config disables both
            // features.
            val enableMessages = user != null && config?.isEnableMessaging == true
            val id = user?.account?.exhibitor?.exhibitor?.id
            // Captured once, so every wrapper in this run shares one color time.
            val colorTime = colorLastTime

            // Placeholders come from the app config, not from the config passed in.
            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders == true

            list.map {
                FilterItemWrapper.getWrapper(
                    it,
                    scannedList.contains(it.id),
                    enableConnections,
                    user?.accountId,
                    enableMessages,
                    permissions,
                    id,
                    colorTime,
                    showImagePlaceholders
                )
            }
        }
    }
    recommendationSourceList = result
    prepareRecommendationList(config)
    // Set after preparing, so later color or account updates can rebuild the recommendations.
    listReadyRecommendation = true
}
