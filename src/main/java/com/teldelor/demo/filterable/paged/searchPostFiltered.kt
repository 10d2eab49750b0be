/*
 * Runs search with the view model's current searchText over the post-filtered items and returns
 * whatever search produces.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.searchPostFiltered(
    postFiltered: List<FilterItemWrapper<T>>
) = search(searchText, postFiltered)
