/*
 * Builds the account paging flow for a sort order, optional search text and optional filter map by
 * passing them to pagingDataFlow.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.PagingData

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel

import kotlinx.coroutines.flow.Flow

fun PersonPagedListViewModel.searchPagingData(order: Boolean, search: String?, filter: HashMap<Int, HashSet<FilterModel>>?): Flow<PagingData<AccountPagedModel>> = run {
    pagingDataFlow(search, order, filter)
}
