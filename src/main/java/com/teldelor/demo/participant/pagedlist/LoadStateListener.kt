package com.teldelor.demo.participant.pagedlist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class LoadStateListener(val adapter: PersonPagedListAdapter,
                                val fragment: PersonPagedListFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        "addLoadStateListener:\n${loadState.append}\n${loadState.append.endOfPaginationReached}"
        // The empty view shows only when refresh is not loading, append is a LoadState.NotLoading and the adapter holds zero items.
        val showEmpty = loadState.refresh !is LoadState.Loading &&
                loadState.append is LoadState.NotLoading &&
                adapter.itemCount == 0
        // Passes false otherwise, so every state change can hide it again.
        fragment.showEmptyList(showEmpty)
    }
}
