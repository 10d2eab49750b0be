/*
 * Listens to the repository's recommended sessions and, for each emitted list, rebuilds
 * recommendationSourceList on contextDefault and then calls prepareRecommendationList.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal suspend fun SessionsListViewModel.collectRecommendations() = coroutineScope<Unit> {
    var listReadyRecommendation = false
    // With no repository nothing is collected; otherwise the collection is launched as a child, so
    // coroutineScope suspends until the flow ends or is cancelled.
    repository?.recommendSessions()?.onEach { sessionsList ->
        recommendationSourceList = controlledRecommendationTransformList.cancelPreviousThenRun {
            val enablePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            withContext(contextDefault) {
                buildRecommendationItems(sessionsList, enablePlaceholders)
            }
        }
        prepareRecommendationList()
        if (listReadyRecommendation.not()) {
            listReadyRecommendation = true
        }
    }?.launchIn(this)
}
