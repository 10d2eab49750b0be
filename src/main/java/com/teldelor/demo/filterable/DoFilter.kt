/*
 * Narrows the list group by group. Inside a group, the matches of all its filters are joined
 * together. Each group then filters only what the earlier groups left, so groups act like AND and
 * filters inside a group act like OR.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import timber.log.Timber

fun <T : FavoriteInterface> FilterableViewModel<T>.doFilter(
    filters: Map<Int, Set<FilterModel>>,
    list: List<FilterItemWrapper<T>>
): List<FilterItemWrapper<T>>
    {
        // This is true even when every group is empty and nothing gets removed.
        isFilteredList = filters.isNotEmpty()
        return if (filters.isEmpty())
        {
            list
        }
        else
        {
            var output = list
            for ((_, v) in filters)
            {
                // An empty group is skipped instead of clearing the output.
                if (v.isEmpty())
                    continue
                // The set removes items matched by several filters, so the output order is not
                // kept. For example, with groups {A,B} and {C}, the output is (A∪B) and then
                // filtered by C.
                val result = HashSet<FilterItemWrapper<T>>()
                for (filter in v)
                {
                    Timber.d("$thisTag#filterModel: ${filter.id}")
                    // When the filter returns null, it adds no items.
                    applyFilterModel(filter, output)?.also {
                        Timber.d("$thisTag#result: ${it.map { f -> f.item.id }}")
                        result.addAll(it)
                    }
                }
                Timber.d("$thisTag#filterResult: ${result.map { f -> f.item.id }}")
                output = result.toList()
            }
            Timber.d("$thisTag#keyFilterResult: ${output.map { f -> f.item.id }}")
            output
        }
    }
