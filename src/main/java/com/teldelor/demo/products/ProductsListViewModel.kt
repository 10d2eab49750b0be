/*
 * Feeds the filterable products list with the event's products, one exhibitor's or brand's
 * products, or the user's favourites, as isFavorite chooses. The repository flow is passed through
 * getItemsListFlow, which marks isChecked in picking mode. The FilterableViewModel base then
 * applies searchText, applyFilterModel and the two comparators. init turns a product id, deep link
 * or name from the arguments into a one-time event that opens the profile or reports it missing.
 * check toggles a pick and rebuilds the list.
 */
package com.teldelor.demo.products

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
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Products of the event, of one exhibitor or brand, or the user's favourites. With a set of
 * checked products the list picks products instead of opening them.
 */
class ProductsListViewModel(
    val exhibitor: Long?,
    val brand: Long?,
    val fromProduct: Long?,
    val isFavorite: Boolean,
    override val isEmbeddedView: Boolean,
    val checkedProducts: MutableSet<Long>?,
    showProduct: Long?,
    showProductName: String?,
    private val showContent: DeepLinkTarget?,
) : FilterableViewModel<ProductDbModel>(ProductsListFragment::class.java.simpleName) {

    /**
     * Each event is delivered once, so the profile does not reopen when the observer is attached
     * again.
     */
    private val _showProductProfile = MutableLiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>>()
    val showProductProfile: LiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>> = _showProductProfile

    private val _productNotFound = MutableLiveData<SingleEventInfo<Boolean>>()
    val productNotFound: LiveData<SingleEventInfo<Boolean>> = _productNotFound

    /**
     * The id wins over the name, and showProduct wins over the deep link's parentId. For example,
     * a null showProduct and a parentId of 42 look up productById(42).
     */
    init {
        // A product named by a link or a deep link is opened once; one that is not stored is reported.
        val productId = showProduct ?: showContent?.parentId
        if (productId != null || showProductName != null) {
            viewModelScope.launch {
                val product = withContext(Dispatchers.IO) {
                    // The name is non-null here because the guard above lets a null id through
                    // only together with a name.
                    if (productId != null) repository?.productById(productId)
                    else repository?.productByTitle(showProductName!!)
                }
                // A missing repository also yields null and is reported as not found.
                if (product != null) _showProductProfile.value = SingleEventInfo(product to showContent)
                else _productNotFound.value = SingleEventInfo(true)
            }
        }
    }

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Product

    /**
     * In picking mode each emitted product's isChecked is set from checkedProducts. Without a
     * repository, one empty list is emitted.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<ProductDbModel>> =
        repository?.products(exhibitor, brand, isFavorite)?.map { list ->
            checkedProducts?.let { checked -> list.onEach { it.isChecked = it.id in checked } } ?: list
        } ?: flow { emit(emptyList()) }

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        AppDelegate.instance.filterRepository?.getProductFilters(callback)
    }

    /**
     * A case-insensitive match in either the product title or the exhibitor title.
     */
    override fun searchText(model: FilterItemWrapper<ProductDbModel>, text: String): Boolean =
        model.item.product.title?.contains(text, true) == true ||
            model.item.exhibitor?.title?.contains(text, true) == true

    /**
     * Only category-type filters match, by category id; any other filter type removes every item.
     */
    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<ProductDbModel>>,
    ): List<FilterItemWrapper<ProductDbModel>> = list.filter { wrapper ->
        when (filterModel.groupType) {
            FilterModel.FilterType.ProductCategory, FilterModel.FilterType.Category ->
                wrapper.item.categories?.any { it.id == filterModel.id } == true
            else -> false
        }
    }

    // Sponsored products first, then by title.
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ProductDbModel>> =
        compareByDescending<FilterItemWrapper<ProductDbModel>> { it.item.exhibitor?.sponsor?.weightProduct ?: 0 }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.item.product.title.orEmpty() }

    /**
     * Only the title order is reversed; higher sponsor weight still comes first. A product of
     * weight 5 leads one of weight 0 in both orders.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ProductDbModel>> =
        compareByDescending<FilterItemWrapper<ProductDbModel>> { it.item.exhibitor?.sponsor?.weightProduct ?: 0 }
            .thenByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.product.title.orEmpty() }

    /** Checks or unchecks a product of a picking list. */
    fun check(item: ProductDbModel) {
        // Without a checked set the list is not a picking list and nothing changes.
        val checked = checkedProducts ?: return
        // remove returns false for an id that is absent, so the id is then added: one call toggles
        // it.
        if (!checked.remove(item.id)) checked.add(item.id)
        // The list is rebuilt so each row's isChecked follows the new set.
        itemsListFlowHandler()
    }

    class ViewModelFactory(fragment: ProductsListFragment) :
        ListViewModelFactory<ProductDbModel, ProductsListViewModel>(fragment) {
        /**
         * Missing arguments give null ids and false flags. Without a selected-products array,
         * checkedProducts is null and the list opens products instead of picking them.
         */
        override fun listViewModel(fragment: FilterableListFragment<ProductDbModel>): ProductsListViewModel {
            val arguments = fragment.arguments
            return ProductsListViewModel(
                exhibitor = arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_EXHIBITOR),
                brand = arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_BRAND),
                fromProduct = arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_FROM_PRODUCT),
                isFavorite = arguments?.getBoolean(ProductsListFragment.TAG_ARGUMENT_FAVORITE) ?: false,
                isEmbeddedView = arguments?.getBoolean(ProductsListFragment.TAG_ARGUMENT_EMBEDDED) ?: false,
                checkedProducts = arguments?.getLongArray(ProductsListFragment.Arg_Selected_Products)?.toHashSet(),
                showProduct = arguments?.getLongOptional(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE_ID),
                showProductName = arguments?.getString(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE),
                showContent = arguments?.getParcelable(ProductsListFragment.TAG_SHOW_CONTENT),
            )
        }
    }
}
