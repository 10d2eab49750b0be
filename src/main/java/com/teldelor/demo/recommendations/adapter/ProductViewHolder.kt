/*
 * Renders one product as a short card in a recommendations list and hands its views to
 * AccountFilterableViewHolder, which receives the detail and favorite callbacks. bind fills the
 * name and description from the product's HTML and turns on outline clipping for the image
 * container. updateColors applies the theme colors. handlePayload switches a one-dp outline on the
 * card according to a diff payload's weight.
 */
package com.teldelor.demo.recommendations.adapter

import android.view.View
import com.teldelor.demo.databinding.ProductsListItemShortBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.products.ProductPayload
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.google.android.material.card.MaterialCardView

class ProductViewHolder(
    private val binding: ProductsListItemShortBinding,
    onDetail: (Int, List<View>) -> Unit,
    onFavorite: (Int) -> Unit,
) : AccountFilterableViewHolder<ProductDbModel>(binding.root, onDetail, onFavorite) {
    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.productStarIconWrapView
    override val favoriteContainerGroupView: View
        get() = binding.starButton
    override val clickableView: View
        get() = binding.wrapper
    override val imageView: CacheableExternalImage
        get() = binding.image
    override val imageViewContainer: View
        get() = binding.imageWrap
    override val logoContainer: MaterialCardView?
        get() = binding.imageWrap

    override fun onDetailAction(list: Any?) = Unit

    /**
     * Converted to pixels once, the first time a payload shows the outline.
     */
    private val strokeWidth by lazy {
        1.dpToPx
    }
    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        (payload as? ProductPayload)?.let {
            it.weight?.let {
                // Only a non-negative weight shows the outline. Payloads that are not
                // ProductPayload leave the stroke as it is.
                binding.wrapper.strokeWidth = if (it.toInt() < 0) 0 else strokeWidth
            } ?: run {
                // Unlike the exhibitor card, a null weight in a ProductPayload also removes the
                // outline.
                binding.wrapper.strokeWidth = 0
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
        with(binding) {
            name.setTextColor(ColorManager.textPrimary)
            description.setTextColor(ColorManager.textSecondary)
            wrapper.strokeColor = ColorManager.sponsorStrokeColor
        }
    }

    override fun bind(item: ProductDbModel) {
        super.bind(item)
        with(binding) {
            name.setHtml(item.product.title)
            // This is set on every bind, so each recycled holder clips the image to the
            // container's outline.
            imageWrap.clipToOutline = true
            description.setHtml(item.product.description)
        }
    }
}
