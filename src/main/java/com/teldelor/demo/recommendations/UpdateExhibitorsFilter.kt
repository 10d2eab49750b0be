/*
 * Builds one filter wrapper per exhibitor account, using settings the caller captured beforehand.
 * An account counts as scanned when its id is in scannedList, and all other values go unchanged to
 * FilterItemWrapper.getWrapper.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineScope

internal class UpdateExhibitorsFilter(
    private val model: RecommendationsViewModel,
    private val scannedList: List<Long>,
    private val enableConnectionGlobal: Boolean,
    private val user: User?,
    private val enableMessageGlobal: Boolean,
    private val permissions: List<PermissionItem>?,
    private val userExhibitorId: Long?,
    private val colorTime: Long,
    private val showPlaceholder: Boolean,
) {
    /**
     * exhibitorsSource is read at call time, so this sees the list UpdateExhibitorsTask last
     * stored. A null source returns null, and an empty one returns an empty list.
     */
    operator fun invoke(scope: CoroutineScope): List<FilterItemWrapper<Account>>? =
        model.exhibitorsSource?.map { account ->
            FilterItemWrapper.getWrapper(
                account,
                scannedList.contains(account.id),
                enableConnectionGlobal,
                user?.accountId,
                enableMessageGlobal,
                permissions,
                userExhibitorId,
                colorTime,
                showPlaceholder,
            )
        }
}
