/*
 * Feeds the connections list from the repository's favourites flow into the shared filterable
 * list. A single kind filter group narrows it, search and both sort orders work on a title, and
 * kindOf and titleOf turn each favourite into the kind code and the text that these steps compare.
 * kindOf is public in the companion, so the same mapping can be used outside the view model. The
 * nested factory creates the view model for the list fragment.
 */
package com.teldelor.demo.connections

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.Filter
import com.teldelor.demo.filterable.manager.IntReference
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * My connections: every exhibitor, person, product and brand I marked favourite, filtered by
 * kind, searched and sorted by title.
 */
class ConnectionsViewModel : FilterableViewModel<Favorite>(ConnectionsListFragment::class.java.simpleName) {

    /**
     * Runs at construction, so the filter group is in place before any items are loaded.
     */
    init {
        // One filter group: the kinds of connections.
        _filterList.value = Filter.Kind(0).filters(IntReference(0))
    }

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Account

    /**
     * With no repository the flow emits one empty list and completes, so the list still receives
     * an emission.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<Favorite>> =
        repository?.connections() ?: flow { emit(emptyList()) }

    /**
     * Keeps only the items whose kind code equals the selected filter's id. An item that kindOf
     * does not recognise gives a null code and never matches a non-null id.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Favorite>>): List<FilterItemWrapper<Favorite>> =
        list.filter { kindOf(it.item)?.code == filterModel.id }

    /**
     * A Searchable item answers with its own base-field search, and that answer is final even when
     * false. Only other items fall back to a case-insensitive title match, and a missing title
     * never matches.
     */
    override fun searchText(model: FilterItemWrapper<Favorite>, text: String): Boolean =
        (model.item as? Searchable)?.searchBaseFields(text) ?: (titleOf(model.item)?.contains(text, true) == true)

    /**
     * Missing titles compare as empty strings, so untitled items sort first. Case is ignored, so
     * "apple" and "Apple" compare as equal.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Favorite>> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { titleOf(it.item).orEmpty() }

    /**
     * Same key as the ascending order, so untitled items come last here.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Favorite>> =
        compareByDescending(String.CASE_INSENSITIVE_ORDER) { titleOf(it.item).orEmpty() }

    /**
     * Brands are titled by their brand's name. A favourite of any other type has no title, so it
     * is searched only if it is Searchable and is sorted as empty.
     */
    private fun titleOf(item: Favorite): String? = when (item) {
        is Account -> item.title
        is ProductDbModel -> item.title
        is BrandDbModel -> item.brand.name
        else -> null
    }

    companion object {
        /** The kind of a connection, as its kind filter names it. */
        fun kindOf(item: Favorite): ByFilterModel? = when (item) {
            is ProductDbModel -> ByFilterModel.Product
            is BrandDbModel -> ByFilterModel.Brand
            is Account -> when {
                // The branches are tried in order. An owning exhibitor who is also a speaker
                // counts as Exhibitor, and a speaker who is also a moderator counts as Speaker.
                item.account.exhibitorRole == ExhibitorRole.Owner -> ByFilterModel.Exhibitor
                item.account.isSpeaker -> ByFilterModel.Speaker
                item.account.isModerator -> ByFilterModel.Moderator
                else -> ByFilterModel.Visitor
            }
            else -> null
        }
    }

    /**
     * Gives the list fragment a way to create the view model. listViewModel returns a new
     * ConnectionsViewModel with no arguments.
     */
    class ViewModelFactory(fragment: ConnectionsListFragment) :
        ListViewModelFactory<Favorite, ConnectionsViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<Favorite>) = ConnectionsViewModel()
    }
}
