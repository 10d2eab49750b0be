package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R

internal class SortIconCollector(val fragment: PersonPagedListFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        // True selects the reversed sort icon, false the default one.
        fragment.binding.sortingButton.setIconResource(
            if (it) R.drawable.ic_sort_reverse else R.drawable.ic_sort
        )
    }
}
