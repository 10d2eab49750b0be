/*
 * Gathers every item's filters into filtersTmp with continuous numbering, then turns any pending
 * pre-filters into the selected-filter map once and publishes it, or publishes an empty map when
 * there are none.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.applyReceivedFilters(dataModel: FilterDataModel, viewModel: SessionsListViewModel, filtersTmp: MutableList<FilterModel>) {
  var index = 0
  dataModel.sortedList.forEach {
    // each item continues numbering from the index left by the previous one
    val indexRef = IntReference(index)
    it.filters(indexRef)?.let { list ->
      filtersTmp.addAll(list)
      // Numbering advances only for items that return a list; a null result leaves index unchanged
      // for the next item.
      index = indexRef.value
    }
  }
  val preFilters = viewModel.preFilters?.toMutableList()
  val filters = viewModel.channelSelectedFilters
  val filtersMap: Map<Int, Set<FilterModel>>
  if (preFilters != null) {
    // Cleared here so the pre-filters are used by a single data set only.
    viewModel.preFilters = null
    filtersMap = hashMapOf<Int, HashSet<FilterModel>>().apply {
      viewModel.handlePrefilters(filtersTmp, preFilters, this)
    }
  } else filtersMap = emptyMap()
  filters.value = filtersMap
}
