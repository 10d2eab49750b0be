/*
 * Reads the exhibitor display settings from the view model, its config, the app singleton and the
 * current user on the caller's context. It then builds the wrappers on Dispatchers.Default through
 * UpdateExhibitorsFilter. Only the exhibitor source is read inside the background step, and a null
 * source becomes an empty list.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateExhibitorsLookup(
    private val model: RecommendationsViewModel,
) {
    suspend operator fun invoke(): List<FilterItemWrapper<Account>> {
        val scannedList = model.excludedList
        val user = AppDelegate.getInstance().user
        val permissions = model.config?.userPermissions
        // Messaging is enabled only when a user exists and config allows it. Otherwise it is
        // false.
        val enableMessageGlobal = user?.let {
            model.config?.isEnableMessaging == true
        } ?: false
        val enableConnectionGlobal = model.config?.isEnableConnection == true
        // This is null when there is no user or any link in the account-to-exhibitor chain is
        // null.
        val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id
        val showPlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders == true
        val colorTime = model.colorLastTime
        return withContext(Dispatchers.Default) {
            UpdateExhibitorsFilter(
                model = model,
                scannedList = scannedList,
                enableConnectionGlobal = enableConnectionGlobal,
                user = user,
                enableMessageGlobal = enableMessageGlobal,
                permissions = permissions,
                userExhibitorId = userExhibitorId,
                colorTime = colorTime,
                showPlaceholder = showPlaceholder,
            )(this)
        } ?: emptyList()
    }
}
