/*
 * Builds recommendation wrappers through controlledRecommendationTransformList, stores them as the
 * source, prepares the list for the config, then marks recommendations ready.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.applyRecommendations(
    config: Config?,
    scannedList: List<Long>,
    list: List<T>,
) {
    recommendationSourceList = controlledRecommendationTransformList.cancelPreviousThenRun {
        wrapRecommendationsOnDefault(config, list, scannedList)
    }
    prepareRecommendationList(config)
    // The flag is set only after preparation, so the colour and account handlers refresh a
    // prepared list.
    listReadyRecommendation = true
}
