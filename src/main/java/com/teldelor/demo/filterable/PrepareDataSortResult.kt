/*
 * Searches the post-filtered list by the model's search text, then sorts it, both on the default
 * context, and trims the result when collapsed.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext
import kotlin.math.min

internal class PrepareDataSortResult<T : FavoriteInterface>(
    private val model:FilterableViewModel<T>,
    private val postFiltered:List<FilterItemWrapper<T>>,
    private val sortAscending:Boolean,
) {
    suspend operator fun invoke() : List<FilterItemWrapper<T>> {
        val searched = withContext(model.contextDefault) {
            model.search(
                model.searchText,
                postFiltered
            )
        }

        val sorted = withContext(
            model.contextDefault
        ) {
            model.sort(
                sortAscending,
                searched
            )
        }


        // Collapsed view shows at most three items
        with(model) {
            val size = sorted.size
            // Side effect: the model's expand flag is true only when more than three items remain.
            enableExpand = size > 3
            return if (!isExpanded)
                // min keeps subList in range, so two items give subList(0, 2).
                sorted.subList(0,min(3,size))
            else sorted
        }
    }
}
