/*
 * Shows a filterable product list whose optional check mode, recommendations row and sponsored
 * banner depend on the view model, which is built through a factory that receives this fragment.
 * newInstance packs the exhibitor, brand, origin product, embedded flag and preselected ids into
 * the arguments. Item taps from both the main and recommendation adapters go through onItemDetail,
 * which toggles a check, goes back, or opens the product profile. Profile requests and not-found
 * notices come from view model streams observed in onViewCreated, so they only act while the view
 * exists.
 */
package com.teldelor.demo.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.databinding.ProductsListItemShortBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.google.android.material.snackbar.Snackbar

class ProductsListFragment : FilterableListFragment<ProductDbModel>() {
    companion object {
        private val TAG = ProductsListFragment::class.java.simpleName

        val TAG_ARGUMENT_EXHIBITOR = TAG + ".exhibitor"
        val TAG_ARGUMENT_FROM_PRODUCT = TAG + ".from_product"
        val TAG_ARGUMENT_BRAND = TAG + ".brand"
        val TAG_ARGUMENT_FAVORITE = TAG + ".favorite"
        val TAG_ARGUMENT_EMBEDDED = TAG + ".embedded"

        val TAG_SHOW_PRODUCT_PROFILE = TAG + ".show.product.profile"
        /**
         * Holds the same key string as TAG_ARGUMENT_SCAN, so both names address one bundle entry.
         */
        val Arg_Selected_Products = TAG + ".scan.checked.products"
        val TAG_SHOW_PRODUCT_PROFILE_NAME = TAG + ".show.product.profile.name"
        val TAG_SHOW_PRODUCT_PROFILE_ID = TAG + ".show.product.profile.id"
        val TAG_SHOW_CONTENT = TAG + ".show.product.content"
        val TAG_ARGUMENT_SCAN = TAG + ".scan.checked.products"

        /**
         * The selected ids are stored as a LongArray, and every other value is passed to bundleTo
         * even when it is null or false.
         */
        fun newInstance(
            exhibitor: Long? = null,
            brand: Long? = null,
            fromProduct: Long? = null,
            embedded: Boolean = false,
            selectedProducts: List<Long>? = null
        ) = ProductsListFragment().apply {
            arguments = bundleOf(
                    TAG_ARGUMENT_EXHIBITOR bundleTo exhibitor,
                    TAG_ARGUMENT_BRAND bundleTo brand,
                    TAG_ARGUMENT_FROM_PRODUCT bundleTo fromProduct,
                    TAG_ARGUMENT_EMBEDDED bundleTo embedded,
                    Arg_Selected_Products bundleTo selectedProducts?.toLongArray()
            )
        }

        /**
         * Profile request by id; the deep-link flag goes under TAG_FROM_DEEPLINK, which is not
         * declared in this companion.
         */
        fun bundleForProductProfile(id: Long, fromDeepLink: Boolean = false): Bundle = bundleOf(
            TAG_SHOW_PRODUCT_PROFILE_ID bundleTo id,
            TAG_FROM_DEEPLINK bundleTo fromDeepLink
        )

        fun bundleForProductProfile(name: String): Bundle = bundleOf(
            TAG_SHOW_PRODUCT_PROFILE bundleTo name
        )

        fun bundleForProductDeeplink(deepLink: DeepLinkTarget): Bundle = bundleOf(
            TAG_SHOW_CONTENT bundleTo deepLink,
            TAG_FROM_DEEPLINK bundleTo true
        )
    }

    override val viewModel: ProductsListViewModel by viewModels { ProductsListViewModel.ViewModelFactory(this) }

    /**
     * Evaluated once on first access, and the branch order sets priority: an embedded favorites
     * list yields null, and a favorites list filtered by exhibitor reports "company_products".
     */
    override val timingAnalyticName: String? by lazy {
        when {
            viewModel.isEmbeddedView -> null // embedded no analytics
            viewModel.exhibitor != null -> "company_products"
            viewModel.isFavorite -> "product_favorite_list"
            else -> "product_list"
        }
    }

    /**
     * Favorites lists get no sponsored banner and no recommendation title; every other list uses
     * the Products banner type.
     */
    override val bannerListType: Sponsorship.ListType? by lazy {
        if (viewModel.isFavorite) null else Sponsorship.ListType.Products
    }

    override val recommendationTitle: CharSequence? by lazy {
        if (viewModel.isFavorite)
            null
        else
            getString(R.string.recommended_products)
    }

    /**
     * Recommendation rows are never checkable, use the short item layout and skip the callback;
     * only ItemDetail actions reach onItemDetail, and any other action result is dropped.
     */
    override fun createRecommendationAdapter(
        list: List<FilterItemWrapper<ProductDbModel>>,
        callback: () -> Unit
    ): FilterableAdapter<ProductDbModel> {
        return ProductsListAdapter(
            list,
            checkable = false,
            createHolder = { parent, detailAction, onFavorite ->
                com.teldelor.demo.recommendations.adapter.ProductViewHolder(
                    ProductsListItemShortBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { pos, views ->
                        (detailAction(pos, views) as? DetailAction.ItemDetail)?.also {
                            onItemDetail(it)
                        }
                    },
                    onFavorite
                )
            },
            { item -> glideRequest(item) }
        )
    }

    /**
     * Starts with no items and turns on check mode exactly when the view model holds a
     * checkedProducts collection, even an empty one.
     */
    override fun createAdapter(callback: () -> Unit): ProductsListAdapter =
            ProductsListAdapter(
                null,
                viewModel.checkedProducts != null,
                createHolder = { parent, detailAction, onFavorite ->
                    ProductViewHolder(
                            ProductsListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            { pos, views ->
                                (detailAction(pos, views) as? DetailAction.ItemDetail)?.also {
                                    onItemDetail(it)
                                }
                            },
                            onFavorite = onFavorite
                    )
                },
                { item -> glideRequest(item) },
                callback
            )

    /**
     * toList returns a new list, so callers cannot change the view model's selection through it.
     */
    val checkedProducts: List<Long>?
        get() = viewModel.checkedProducts?.toList()

    fun onItemDetail(action: DetailAction.ItemDetail<ProductDbModel>) {
        // In check mode a tap only toggles the item's selection and never navigates.
        if (viewModel.checkedProducts != null) {
            viewModel.check(action.item)
        } else {
            // Tapping the product this list was opened from goes back to that profile instead of
            // opening a second copy of it.
            if (action.item.product.id == viewModel.fromProduct) {
                this.activity?.onBackPressed()
            } else {
                // Search analytics are sent before the profile opens, and rotateBannerImage runs
                // afterward even if no activity is attached.
                viewModel.sendSearchAnalytics()
                activity?.also {
                    ProductProfileActivity.showProductProfile(
                            it,
                            action.item,
                            viewModel.exhibitor,
                            viewModel.brand
                    )
                }
                rotateBannerImage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showProductProfile.observe(viewLifecycleOwner) {
            // item.first is the product to show and item.second the deep-link flag; nothing
            // happens when infoOrNull is null.
            it.infoOrNull?.let { item ->
                activity?.also {
                    ProductProfileActivity.showProductProfile(it, item.first, deepLinked = item.second)
                }
                rotateBannerImage()
            }
        }
        viewModel.productNotFound.observe(viewLifecycleOwner) {
            // The comparison with true also covers a null event or a null payload, so no snackbar
            // is shown then.
            if (it?.infoOrNull == true) {
                // The empty OK action only lets the user dismiss the snackbar early, and an action
                // text color of -1 is opaque white.
                Snackbar.make(
                        binding.root,
                        getString(R.string.product_not_found),
                        Snackbar.LENGTH_LONG
                )
                        .setAction(R.string.ok) { }
                        .setActionTextColor(-1).show()
            }
        }
    }
}
