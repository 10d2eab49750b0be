/*
 * Feeds the filterable list with exhibitor accounts from the repository. It marks each search hit
 * as matching base or custom fields, keeps only items that match a chosen filter group, and orders
 * them with sponsors first. Its constructor values come from the fragment's arguments through
 * ViewModelFactory. The init block looks up the account named by a notification, or else by a deep
 * link, on the IO dispatcher and posts it through showExhibitor.
 */
package com.teldelor.demo.exhibitor.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exhibitors of the event, or the user's favourite ones; an exhibitor named by a notification
 * or a deep link is opened once the list starts.
 */
class ExhibitorsListViewModel(
    val favoritesOnly: Boolean,
    private val notificationAccount: Long?,
    private var deepLink: DeepLinkTarget?,
    preFilters: List<QueryFilter>?,
) : FilterableViewModel<Account>(ExhibitorsListFragment::class.java.simpleName) {

    /**
     * Private mutable source behind showExhibitor; only the init lookup sets it.
     */
    private val _showExhibitor = MutableLiveData<SingleEventInfo<Pair<Account, DeepLinkTarget?>>>()
    val showExhibitor: LiveData<SingleEventInfo<Pair<Account, DeepLinkTarget?>>> = _showExhibitor

    init {
        preFiltersList = preFilters
        // Only a non-empty list of query filters marks the list as filtered; null and empty both
        // leave it unfiltered.
        isFilteredList = !preFilters.isNullOrEmpty()
        viewModelScope.launch {
            // The notification id wins over the deep link id, and with neither the lookup is
            // skipped.
            val id = notificationAccount ?: deepLink?.id ?: return@launch
            // A missing repository or an unknown id gives null and posts nothing. The result is
            // set on viewModelScope's main dispatcher after the IO block returns.
            withContext(Dispatchers.IO) { repository?.exhibitorAccountById(id) }?.let {
                _showExhibitor.value = SingleEventInfo(it to deepLink)
                // The pair already holds the deep link, so the field is cleared once the pair has
                // been posted.
                deepLink = null
            }
        }
    }

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Exhibitor

    /**
     * Without a repository the flow emits one empty list, so the screen still receives a result.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<Account>> =
        repository?.exhibitors(favoritesOnly) ?: flow { emit(emptyList()) }

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        AppDelegate.instance.filterRepository?.getExhibitorFilters(callback)
    }

    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean {
        val item = model.item
        return when {
            // itemParameter records where the text matched: 0 for base fields, 1 for custom
            // fields. Both sort comparators put base-field hits first among rows of equal sponsor
            // weight.
            item.searchBaseFields(text) -> { model.itemParameter = 0; true }
            item.searchCustomFields(text) -> { model.itemParameter = 1; true }
            else -> false
        }
    }

    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<Account>>,
    ): List<FilterItemWrapper<Account>> = list.filter {
        val exhibitor = it.item.exhibitor?.exhibitor
        // Each group compares the filter id with one exhibitor field. Items without exhibitor
        // data, and group types not listed, are dropped.
        when (filterModel.groupType) {
            FilterModel.FilterType.Country -> exhibitor?.countryId == filterModel.id
            FilterModel.FilterType.ExhibitorCategory, FilterModel.FilterType.Category ->
                exhibitor?.categoryId == filterModel.id
            FilterModel.FilterType.ExhibitorParentRelation -> exhibitor?.parentExhibitor == filterModel.id
            // Any value other than "0", including null, counts as true, so the filter "0" keeps
            // exhibitors that are not flagged new.
            FilterModel.FilterType.IsNew -> exhibitor?.isNew == (filterModel.value != "0")
            else -> false
        }
    }

    // Sponsors first, by weight, then by title.
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending<FilterItemWrapper<Account>> { it.item.exhibitor?.sponsor?.weight ?: 0 }
            .thenBy { it.itemParameter }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.item.title }

    /**
     * Only the title order flips: sponsor weight still goes heaviest first, with 0 for
     * non-sponsors. E.g. unsponsored rows titled "A" and "b" come out as b, A, while a row of
     * weight 5 stays above both.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending<FilterItemWrapper<Account>> { it.item.exhibitor?.sponsor?.weight ?: 0 }
            .thenBy { it.itemParameter }
            .thenByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.title }

    class ViewModelFactory(fragment: ExhibitorsListFragment) :
        ListViewModelFactory<Account, ExhibitorsListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<Account>): ExhibitorsListViewModel {
            val arguments: Bundle? = fragment.arguments
            // A missing bundle gives a non-favourite list with no notification, deep link or query
            // filters; the query filters are read under the plain key "query".
            return ExhibitorsListViewModel(
                arguments?.getBoolean(ExhibitorsListFragment.ARG_FAVORITE) ?: false,
                arguments?.getLongOptional(ExhibitorsListFragment.ARG_NOTIFICATION_PERSON_ACCOUNT),
                arguments?.getParcelable(ExhibitorsListFragment.ARG_DEEPLINK),
                arguments?.getParcelableArrayList("query"),
            )
        }
    }
}
