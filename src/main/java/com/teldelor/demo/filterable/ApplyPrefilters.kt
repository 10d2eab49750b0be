/*
 * Turns the groups in sortedList into one flat list of filter options, then applies any pending
 * prefilters to checkedFilterList. The prefilters are used once. The result is null when
 * filterModel is null and Unit otherwise.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

fun <T : FavoriteInterface> FilterableViewModel<T>.applyPrefilters(
    filterModel: FilterDataModel?,
    filteredItems: MutableList<FilterModel>,
    coroutineScope: CoroutineScope,
) = filterModel?.run {
    var startId = 0
    sortedList.forEach {
        // Each group starts numbering where the last group that returned options stopped, so ids
        // stay consecutive across groups.
        val counter = IntReference(startId)
        it.filters(counter)?.also { items ->
            filteredItems.addAll(items)
            startId = counter.value
        }
    }
    preFiltersList?.toMutableList()?.also {
        // Clearing the pending list first means a later call skips this block.
        preFiltersList = null
        Timber.d("${coroutineScope::class.java.simpleName}: prefilter: $it")
        checkedFilterList.clear()
        // The new selection is built in a fresh map and then put into the cleared
        // checkedFilterList.
        val list = hashMapOf<Int, HashSet<FilterModel>>()
        handlePrefilters(filteredItems, it, list)
        checkedFilterList.putAll(list)
    }
    Unit
}
