/*
 * Maps the brand row's views onto the slots of AccountFilterableViewHolder, which handles the tap,
 * the image, the logo card and the favourite star. This class adds only the brand name, the
 * exhibitor title and their text colours. The same imageWrap view serves as both the image
 * container and the logo card.
 */
package com.teldelor.demo.brand

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.teldelor.demo.databinding.BrandListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup

/**
 * A row of the brands list: logo, brand name and the exhibitor that shows it.
 */
class BrandsListViewHolder(
    private val binding: BrandListItemBinding,
    onDetail: (Int, List<View?>) -> Any,
    onFavorite: (Int) -> Unit,
) : AccountFilterableViewHolder<BrandDbModel>(binding.root, onDetail, onFavorite) {

    /**
     * Taps on the whole wrapper count as a detail tap.
     */
    override val clickableView: View
        get() = binding.wrapper

    override val imageViewContainer: View
        get() = binding.imageWrap

    override val imageView: CacheableExternalImage
        get() = binding.image

    /**
     * The same view as imageViewContainer.
     */
    override val logoContainer: MaterialCardView
        get() = binding.imageWrap

    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.starContainer.starButtonGroup

    override val favoriteContainerGroupView: View
        get() = binding.starWrap

    /**
     * No work of its own after a detail action.
     */
    override fun onDetailAction(detail: Any?) {}

    override fun bind(item: BrandDbModel) {
        // The base bind runs first, so the shared views are set before the texts.
        super.bind(item)
        binding.brandName.setHtml(item.brand.name)
        // A brand without an exhibitor passes null to setHtml.
        binding.brandTitle.setHtml(item.exhibitor?.title)
    }

    override fun updateColors() {
        // The colours are read from ColorManager on each call, so the current values apply.
        super.updateColors()
        binding.brandName.setTextColor(ColorManager.color4)
        binding.brandTitle.setTextColor(ColorManager.color5)
    }
}
