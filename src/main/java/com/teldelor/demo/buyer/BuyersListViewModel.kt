/*
 * Supplies the buyers list from the repository's buyers flow. Search matches the account's base
 * fields, and sorting is by title without regard to case in both directions. It uses no filters
 * and no constructor arguments.
 */
package com.teldelor.demo.buyer

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The buyers of the event, searched and sorted by name.
 */
class BuyersListViewModel : FilterableViewModel<Account>(BuyersListFragment::class.java.simpleName) {

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Buyer

    /**
     * Without a repository the flow emits one empty list. config and scannedList are not used.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<Account>> =
        repository?.buyers() ?: flow { emit(emptyList()) }

    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean =
        model.item.searchBaseFields(text)

    /**
     * Null titles sort as empty strings, so they come first ascending and last descending.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { it.item.title.orEmpty() }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.title.orEmpty() }

    class ViewModelFactory(fragment: BuyersListFragment) :
        ListViewModelFactory<Account, BuyersListViewModel>(fragment) {
        /**
         * The view model needs nothing from the fragment.
         */
        override fun listViewModel(fragment: FilterableListFragment<Account>) = BuyersListViewModel()
    }
}
