/*
 * Turns the stored visitor accounts into filter wrappers, reading settings, user and exclusions
 * once and then mapping every account on the Default dispatcher.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateVisitorsBlock(model: RecommendationsViewModel): List<FilterItemWrapper<Account>> {
    val excluded = model.excludedList
    val context = AppDelegate.instance
    val user = context.user
    val permissions = model.config?.userPermissions
    // Messaging needs both the config flag and a non-null user; a missing config counts as
    // disabled.
    val enableMessaging = (model.config?.isEnableMessaging ?: false)
            && (user != null)
    val enableConnection = model.config?.isEnableConnection ?: false
    // Null when there is no user or any link in this chain is null.
    val excludeExhibitorId = user?.account?.exhibitor?.exhibitor?.id
    val showImagePlaceholders = context.config?.showImagePlaceholders ?: false
    val now = model.colorLastTime

    return withContext(Dispatchers.Default) {
        // The source is read here, after the switch to Default, and a null source yields an empty
        // list.
        model.visitorsSource?.map { item ->
            FilterItemWrapper.getWrapper(
                item,
                excluded.contains(item.id),
                enableConnection,
                user?.accountId,
                enableMessaging,
                permissions,
                excludeExhibitorId,
                now,
                showImagePlaceholders
            )
        } ?: emptyList()
    }
}
