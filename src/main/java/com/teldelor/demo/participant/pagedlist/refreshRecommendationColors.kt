/*
 * Returns recommendationSourceList unchanged when updateColors is false. Otherwise it reads the
 * view model state, the current user and the config on the caller's context, then rebuilds the
 * items on Dispatchers.Default through buildRecommendationItems.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonPagedListViewModel.refreshRecommendationColors(
    updateColors: Boolean,
    config: Config?,
): List<FilterItemWrapper<Account>>? {
    val list = this.recommendationSourceList
    if (!updateColors)
        return list
    // Every value is captured before withContext, so the background work uses the state as it was
    // when the call started.
    val colorTime = this.colorLastTime
    val user = AppDelegate.instance.user
    val userAccountId = user?.accountId
    val permissions = config?.userPermissions
    // A null config or a null flag counts as false, which turns off connection and messaging.
    val enableConnectionGlobal = config?.isEnableConnection == true
    val excluded = this.excluded
    val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id
    val enableMessageGlobal = config?.isEnableMessaging == true

    return withContext(Dispatchers.Default) {
        buildRecommendationItems(
            source = list,
            excludeList = excluded,
            enableConnectionGlobal = enableConnectionGlobal,
            userAccountId = userAccountId,
            enableMessageGlobal = enableMessageGlobal,
            permissions = permissions,
            userExhibitorId = userExhibitorId,
            colorTime = colorTime
        )
    }
}
