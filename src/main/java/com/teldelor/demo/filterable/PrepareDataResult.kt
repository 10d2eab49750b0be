/*
 * Returns copies of the existing wrappers with enableInteraction recomputed and colorLastTime
 * replaced, without rebuilding the wrappers from config.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun <T : FavoriteInterface> FilterableViewModel<T>.prepareDataResult(
    sourceItemsList: List<FilterItemWrapper<T>>,
    excludedList: List<Long>,
    enableConnectionGlobal: Boolean,
    userAccountId: Long?,
    enableMessageGlobal: Boolean,
    permissions: List<PermissionItem>?,
    userExhibitorId: Long?,
    colorTime: Long
) = sourceItemsList.map {
    val contactId = it.item.id
    it.copy(
        enableInteraction = FilterItemWrapper.getInteractionContainer(
            it.item,
            excludedList.contains(contactId),
            enableConnectionGlobal,
            userAccountId,
            enableMessageGlobal,
            permissions,
            userExhibitorId
        ),
        colorLastTime = colorTime
    )
}
