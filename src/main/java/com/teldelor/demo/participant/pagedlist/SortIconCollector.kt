/*
 * Swaps the sort button icon on each emission: true selects ic_sort_reverse and false selects
 * ic_sort, and FilterCollectionsTask feeds it sortAscending.
 */
package com.teldelor.demo.participant.pagedlist

import com.google.android.material.button.MaterialButton
import com.teldelor.demo.R

internal class SortIconCollector(val button: MaterialButton) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        button.setIconResource(
            if (it) R.drawable.ic_sort_reverse else R.drawable.ic_sort
        )
    }
}
