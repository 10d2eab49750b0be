package com.teldelor.demo.participant.pagedlist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class LoadStateListener(val adapter: PersonPagedListAdapter,
                                val fragment: PersonPagedListFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        "addLoadStateListener:\n${loadState.c()}\n${loadState.c().endOfPaginationReached}"
        // The empty view shows only when c() is a LoadState.c_2 and the adapter holds zero items.
        val showEmpty = loadState.c() is LoadState.c_2 &&
                adapter.itemCount == 0
        // Passes false otherwise, so every state change can hide it again.
        fragment.showEmptyList(showEmpty)
    }
}
