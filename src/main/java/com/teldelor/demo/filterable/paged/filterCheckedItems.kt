/*
 * Runs doFilter over the view model's checkedFilterList and sourceItems, returning its wrapped
 * matches, or null when doFilter does.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.doFilter
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.filterCheckedItems(): List<FilterItemWrapper<T>>? {
    return doFilter(checkedFilterList, sourceItems)
}
