/*
 * Feeds brands to the filterable list. The repository query uses an optional exhibitor and the
 * favourite flag, search is by brand name, filters are by category, and sorting is by name without
 * regard to case. Filter groups come from the app's filter repository. The factory builds the view
 * model from the fragment's arguments, and an exhibitor id makes the view embedded.
 */
package com.teldelor.demo.brand

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The brands of the event or of one exhibitor, or the user's favourite brands.
 */
class BrandsListViewModel(
    val exhibitor: Long?,
    val isFavorite: Boolean,
    override val isEmbeddedView: Boolean,
) : FilterableViewModel<BrandDbModel>(BrandsListFragment::class.java.simpleName) {

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Brand

    /**
     * Without a repository the flow emits one empty list.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<BrandDbModel>> =
        repository?.brands(exhibitor, isFavorite) ?: flow { emit(emptyList()) }

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        AppDelegate.instance.filterRepository?.getBrandFilters(callback)
    }

    /**
     * A case-insensitive substring match; a null brand name never matches.
     */
    override fun searchText(model: FilterItemWrapper<BrandDbModel>, text: String): Boolean =
        model.item.brand.name?.contains(text, true) == true

    /**
     * Category and ProductCategory groups both match on the brand's category ids, and a brand with
     * null categories matches neither. Any other group type removes every brand. For example,
     * filter id 12 keeps only brands with a category of id 12.
     */
    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<BrandDbModel>>,
    ): List<FilterItemWrapper<BrandDbModel>> = list.filter { wrapper ->
        when (filterModel.groupType) {
            FilterModel.FilterType.Category, FilterModel.FilterType.ProductCategory ->
                wrapper.item.categories?.any { it.id == filterModel.id } == true
            else -> false
        }
    }

    /**
     * Null names sort as empty strings, so they come first ascending and last descending.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<BrandDbModel>> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { it.item.brand.name.orEmpty() }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<BrandDbModel>> =
        compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.brand.name.orEmpty() }

    class ViewModelFactory(fragment: BrandsListFragment) :
        ListViewModelFactory<BrandDbModel, BrandsListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<BrandDbModel>): BrandsListViewModel {
            val arguments = fragment.arguments
            // The exhibitor is null when the argument is absent.
            val exhibitor = arguments?.getLongOptional(BrandsListFragment.ARG_EXHIBITOR)
            // isEmbeddedView is true exactly when an exhibitor id was given.
            return BrandsListViewModel(
                exhibitor,
                arguments?.getBoolean(BrandsListFragment.ARG_FAVORITE) ?: false,
                exhibitor != null,
            )
        }
    }
}
