/*
 * Passes the direction flag and the searched list to the view model's sort and returns its result.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.sortList(
    sortAscending: Boolean,
    searchedList: List<FilterItemWrapper<T>>
) = sort(sortAscending, searchedList)
