/*
 * Refreshes already-wrapped items by copying each wrapper with new display settings and a
 * recomputed interaction container, so the wrapper's other fields carry over unchanged.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * An item is excluded when its inner item's id is in excludeList. For example, with excludeList
 * [5], id 5 is excluded and id 6 is not.
 */
internal fun <T : FavoriteInterface> buildPreparedItems(
    sourceItemsList: List<FilterItemWrapper<T>>,
    excludeList: List<Long>,
    enableConnectionGlobal: Boolean,
    userAccountId: Long?,
    enableMessageGlobal: Boolean,
    permissions: List<PermissionItem>?,
    userExhibitorId: Long?,
    colorTime: Long,
    showPlaceholder: Boolean
) = sourceItemsList.map { item ->
    item.copy(
        colorLastTime = colorTime,
        showPlaceholder = showPlaceholder,
        enableInteraction = FilterItemWrapper.getInteractionContainer(
            item = item.item,
            exclude = excludeList.contains(item.item.id),
            enableConnectionGlobal = enableConnectionGlobal,
            userAccountId = userAccountId,
            enableMessageGlobal = enableMessageGlobal,
            permissions = permissions,
            userExhibitorId = userExhibitorId
        )
    )
}
