/*
 * Adapts a filtered list of exhibitor accounts for display. The adapter inflates rows, decides
 * when rows have changed, and forwards clicks. itemsHolder keeps the current list.
 * checkContentsTheSame decides whether a row's content changed, and changePayload builds a payload
 * that carries only the fields that differ. onBindViewHolder binds an item and then applies a
 * payload built from its whole wrapper. Row callbacks receive an adapter position and resolve the
 * item from the current list only when they fire.
 */
package com.teldelor.demo.exhibitor.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.ListItemExhibitorBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction

class ExhibitorsListAdapter(
    private val showNewRibbon: Boolean,
    private val onDetail: (DetailAction<Account>) -> Unit,
    private val onStandSelect: (Account, Long, String?, String, Long) -> Unit,
    glideRequest: (Imaginable) -> RequestBuilder<*>?,
    callback: () -> Unit
): AccountListAdapter<Account>(glideRequest) {

    /**
     * Holds the list that every position lookup in this adapter reads; the callback passed to the
     * constructor is handed to it unchanged.
     */
    override val itemsHolder: FilterableAdapter.ItemsHolder<Account> = FilterableAdapter.ItemsHolder(this, null, callback)

    /**
     * Content counts as unchanged only if the parent check passes and every exhibitor field shown
     * in the row is equal. Any difference yields false.
     */
    override fun checkContentsTheSame(oldItem: FilterItemWrapper<out Account>, newItem: FilterItemWrapper<out Account>): Boolean =
        super.checkContentsTheSame(oldItem, newItem)
            && oldItem.item.exhibitor?.title == newItem.item.exhibitor?.title
            && oldItem.item.exhibitor?.location == newItem.item.exhibitor?.location
            && oldItem.item.standTitleMap == newItem.item.standTitleMap
            && oldItem.item.exhibitor?.tags == newItem.item.exhibitor?.tags
            && oldItem.item.exhibitor?.sponsor?.weight == newItem.item.exhibitor?.sponsor?.weight
            && oldItem.item.exhibitor?.exhibitor?.isNew == newItem.item.exhibitor?.exhibitor?.isNew

    /**
     * Each field is null when unchanged and the new value otherwise. For example, an old title of
     * null with a new title of null gives "", which differs from null, so the payload title is "".
     * isNew compares the raw old flag with the new flag ANDed with showNewRibbon: old true, new
     * true and showNewRibbon false give false. isFavorite and progressUpdate must be non-null on
     * both items, or this throws.
     */
    override fun changePayload(
        oldItem: FilterItemWrapper<out Account>,
        newItem: FilterItemWrapper<out Account>
    ): AccountFilterableViewHolder.AccountPayload = ExhibitorsListViewHolder.ExhibitorPayload(
        favorite = newItem.item.isFavorite!!.takeIf { it != oldItem.item.isFavorite!! },
        favoriteProgress = newItem.item.progressUpdate!!.takeIf { it != oldItem.item.progressUpdate!! },
        updateColors = oldItem.colorLastTime != newItem.colorLastTime,
        enableInteraction = newItem.enableInteraction.takeIf { it != oldItem.enableInteraction },
        title = (newItem.item.exhibitor?.title ?: "").takeIf { oldItem.item.exhibitor?.title != it },
        location = (newItem.item.exhibitor?.location ?: "").takeIf { oldItem.item.exhibitor?.location != it },
        stands = newItem.item.standTitleMap.takeIf { oldItem.item.standTitleMap != it },
        tags = newItem.item.exhibitor?.tags.takeIf { oldItem.item.exhibitor?.tags != it },
        weight = newItem.item.exhibitor?.sponsor?.weight.takeIf { oldItem.item.exhibitor?.sponsor?.weight != it },
        isNew = (newItem.item.exhibitor?.exhibitor?.isNew ?: false && showNewRibbon).takeIf { oldItem.item.exhibitor?.exhibitor?.isNew != it },
        imageInfo = newItem.takeIf { it.showPlaceholder != oldItem.showPlaceholder || it.item.signature != oldItem.item.signature }?.let { ImageInfoHelper(it.item as Imaginable, it.showPlaceholder) }
    )

    /**
     * A freshly bound row needs every field, so its payload comes from the full wrapper rather
     * than from a diff.
     */
    override fun onBindViewHolder(holder: FilterableViewHolder<in Account>, position: Int) {
        itemsHolder.current[position].apply {
            holder.bind(item)
            holder.handlePayload(ExhibitorsListViewHolder.ExhibitorPayload(this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in Account> {
        // The view is not attached to the parent here, because the list attaches it later.
        val binding = ListItemExhibitorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Each callback looks up the item at the position given when it fires, so it acts on the
        // list as it is at that moment.
        return ExhibitorsListViewHolder(
            binding,
            onDetail = { position, views ->
                onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views))
            },
            showNew = showNewRibbon,
            onMessage = { position ->
                onDetail(DetailAction.Message(itemsHolder.current[position].item))
            },
            onMeeting = { position ->
                onDetail(DetailAction.Meeting(itemsHolder.current[position].item))
            },
            onStandSelect = { position, boothId, boothCode, boothName, mapId ->
                onStandSelect(itemsHolder.current[position].item, boothId, boothCode, boothName, mapId)
            },
            favoriteChange = onFavorite
        )
    }
}
