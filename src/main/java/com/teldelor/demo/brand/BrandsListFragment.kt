/*
 * Hosts the brands list on FilterableListFragment, building its view model from the fragment's
 * arguments through the factory. A tap on a row sends the search analytics and then opens the
 * brand's profile, passing the exhibitor the list was made for.
 */
package com.teldelor.demo.brand

import com.teldelor.demo.brand.BrandProfileActivity.Companion.showBrandProfile
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The brands list; a tap opens the brand's profile.
 */
class BrandsListFragment : FilterableListFragment<BrandDbModel>() {

    companion object {
        private val TAG = BrandsListFragment::class.java.simpleName
        /**
         * newInstance never sets ARG_FAVORITE, so without other arguments the factory reads false.
         */
        val ARG_EXHIBITOR = "$TAG.exhibitor"
        val ARG_FAVORITE = "$TAG.favorite"

        /**
         * A null exhibitor lists the brands of the whole event.
         */
        fun newInstance(exhibitor: Long? = null) = BrandsListFragment().apply {
            arguments = bundleOf(ARG_EXHIBITOR bundleTo exhibitor)
        }
    }

    override val viewModel: BrandsListViewModel by viewModels { BrandsListViewModel.ViewModelFactory(this) }

    /**
     * lazy: worked out once, on first access. An embedded list, one made for an exhibitor, reports
     * no timing name.
     */
    override val timingAnalyticName: String? by lazy {
        when {
            viewModel.isEmbeddedView -> null
            viewModel.isFavorite -> "brand_favorite_list"
            else -> "brand_list"
        }
    }

    override fun createAdapter(callback: () -> Unit) = BrandsListAdapter(
        null,
        onDetail = { action ->
            if (action is DetailAction.ItemDetail) {
                viewModel.sendSearchAnalytics()
                activity?.showBrandProfile(action.item, fromExhibitor = viewModel.exhibitor)
            }
        },
        glideRequest = { glideRequest(it) },
        callback = callback
    )
}
