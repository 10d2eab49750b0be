/*
 * Returns the model's recommendation list, and when colors need updating, copies each wrapper with
 * the model's last color time and a newly built interaction container. That container depends on
 * the current user's account and exhibitor ids, the config's permissions, its global connection
 * and messaging flags, and whether the item's id is in the scanned list.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal class RecommendationListResult<T : FavoriteInterface>(
    private val model:FilterableViewModel<T>,
    private val updateColors:Boolean,
    private val config: Config?
){
    suspend operator fun invoke() : List<FilterItemWrapper<T>>? {
        val source = model.recommendationSourceList

        // Without a color update the source is returned as is, null included.
        if(!updateColors)
            return source

        val colorLastTime = model.colorLastTime
        val app = AppDelegate.instance
        val user = app.user
        val accountID = user?.accountId
        val permissions = config?.userPermissions

        // A missing config turns both global flags off.
        val enableConnection = config?.isEnableConnection?: false
        val scannedList = model.scannedListSource
        val enableMessaging = config?.isEnableMessaging?:false
        val accountExhibitorId = user?.account?.exhibitor?.exhibitor?.id

        return withContext(model.contextDefault) {
            source?.map{
                // Items already scanned are passed to the container as excluded.
                val isAdded = it.item.id in scannedList
                it.copy(
                    colorLastTime = colorLastTime,
                    enableInteraction = FilterItemWrapper.getInteractionContainer(
                        item = it.item,
                        exclude = isAdded,
                        enableConnectionGlobal = enableConnection,
                        userAccountId = accountID,
                        enableMessageGlobal = enableMessaging,
                        permissions = permissions,
                        userExhibitorId = accountExhibitorId
                    )
                )
            }
        }
    }
}
