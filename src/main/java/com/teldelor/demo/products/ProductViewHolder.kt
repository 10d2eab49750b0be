/*
 * Binds a product row. bind writes the HTML title and description, handlePayload applies
 * ProductPayload fields after the base class, and updateColors repaints the text, the check badge
 * and the card stroke from ColorManager. The base class handles clicks, favorites and image
 * loading through the views overridden here. Checking mode swaps the favorite star area for a
 * check icon, and a non-negative weight outlines the card.
 */
package com.teldelor.demo.products

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setHtmlExtended
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.card.MaterialCardView

class ProductViewHolder(
    private val binding: ProductsListItemNewBinding,
    onDetail: (Int, List<View>) -> Unit,
    onFavorite: (Int) -> Unit,
) : AccountFilterableViewHolder<Favorite>(binding.root, onDetail, onFavorite) {

    companion object {
        /**
         * These are the two state sets for the check badge: enabled and not activated, then
         * activated. The colors built in updateColors follow this same order.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )
    }

    override val clickableView: View
        get() = binding.wrapper

    override val imageViewContainer: View
        get() = binding.imageWrap

    override val imageView: CacheableExternalImage
        get() = binding.image

    override val logoContainer: MaterialCardView
        get() = binding.imageWrap

    /**
     * Stroke width in pixels, read on first use. getDimension returns a float, and the fraction is
     * truncated.
     */
    private val strokeWidth: Int by lazy {
        itemView.context.resources.getDimension(R.dimen.stroke_width).toInt()
    }

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        (payload as? ProductPayload)?.run {
            // The check icon and the favorite star never show together. true shows the check
            // wrapper and hides the star, and null leaves both untouched.
            enableChecking?.let {
                binding.productCheckIconWrapView.isVisible = it
                binding.starWrap.isVisible = !it
            }
            // The wrapper's activated state picks the badge color from the state list, and the
            // icon is hidden whenever the item is unchecked.
            isChecked?.let {
                binding.productCheckIconWrap.isActivated = it
                binding.productCheckIcon.setHidden(!it, false)
            }
            // Any weight of zero or more draws the outline, and a negative weight removes it. For
            // example, 0 gives strokeWidth and -1 gives 0.
            weight?.let {
                binding.wrapper.strokeWidth = if (it >= 0) strokeWidth else 0
            }
        }
    }

    override fun updateColors() {
        super.updateColors()

        binding.run {
            name.setTextColor(ColorManager.color4)
            description.setTextColor(ColorManager.color4)

            // Unactivated badges get the not-checked background, and activated ones get color2.
            // This list is rebuilt on every color refresh, so theme changes reach it.
            val colorStateList = ColorStateList(
                states,
                intArrayOf(
                    ContextCompat.getColor(root.context, R.color.product_notchecked_background),
                    ColorManager.color2,
                )
            )
            productCheckIconWrap.setCardBackgroundColor(colorStateList)
            wrapper.strokeColor = ColorManager.sponsorStrokeColor
        }
    }

    override fun onDetailAction(url: Any?) {}

    override val favoriteIconWrapView: StarProgressGroup get() = binding.starContainer.starButtonGroup

    override val favoriteContainerGroupView: View get() = binding.starWrap

    override fun bind(item: Favorite) {
        super.bind(item)

        // Items that are not ProductDbModel keep whatever title and description the views already
        // show.
        binding.run {
            (item as? ProductDbModel)?.let { model ->
                name.setHtml(model.product.title)
                description.setHtmlExtended(model.product.description)
            }
        }
    }

}
