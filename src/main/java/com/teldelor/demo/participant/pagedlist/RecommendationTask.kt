/*
 * Launches two collectors in scope: isSupplementEnable drives the fragment's supplement action bar
 * check, and refreshStateList pushes favorite ids into the adapter.
 */
package com.teldelor.demo.participant.pagedlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RecommendationTask(
    private val fragment: PersonPagedListFragment,
    private val adapter: PersonPagedListAdapter
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both calls use launchIn, so invoke returns right after starting them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isSupplementEnable.onEach(RecommendationEmptyCollector(fragment)).launchIn(scope)
        fragment.viewModel.refreshStateList.onEach(FavoritesCollector(adapter)).launchIn(scope)
    }
}
