/*
 * Returns a copy of each wrapper with its interaction state recomputed by getInteractionContainer
 * and colorLastTime set to colorTime. A null source returns null, and an empty source returns an
 * empty list.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun buildRecommendationItems(
    source: List<FilterItemWrapper<Account>>?,
    excludeList: List<Long>,
    enableConnectionGlobal: Boolean,
    userAccountId: Long?,
    enableMessageGlobal: Boolean,
    permissions: List<PermissionItem>?,
    userExhibitorId: Long?,
    colorTime: Long
): List<FilterItemWrapper<Account>>? {
    return source?.map {
        // The account counts as already met when its id is in excludeList; that flag goes to
        // getInteractionContainer.
        val alreadyMet = excludeList.contains(it.item.id)
        it.copy(
            enableInteraction = FilterItemWrapper.getInteractionContainer(
                it.item,
                alreadyMet,
                enableConnectionGlobal,
                userAccountId,
                enableMessageGlobal,
                permissions,
                userExhibitorId
            ),
            colorLastTime = colorTime
        )
    }
}
