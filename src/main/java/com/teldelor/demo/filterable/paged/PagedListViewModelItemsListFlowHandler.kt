package com.teldelor.demo.filterable.paged

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.handleItemsList(
    list: List<T>,
    isRequestedData: Ref.BooleanRef,
    config: Config?,
    scannedList: List<Long>,
    scope: CoroutineScope
) {
    Timber.d("$thisTag# getItemsListFlow list: ${list.size}")
    // Recommendations start once per isRequestedData flag, only in a non-embedded view with a
    // non-empty list; any earlier job is cancelled first.
    if (!isEmbeddedView && !isRequestedData.element && list.isNotEmpty()) {
        isRequestedData.element = true
        recommendationsJob?.cancel()
        recommendationsJob = startRecommendations(config, scannedList)?.launchIn(scope)
    }
    if (!isEmbeddedView) {
        _filterList.value =
            withContext(contextDefault) { prepareFilters(list, this) }
    }

    /**
     *
     * Transform items list and save it as 'source list' for future use.
     * It will take only the latest data from flow (cancel all previous executions)
     *
     * */
    val items = controlledTransformList.cancelPreviousThenRun {
        // A newer emission cancels a transform still in progress, so only the latest list is
        // saved.
        loadItems(
            config,
            list,
            scannedList,
        )
    }
    setSourceItems(items)
    prepareData()

    // callback
    onListReady(items.size)


    // The idling resource is decremented only on the first ready list.
    if (!listReady) {
        listReady = true
        EspressoIdlingResource.decrement() // Set app as idle.
    }

}
