/*
 * Binds filterList, showAdditionalButton and sortAscending from the view model to fragment views,
 * each through its own collector class.
 */
package com.teldelor.demo.participant.pagedlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FilterCollectionsTask (
    private val fragment: PersonPagedListFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each launchIn starts a separate coroutine in scope, so invoke returns without waiting and
     * collection ends when scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.filterList.onEach(FilterListCollector(fragment)).launchIn(scope)
        fragment.viewModel.showAdditionalButton.onEach(AdditionalButtonCollector(fragment)).launchIn(scope)
        fragment.viewModel.sortAscending.onEach(SortIconCollector(fragment.binding.sortingButton)).launchIn(scope)
    }
}
