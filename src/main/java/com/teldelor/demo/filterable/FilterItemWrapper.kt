/*
 * Wraps a list item together with its display state and the user's allowed interactions with that
 * item. The companion derives three flags (connection, message and meeting) from optional
 * interfaces the item may implement, global switches, the user's account and exhibitor IDs and a
 * permission list. getWrapper combines that result with a color timestamp and a placeholder flag
 * and leaves the other fields at their defaults. CustomFieldsAdapter compares colorLastTime
 * between old and new wrappers to decide on recoloring.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.AccountInteractionPermission
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorIdInterface
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

/**
 * As a data class, equality covers every field, including the mutable itemParameter and
 * colorLastTime.
 */
data class FilterItemWrapper<T>(
    val item: T,
    var itemParameter: Int = 0,
    var colorLastTime: Long,
    val showPlaceholder: Boolean,
    val enableInteraction: InteractionContainer,
    val isCustomParameter: Boolean = false,
    val order: Int = -1,
    /** An opened row, such as a session showing its speakers. */
    val selected: Boolean = false
) {

    companion object {
        /**
         * Each flag needs a non-null userAccountId and an item accountId that differs from it. An
         * item without PermissionParametersInterface gives a null accountId, which passes that
         * check. Setting exclude skips the global connection switch and the per-permission checks,
         * but not the other conditions. For example, with userAccountId 5, an item accountId of 7,
         * exclude false and enableConnectionGlobal true, connection is allowed.
         */
        fun getInteractionContainer(
            item: Any,
            exclude: Boolean,
            enableConnectionGlobal: Boolean,
            userAccountId: Long?,
            enableMessageGlobal: Boolean,
            permissions: List<PermissionItem>?,
            userExhibitorId: Long?
        ): InteractionContainer {
            // A failed cast yields null. Without permitParams, messaging and meetings are allowed
            // only when exclude is set, and without aaip there is no per-account block.
            val permitParams = item as? PermissionParametersInterface
            val aaip = item as? AccountInteractionPermission
            return InteractionContainer(
                userAccountId != null &&
                        permitParams?.accountId != userAccountId &&
                        (exclude || enableConnectionGlobal),
                userAccountId != null &&
                        permitParams?.accountId != userAccountId &&
                        enableMessageGlobal &&
                        // messaging disabled for this account blocks messages
                        (aaip == null || aaip.messageEnable) &&
                        (exclude ||
                                permitParams != null && isEnableSendMessage(
                            permitParams,
                            permissions
                        )),
                userAccountId != null &&
                        permitParams?.accountId != userAccountId &&
                        (item as? ExhibitorIdInterface)?.exhibitorId.let { id ->
                            if (userExhibitorId != null && userExhibitorId == id) {
                                // no meetings with the user's own exhibitor
                                false
                            } else {
                                (aaip?.meetingEnable ?: true) &&
                                        (exclude ||
                                                permitParams != null && isEnableMeeting(
                                            permitParams,
                                            permissions
                                        ))
                            }
                        }
            )
        }

        /**
         * itemParameter stays 0, order stays -1, and isCustomParameter and selected stay false.
         */
        fun <T : FavoriteInterface> getWrapper(
            item: T,
            exclude: Boolean,
            enableConnectionGlobal: Boolean,
            userAccountId: Long?,
            enableMessageGlobal: Boolean,
            permissions: List<PermissionItem>?,
            userExhibitorId: Long?,
            colorTime: Long,
            showPlaceholder: Boolean
        ) = FilterItemWrapper<T>(
            item = item,
            enableInteraction = getInteractionContainer(
                item,
                exclude,
                enableConnectionGlobal,
                userAccountId,
                enableMessageGlobal,
                permissions,
                userExhibitorId
            ),
            colorLastTime = colorTime,
            showPlaceholder = showPlaceholder
        )
    }
}
