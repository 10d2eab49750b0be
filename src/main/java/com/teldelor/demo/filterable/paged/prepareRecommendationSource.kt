/*
 * Returns the cached recommendation source unchanged, or, when colors need updating, a rebuilt
 * copy from prepareRecommendations computed on contextDefault.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import kotlinx.coroutines.withContext
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.prepareRecommendationSource(
    updateColors: Boolean,
    config: Config?
): List<FilterItemWrapper<T>>? {
    // The list is read once, so both branches use the same recommendationSourceList reference.
    val list = this.recommendationSourceList
    return when {
        !updateColors -> list
        else -> withContext(contextDefault) { prepareRecommendations(config, list) }
    }
}
