/*
 * Rebuilds the session list. updateSessions optionally replaces sessionsSource, then assigns to
 * _sessions whatever sessionControlled.cancelPreviousThenRun returns for loadSessions, which wraps
 * sessions on Dispatchers.Default.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecommendationsViewModel.updateSessions(list: List<SessionDbModel>? = null) {
    if (list != null) sessionsSource = list
    // Placeholders default to shown when the app config is null.
    val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
    _sessions.value = sessionControlled.cancelPreviousThenRun {
        loadSessions(showImagePlaceholders)
    }
}

private suspend fun RecommendationsViewModel.loadSessions(showPlaceholder: Boolean): List<FilterItemWrapper<SessionDbModel>> {
    // Interaction is enabled for every session exactly when an account exists, and a null
    // sessionsSource yields an empty list.
    val account = userAccount
    val colors = colorLastTime
    return (withContext(Dispatchers.Default) {
        sessionsSource?.map { value ->
            FilterItemWrapper(
                item = value,
                colorLastTime = colors,
                showPlaceholder = showPlaceholder,
                enableInteraction = InteractionContainer(account != null)
            )
        }
    } ?: emptyList())
}
