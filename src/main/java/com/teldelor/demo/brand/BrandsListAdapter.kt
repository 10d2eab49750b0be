/*
 * Shows a filterable list of brands as brand rows. The items live in an ItemsHolder built from the
 * initial list and callback. A full bind draws the brand, then applies a complete AccountPayload,
 * so favorite, progress, colour, interaction and image are all set. On item changes, changePayload
 * sends only the values that differ. Row clicks map the position back to the current brand for
 * onDetail, and favorite clicks go to the inherited onFavorite.
 */
package com.teldelor.demo.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.BrandListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction

class BrandsListAdapter(
	list: List<FilterItemWrapper<BrandDbModel>>?,
	private val onDetail: (DetailAction<BrandDbModel>) -> Unit,
	glideRequest: (Imaginable) -> RequestBuilder<*>? = { null },
	callback: () -> Unit
) : AccountListAdapter<BrandDbModel>(glideRequest) {
	override val itemsHolder: FilterableAdapter.ItemsHolder<BrandDbModel> = FilterableAdapter.ItemsHolder(this, list, callback)

	override fun onBindViewHolder(holder: FilterableViewHolder<in BrandDbModel>, position: Int) {
		val item = itemsHolder.current[position]
		holder.bind(item.item)
		// The colour flag is passed as true, so a fresh bind always applies the colours.
		holder.handlePayload(
			AccountFilterableViewHolder.AccountPayload(
				item.item.isFavorite,
				item.item.progressUpdate,
				true,
				item.enableInteraction,
				ImageInfoHelper(item.item, item.showPlaceholder)
			)
		)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsListViewHolder {
		// The click lambda looks up the item at click time, so it uses the current filtered list
		// and not the list as it was at creation.
		return BrandsListViewHolder(
			BrandListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
			{ position, views -> onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
			onFavorite
		)
	}

	override fun changePayload(
		oldItem: FilterItemWrapper<out BrandDbModel>,
		newItem: FilterItemWrapper<out BrandDbModel>
	): AccountFilterableViewHolder.AccountPayload {
		// For example, if favorite goes from false to true while progress is unchanged, the
		// payload carries true and null. The colour flag is true only when colorLastTime differs,
		// and image info is never sent here.
		return AccountFilterableViewHolder.AccountPayload(
			if (oldItem.item.isFavorite != newItem.item.isFavorite) newItem.item.isFavorite else null,
			if (oldItem.item.progressUpdate != newItem.item.progressUpdate) newItem.item.progressUpdate else null,
			oldItem.colorLastTime != newItem.colorLastTime,
			newItem.enableInteraction,
			null
		)
	}

	companion object {
		private val TAG: String = BrandsListAdapter::class.java.simpleName
	}
}
