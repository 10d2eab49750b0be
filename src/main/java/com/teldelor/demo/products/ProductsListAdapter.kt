/*
 * Feeds wrapped product models to rows whose holders come from the createHolder factory.
 * ItemsHolder keeps the current list. On updates, checkContentsTheSame compares rows and
 * changePayload builds a ProductPayload holding only the changed fields. A full bind calls bind
 * and then handlePayload with a payload built from the whole wrapper. The checkable flag puts
 * every row into checking mode.
 */
package com.teldelor.demo.products

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.utils.DetailAction

class ProductsListAdapter(
    list: List<FilterItemWrapper<ProductDbModel>>?,
    private val checkable: Boolean = false,
    private val createHolder: (parent: ViewGroup, onDetail: (Int, List<View>) -> DetailAction<ProductDbModel>, onFavorite: (Int) -> Unit) -> FilterableViewHolder<in ProductDbModel>,
    glideRequest: (Imaginable) -> RequestBuilder<*>? = { null },
    callback: () -> Unit = { }
) : AccountListAdapter<ProductDbModel>(glideRequest) {

    // Rows are read by position from this holder's current list, for both binding and detail
    // clicks.
    override val itemsHolder: FilterableAdapter.ItemsHolder<ProductDbModel> = FilterableAdapter.ItemsHolder(this, list, callback)

    // Besides the base checks, a row counts as changed when its check state or its sponsor's
    // product weight differs. A missing exhibitor or sponsor compares as null.
    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out ProductDbModel>,
        newItem: FilterItemWrapper<out ProductDbModel>
    ): Boolean =
        super.checkContentsTheSame(oldItem, newItem) &&
                oldItem.item.isChecked == newItem.item.isChecked &&
                oldItem.item.exhibitor?.sponsor?.weightProduct == newItem.item.exhibitor?.sponsor?.weightProduct

    // Each field carries the new value only if it differs, and null otherwise. For example,
    // favorite going from false to true gives true, while an unchanged favorite gives null. Colors
    // update whenever colorLastTime differs.
    override fun changePayload(
        oldItem: FilterItemWrapper<out ProductDbModel>,
        newItem: FilterItemWrapper<out ProductDbModel>
    ): ProductPayload =
        ProductPayload(
            if (oldItem.item.isFavorite != newItem.item.isFavorite) newItem.item.isFavorite else null,
            if (oldItem.item.progressUpdate != newItem.item.progressUpdate) newItem.item.progressUpdate else null,
            oldItem.colorLastTime != newItem.colorLastTime,
            when {
                // Checkable lists always pass a fresh InteractionContainer, changed or not.
                checkable -> {
                    InteractionContainer()
                }
                newItem.enableInteraction != oldItem.enableInteraction -> {
                    newItem.enableInteraction
                }
                else -> null
            },
            if (oldItem.item.isChecked != newItem.item.isChecked) newItem.item.isChecked else null,
            checkable,
            if (newItem.showPlaceholder != oldItem.showPlaceholder || newItem.item.signature != oldItem.item.signature) {
                // Image info is rebuilt when the placeholder flag or the image signature changes.
                // The cast throws if the item is not Imaginable.
                newItem.run { ImageInfoHelper(item as Imaginable, showPlaceholder) }
            }
            else null,
            newItem.run { order.takeIf { oldItem.order != order } }
        )

    // Text goes first through bind, then a payload with every field taken from the wrapper brings
    // the check icon, stroke and image in line with the item.
    override fun onBindViewHolder(holder: FilterableViewHolder<in ProductDbModel>, position: Int) {
        itemsHolder.current[position].let {
            holder.bind(it.item)
            holder.handlePayload(ProductPayload(it, checkable))
        }
    }

    // The detail callback looks up the index in the current list when it is invoked, so it picks
    // up list changes made after the holder was created.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterableViewHolder<in ProductDbModel> =
        createHolder(
            parent,
            { index, views -> DetailAction.ItemDetail(itemsHolder.current[index].item as ProductDbModel, views) },
            onFavorite
        )

}
