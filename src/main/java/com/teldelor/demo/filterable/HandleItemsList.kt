/*
 * Processes each emitted item list. It starts recommendations once, builds the wrappers on a
 * background context, and then stores and prepares them. After that it reports the size, and the
 * first time it also signals the test idling resource.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

suspend fun <T : FavoriteInterface> FilterableViewModel<T>.handleItemsList(
    isRequestedData: Ref.BooleanRef,
    config: Config?,
    scannedList: List<Long>,
    coroutineScope: CoroutineScope,
    list: List<T>
)
{
    Timber.d("$thisTag# getItemsListFlow list: ${list.size}")
    // The shared Ref makes sure recommendations start only for the first non-empty list outside an
    // embedded view.
    if (!isEmbeddedView && isRequestedData.element.not() && list.isNotEmpty())
    {
        isRequestedData.element = true
        // The earlier job is cancelled before its reference is replaced.
        recommendationsJob?.cancel()
        recommendationsJob = startRecommendations(config, scannedList)?.launchIn(coroutineScope)
    }
    onListUpdated(list)
    val wrappers = controlledTransformList.cancelPreviousThenRun {
        loadItemWrappers(
            config,
            list,
            scannedList
        )
    }
    setSourceItems(wrappers)
    prepareData()
    onListReady(wrappers.size)
    // The listReady flag makes the idling resource drop only once, after the first list.
    if (!listReady)
    {
        listReady = true
        EspressoIdlingResource.decrement()
    }
}
