/*
 * Shows Account items, wrapped for filtering, as exhibitor recommendation rows. Each row is
 * inflated from RecommendationExhibitorItemBinding. Its click callbacks look up the Account at the
 * clicked position in itemsHolder.current and pass it to action or onStandSelect. changePayload
 * compares an old and a new wrapper and builds an ExhibitorPayload that holds only the fields that
 * differ. A full bind calls bind and then applies a payload built from the whole wrapper.
 */
package com.teldelor.demo.recommendations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.RecommendationExhibitorItemBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction

class ExhibitorAdapter(
    list: List<FilterItemWrapper<Account>>,
    private val action: (DetailAction<Account>) -> Unit,
    private val onStandSelect: (Account, Long, String?, String, Long) -> Unit,
    glideRequest: (Imaginable) -> RequestBuilder<*>? = { null },
    callback: () -> Unit = {},
) : AccountListAdapter<Account>(glideRequest) {

    // The list, the diff callback and the adapter all share this one holder.
    override val itemsHolder: FilterableAdapter.ItemsHolder<Account> = FilterableAdapter.ItemsHolder(this, list, callback)

    // Each field is null when unchanged and otherwise holds the new value. For example, isFavorite
    // going from true to true gives favorite = null, while false to true gives true. Missing title
    // and location become "" first, so a title going from null to "" still counts as changed.
    // updateColors is the one plain Boolean.
    override fun changePayload(
        oldItem: FilterItemWrapper<out Account>,
        newItem: FilterItemWrapper<out Account>,
    ): FilterableViewHolder.Payload =
        ExhibitorsListViewHolder.ExhibitorPayload(
            favorite = newItem.item.isFavorite.takeIf { oldItem.item.isFavorite != it },
            favoriteProgress = newItem.item.progressUpdate.takeIf { oldItem.item.progressUpdate != it },
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            enableInteraction = newItem.enableInteraction
                .takeIf { it != oldItem.enableInteraction },
            title = (newItem.item.exhibitor?.title ?: "")
                .takeIf { oldItem.item.exhibitor?.title != it },
            location = (newItem.item.exhibitor?.location ?: "")
                .takeIf { oldItem.item.exhibitor?.location != it },
            stands = newItem.item.standTitleMap
                .takeIf { it != oldItem.item.standTitleMap },
            tags = newItem.item.exhibitor?.tags
                ?.takeIf { it != oldItem.item.exhibitor?.tags },
            weight = newItem.item.exhibitor?.sponsor?.weight
                ?.takeIf { it != oldItem.item.exhibitor?.sponsor?.weight },
            isNew = (newItem.item.exhibitor?.exhibitor?.isNew ?: false)
                .takeIf { !(oldItem.item.exhibitor?.exhibitor?.isNew == it) },
            // Image info is only sent when the placeholder state or the image signature changed
            imageInfo = newItem.takeIf {
                it.showPlaceholder != oldItem.showPlaceholder ||
                        it.item.signature != oldItem.item.signature
            }?.let {
                // The whole wrapper's item is cast to Imaginable so the helper can read the image
                // data together with the new placeholder flag.
                ImageInfoHelper(it.item as Imaginable, it.showPlaceholder)
            },
        )

    // Adds sponsor weight to the parent's equality check. A change that only affects weight then
    // still marks the row as changed, so changePayload can send the new weight.
    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out Account>,
        newItem: FilterItemWrapper<out Account>
    ): Boolean =
        super.checkContentsTheSame(oldItem, newItem) &&
                oldItem.item.exhibitor?.sponsor?.weight ==
                newItem.item.exhibitor?.sponsor?.weight

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExhibitorHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecommendationExhibitorItemBinding.inflate(layoutInflater, parent, false)
        // The lambdas resolve the item when a click happens, not when the holder is created. A
        // recycled holder therefore always acts on whatever currently sits at its position.
        return ExhibitorHolder(
            binding = binding,
            onFavorite = onFavorite,
            onDetail = { pos, views ->
                action(DetailAction.ItemDetail(this.itemsHolder.current[pos].item, views))
            },
            onMessage = { pos -> action(DetailAction.Message(this.itemsHolder.current[pos].item)) },
            onMeeting = { pos -> action(DetailAction.Meeting(this.itemsHolder.current[pos].item)) },
            onStandSelect = { pos, exhId, presId, standName, linkedElement ->
                onStandSelect(
                    itemsHolder.current[pos].item,
                    exhId,
                    presId,
                    standName,
                    linkedElement
                )
            },
        )
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in Account>, position: Int) {
        val item = itemsHolder.current[position]
        holder.bind(item.item)
        // The payload built from the whole wrapper pushes every payload field after bind. A
        // freshly bound row then matches the state that later partial payloads assume.
        holder.handlePayload(
            ExhibitorsListViewHolder.ExhibitorPayload(item)
        )
    }
}
