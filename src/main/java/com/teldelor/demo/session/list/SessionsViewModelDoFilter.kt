/*
 * Narrows wrapped sessions group by group: the matches of all models in one group are merged, and
 * each non-empty group filters what the group before it left.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun doFilter(filters: Map<Int, Set<FilterModel>>, itemsToFilter: List<FilterItemWrapper<SessionSealed>>, viewModel: SessionsListViewModel) : List<FilterItemWrapper<SessionSealed>> {
  return if (filters.isEmpty()) itemsToFilter else {
    var intermediate = itemsToFilter
    filters.forEach { entry ->
      if (entry.value.isEmpty().not()) {
        // A hash set drops items matched by several models, but it loses the input order.
        val ordered = hashSetOf<FilterItemWrapper<SessionSealed>>()
        entry.value.forEach { model ->
          ordered.addAll(viewModel.applyFilterModel(model, intermediate) ?: emptyList())
        }
        intermediate = ordered.toList()
      }
    }
    intermediate
  }
}
