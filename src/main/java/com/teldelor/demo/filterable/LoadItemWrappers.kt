/*
 * Runs buildItemWrappers on contextDefault, so the mapping of all items happens off the caller's
 * context; the call suspends until the mapping is done.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

suspend fun <T : FavoriteInterface> FilterableViewModel<T>.loadItemWrappers(config: Config?, list: List<T>, scannedList: List<Long>): List<FilterItemWrapper<T>> = withContext(contextDefault) {
    buildItemWrappers(config, list, scannedList)
}
