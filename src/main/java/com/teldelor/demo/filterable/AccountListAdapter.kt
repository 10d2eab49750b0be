/*
 * Adapter for lists of products, brands and accounts. changePayload compares the old and new
 * wrapper of a row and returns a payload holding only what changed, so the holder updates just
 * that part of the row. onBindViewHolder binds the item and then applies a payload with every
 * field filled. Items of other types fall back to the base adapter's diffing.
 */
package com.teldelor.demo.filterable

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.products.ProductPayload
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

abstract class AccountListAdapter<T>(
        glideRequest: (Imaginable) -> RequestBuilder<*>?
) : FilterableAdapter<T>(
        glideRequest
) where T : Favorite, T : Imaginable {

    override fun changePayload(oldItem: FilterItemWrapper<out T>, newItem: FilterItemWrapper<out T>): FilterableViewHolder.Payload {
        // The branch is chosen by the new item's type; a null payload field means "unchanged",
        // except updateColors, which is a plain flag.
        return when (newItem.item) {
            is ProductDbModel -> {
                // Example: old favorite false and new true gives true, while both true gives null.
                val favorite = if (newItem.item.isFavorite != oldItem.item.isFavorite) newItem.item.isFavorite else null
                val progress = if (newItem.item.progressUpdate != oldItem.item.progressUpdate) newItem.item.progressUpdate else null
                // Colors are refreshed whenever the wrapper's colorLastTime differs, even if the
                // item itself is unchanged.
                val colors = oldItem.colorLastTime != newItem.colorLastTime
                val visitor = if (newItem.enableInteraction != oldItem.enableInteraction) newItem.enableInteraction else null
                // The image is reloaded when the placeholder flag flips or the image signature
                // differs; the cast cannot fail because T is bounded by Imaginable.
                val imageId = if (newItem.showPlaceholder != oldItem.showPlaceholder || (newItem.item as? Imaginable)?.signature != (oldItem.item as? Imaginable)?.signature) {
                    ImageInfoHelper(
                            imageInfo = newItem.item as Imaginable,
                            showPlaceholder = newItem.showPlaceholder
                    )
                } else {
                    null
                }
                // Only products carry an order, passed on as the payload weight.
                val order = if (newItem.order != oldItem.order) newItem.order else null
                ProductPayload(favorite, progress, colors, visitor, imageHelper = imageId, weight = order)
            }
            is BrandDbModel -> {
                val favorite = if (oldItem.item.isFavorite != newItem.item.isFavorite) newItem.item.isFavorite else null
                val progress = if (oldItem.item.progressUpdate != newItem.item.progressUpdate) newItem.item.progressUpdate else null
                val colors = oldItem.colorLastTime != newItem.colorLastTime
                val visitor = if (newItem.enableInteraction != oldItem.enableInteraction) newItem.enableInteraction else null
                val imageId = if (newItem.showPlaceholder != oldItem.showPlaceholder || (newItem.item as? Imaginable)?.signature != (oldItem.item as? Imaginable)?.signature) {
                    ImageInfoHelper(
                            imageInfo = newItem.item as Imaginable,
                            showPlaceholder = newItem.showPlaceholder
                    )
                } else {
                    null
                }
                // Brands and accounts get the same AccountPayload, which has no order field.
                AccountFilterableViewHolder.AccountPayload(
                        favorite = favorite,
                        favoriteProgress = progress,
                        updateColors = colors,
                        interaction = visitor,
                        imageInfo = imageId
                )
            }
            is Account -> {
                val favorite = if (newItem.item.isFavorite != oldItem.item.isFavorite) newItem.item.isFavorite else null
                val progress = if (newItem.item.progressUpdate != oldItem.item.progressUpdate) newItem.item.progressUpdate else null
                val colors = oldItem.colorLastTime != newItem.colorLastTime
                val visitor = if (newItem.enableInteraction != oldItem.enableInteraction) newItem.enableInteraction else null
                val imageId = if (newItem.showPlaceholder != oldItem.showPlaceholder || (newItem.item as? Imaginable)?.signature != (oldItem.item as? Imaginable)?.signature) {
                    ImageInfoHelper(
                            imageInfo = newItem.item as Imaginable,
                            showPlaceholder = newItem.showPlaceholder
                    )
                } else {
                    null
                }
                AccountFilterableViewHolder.AccountPayload(
                        favorite = favorite,
                        favoriteProgress = progress,
                        updateColors = colors,
                        interaction = visitor,
                        imageInfo = imageId
                )
            }
            else -> super.changePayload(oldItem, newItem)
        }
    }


    override fun onBindViewHolder(
            holder: FilterableViewHolder<in T>,
            position: Int
    ) {
        // itemsHolder.current is the list shown now, and position must be in its range.
        val itemWrapper = itemsHolder.current[position]
        holder.bind(itemWrapper.item)
        // A ProductPayload can be typed as AccountPayload here, so it extends it.
        val payload: AccountFilterableViewHolder.AccountPayload = when (val item = itemWrapper.item) {
            is ProductDbModel -> ProductPayload(itemWrapper, enableChecking = false)
            is BrandDbModel -> AccountFilterableViewHolder.AccountPayload(
                    favorite = item.isFavorite,
                    favoriteProgress = item.progressUpdate,
                    interaction = itemWrapper.enableInteraction,
                    updateColors = true,
                    imageInfo = (item as? Imaginable)?.let { ImageInfoHelper(it, itemWrapper.showPlaceholder) }
            )
            else -> AccountFilterableViewHolder.AccountPayload(
                    wrapper = itemWrapper
            )
        }
        // Applied after bind so favorite state, colors, interaction and image are all set even on
        // a fresh or recycled holder.
        holder.handlePayload(payload)
    }

    companion object {
        private val TAG = AccountListAdapter::class.java.simpleName

    }
}
