/*
 * Supplies the scanned-me list to the filterable list machinery. Items come from the repository
 * for the given event and user, search matches the account's base fields, and there are no
 * business-area or tag filters. The sort is held in `order` together with the base class's
 * _sortAscending. sortByOrder sets both and then calls prepareData to rebuild the list. The
 * descending comparator is the reverse of the ascending one, so the switch in
 * sortingSelectorAscending defines every order.
 */
package com.teldelor.demo.barcode.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.Constants.ScannedSortEnum.SORT_BY_COMPANY
import com.teldelor.demo.barcode.Constants.ScannedSortEnum.SORT_BY_FIRST_NAME
import com.teldelor.demo.barcode.Constants.ScannedSortEnum.SORT_BY_LAST_NAME
import com.teldelor.demo.barcode.Constants.ScannedSortEnum.SORT_BY_SCAN_DATE
import com.teldelor.demo.barcode.Constants
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The people who scanned the user's badge, searchable by their names and company and sorted as
 * the sort dialog chooses (newest scan first by default).
 */
class ScannedMeListViewModel(private val event: Long, private val user: Long) :
    FilterableViewModel<UserScannedMeDbModel>(ScannedMeListFragment::class.java.canonicalName ?: "ScannedMeListFragment") {

    /**
     * Together with _sortAscending set to false in init, the default is scan date descending,
     * which puts the newest scan first.
     */
    private var order: Constants.ScannedSortEnum = SORT_BY_SCAN_DATE

    init {
        enableSearch = true
        _sortAscending.value = false
    }

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Account

    /**
     * order and direction must be set before prepareData, because the rebuild uses the
     * comparators.
     */
    fun sortByOrder(orderModel: ScannedSortModel) {
        order = orderModel.name
        _sortAscending.value = orderModel.isAscending
        prepareData()
    }

    override fun searchText(model: FilterItemWrapper<UserScannedMeDbModel>, text: String): Boolean =
        model.item.account.searchBaseFields(text)

    override fun getFilterTypeBusinessArea(): FilterModel.FilterType? = null

    override fun getFilterTypeTag(): FilterModel.FilterType? = null

    /**
     * Company ties are broken by last name, and scan-time ties by account id. For example,
     * accounts 7 and 3 scanned at the same time sort 3 then 7 ascending and 7 then 3 descending.
     * The name sorts have no tie-breaker.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<UserScannedMeDbModel>> = when (order) {
        SORT_BY_COMPANY -> compareBy<FilterItemWrapper<UserScannedMeDbModel>> { it.item.account.account.company }
            .thenBy { it.item.account.account.lastName }
        SORT_BY_FIRST_NAME -> compareBy { it.item.account.account.firstName }
        SORT_BY_LAST_NAME -> compareBy { it.item.account.account.lastName }
        else -> compareBy<FilterItemWrapper<UserScannedMeDbModel>> { it.item.scan.time }.thenBy { it.item.account.id }
    }

    /**
     * reversed() flips the tie-breakers too, so there is no separate descending logic to maintain.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<UserScannedMeDbModel>> =
        sortingSelectorAscending().reversed()

    /**
     * Without a repository the flow emits one empty list. config and scannedList are not used.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<UserScannedMeDbModel>> =
        repository?.scannedMe(event, user) ?: flow { emit(emptyList()) }

    /**
     * No action is taken when the list is ready, and there are no filter groups to load.
     */
    override fun onListReady(badgesCount: Int) {}

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {}

    class ViewModelFactory(fragment: ScannedMeListFragment) :
        ListViewModelFactory<UserScannedMeDbModel, ScannedMeListViewModel>(fragment) {
        /**
         * Throws IllegalStateException from error() when the app has no current event or no user.
         */
        override fun listViewModel(fragment: FilterableListFragment<UserScannedMeDbModel>): ScannedMeListViewModel =
            AppDelegate.instance.event?.let { event ->
                AppDelegate.instance.user?.let { user -> ScannedMeListViewModel(event.id, user.accountId) }
            } ?: error("Missed event, user info")
    }
}
