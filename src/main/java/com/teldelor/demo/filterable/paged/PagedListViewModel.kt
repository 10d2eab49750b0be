package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * A FilterableViewModel whose filter list is built from the items themselves (prepareFilters),
 * with the paged helpers of this package.
 */
abstract class PagedListViewModel<T : FavoriteInterface>(screenName: String) : FilterableViewModel<T>(screenName) {

    /** The filters that the items of list offer. */
    abstract fun prepareFiltersList(list: List<T>): List<FilterModel>
}
