/*
 * Carries the changes a product row needs: check state, whether checking is enabled and a weight,
 * on top of the base account payload. A null field means "no change".
 */
package com.teldelor.demo.products

import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

class ProductPayload(
    isFavorite: Boolean?,
    progressUpdate: Boolean?,
    updateColors: Boolean,
    enableInteraction: InteractionContainer?,
    val isChecked: Boolean? = null,
    val enableChecking: Boolean? = null,
    imageHelper: ImageInfoHelper? = null,
    val weight: Int?,
): AccountFilterableViewHolder.AccountPayload(isFavorite, progressUpdate, updateColors, enableInteraction, imageHelper){

    /**
     * Builds a full payload from the wrapper for a fresh bind, with the color update always set to
     * true. Check state stays null unless the item is a ProductDbModel, and image info stays null
     * unless the item is Imaginable.
     */
    constructor(wrapper: FilterItemWrapper<out Favorite>, enableChecking: Boolean) : this(
        wrapper.item.isFavorite,
        wrapper.item.progressUpdate,
        true,
        wrapper.enableInteraction,
        (wrapper.item as? ProductDbModel)?.isChecked,
        enableChecking,
        (wrapper.item as? Imaginable)?.let { ImageInfoHelper(it, wrapper.showPlaceholder) },
        wrapper.order
    )

}
