/*
 * Shows a mixed list of Favorite items. The view type comes from each item's runtime type, and a
 * holder from the product, brand, exhibitor or person lists is created for it. Holder callbacks
 * receive a position and look the item up in itemsHolder.current when fired, wrapping it in a
 * DetailAction for onAction. Exhibitor stand taps go to onFloorPlan instead. A full bind calls
 * bind and then applies a payload built for that row, so payload-driven fields are set even when
 * no diff produced one.
 */
package com.teldelor.demo.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.brand.BrandsListViewHolder
import com.teldelor.demo.databinding.BrandListItemBinding
import com.teldelor.demo.databinding.ListItemExhibitorBinding
import com.teldelor.demo.databinding.PersonListItemBinding
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.participant.list.PersonViewHolder
import com.teldelor.demo.products.ProductPayload
import com.teldelor.demo.products.ProductViewHolder
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.utils.DetailAction

/**
 * My connections of every kind in one list: exhibitors, persons, products and brands, each in the
 * row of its own list.
 */
class ConnectionsAdapter(
    list: List<FilterItemWrapper<Favorite>>?,
    private val showNew: Boolean,
    private val onAction: (DetailAction<Favorite>) -> Unit,
    private val onFloorPlan: (Account?, Long, String?, String, Long) -> Unit,
    onGlide: (Imaginable) -> RequestBuilder<*>?,
    updateView: () -> Unit = {},
) : FilterableAdapter<Favorite>(onGlide) {

    // The initial list may be null; updateView is passed to the holder unchanged.
    override val itemsHolder: FilterableAdapter.ItemsHolder<Favorite> = FilterableAdapter.ItemsHolder(this, list, updateView)

    // Positions index the current filtered list, so every callback resolves its item at the time
    // it fires.
    private fun item(position: Int) = itemsHolder.current[position].item

    // Product and Brand are checked before Account. An account whose exhibitorRole is Owner gets
    // an exhibitor row, while other accounts and any other Favorite kind get a person row.
    override fun getItemViewType(position: Int): Int = when (val item = item(position)) {
        is ProductDbModel -> TYPE_PRODUCT
        is BrandDbModel -> TYPE_BRAND
        is Account -> if (item.account.exhibitorRole == ExhibitorRole.Owner) TYPE_EXHIBITOR else TYPE_PERSON
        else -> TYPE_PERSON
    }

    // The casts work only because getItemViewType has matched each view type to its item's class.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in Favorite> {
        val inflater = LayoutInflater.from(parent.context)
        // One detail lambda serves all four holder kinds; the exhibitor and product holders get it
        // wrapped in their own lambda.
        val onDetail = { position: Int, views: List<android.view.View?> -> onAction(DetailAction.ItemDetail(item(position), views)) }
        return when (viewType) {
            TYPE_EXHIBITOR -> ExhibitorsListViewHolder(
                ListItemExhibitorBinding.inflate(inflater, parent, false),
                onDetail = { position, views -> onDetail(position, views) },
                showNew = showNew,
                onMessage = { onAction(DetailAction.Message(item(it))) },
                onMeeting = { onAction(DetailAction.Meeting(item(it))) },
                onStandSelect = { position, boothId, boothCode, boothName, mapId ->
                    onFloorPlan(item(position) as? Account, boothId, boothCode, boothName, mapId)
                },
                favoriteChange = onFavorite
            )
            TYPE_PRODUCT -> ProductViewHolder(
                ProductsListItemNewBinding.inflate(inflater, parent, false),
                { position, views -> onDetail(position, views) },
                onFavorite = onFavorite
            )
            TYPE_BRAND -> BrandsListViewHolder(
                BrandListItemBinding.inflate(inflater, parent, false),
                onDetail,
                onFavorite
            ) as FilterableViewHolder<in Favorite>
            else -> PersonViewHolder(
                PersonListItemBinding.inflate(inflater, parent, false),
                onDetail,
                onFavorite,
                onMessage = { onAction(DetailAction.Message(item(it))) },
                onMeeting = { onAction(DetailAction.Meeting(item(it))) },
            ) as FilterableViewHolder<in Favorite>
        }
    }

    /** A full bind applies every field of the row's own payload. */
    override fun onBindViewHolder(holder: FilterableViewHolder<in Favorite>, position: Int) {
        // Product items are detected by the item's type, and exhibitors by the holder's type. A
        // product gets a ProductPayload with checking off, an exhibitor holder gets an
        // ExhibitorPayload, and any other row gets an AccountPayload.
        val wrapper = itemsHolder.current[position]
        holder.bind(wrapper.item)
        @Suppress("UNCHECKED_CAST")
        holder.handlePayload(
            when {
                wrapper.item is ProductDbModel -> ProductPayload(wrapper, enableChecking = false)
                holder is ExhibitorsListViewHolder -> ExhibitorsListViewHolder.ExhibitorPayload(wrapper as FilterItemWrapper<out Account>)
                else -> AccountFilterableViewHolder.AccountPayload(wrapper)
            }
        )
    }

    private companion object {
        /**
         * View type ids. Any value other than these falls to the person holder in
         * onCreateViewHolder.
         */
        const val TYPE_EXHIBITOR = 0
        const val TYPE_PERSON = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_BRAND = 3
    }
}
