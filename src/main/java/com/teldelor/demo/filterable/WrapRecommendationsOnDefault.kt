/*
 * Runs wrapRecommendations on contextDefault and suspends the caller until the wrapped list is
 * returned.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.wrapRecommendationsOnDefault(
    config: Config?,
    list: List<T>,
    scannedList: List<Long>,
): List<FilterItemWrapper<T>> = withContext(contextDefault) {
    wrapRecommendations(config, list, scannedList)
}
