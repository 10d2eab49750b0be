/*
 * Rebuilds the speaker list. updateSpeakers optionally replaces speakersSource and stores in
 * _speakers what speakerControlled.cancelPreviousThenRun returns for loadSpeakers, which snapshots
 * user and config data on Dispatchers.Default and builds one wrapper per Account.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecommendationsViewModel.updateSpeakers(list: List<Account>? = null) {
    if (list != null) speakersSource = list
    _speakers.value = speakerControlled.cancelPreviousThenRun { loadSpeakers() }
}

private suspend fun RecommendationsViewModel.loadSpeakers(): List<FilterItemWrapper<Account>> {
    return (withContext(Dispatchers.Default) {
        val snapshotUserFavorite = excludedList
        val cachedUser = AppDelegate.instance.user
        val snapshotMyPermissions = config?.userPermissions
        // Chat needs both a cached user and messaging enabled, while connection depends only on
        // config, so a null config turns off both.
        val canChat = cachedUser != null && config?.isEnableMessaging == true
        val canConnect = config?.isEnableConnection == true
        val snapshotMyExhibitor = cachedUser?.account?.exhibitor?.exhibitor?.id
        // Unlike the product and session paths, a null app config here hides placeholders.
        val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders == true
        val colors = colorLastTime
        // A speaker is marked excluded when its id is in excludedList, and a null speakersSource
        // yields an empty list.
        speakersSource?.map { value ->
            FilterItemWrapper.getWrapper(
                item = value,
                exclude = snapshotUserFavorite.contains(value.id),
                enableConnectionGlobal = canConnect,
                userAccountId = cachedUser?.accountId,
                enableMessageGlobal = canChat,
                permissions = snapshotMyPermissions,
                userExhibitorId = snapshotMyExhibitor,
                colorTime = colors,
                showPlaceholder = showImagePlaceholders
            )
        }
    } ?: emptyList())
}
