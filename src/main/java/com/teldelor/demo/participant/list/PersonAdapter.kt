/*
 * Binds the rows of a non-paged persons list from the items holder's current list, and turns each
 * row's taps into DetailAction values for handler. The view holder reports taps by position. Each
 * position is looked up in itemsHolder.current when the tap happens, so a tap reports the item at
 * that position in the list as it is then.
 */
package com.teldelor.demo.participant.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.PersonListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction

/**
 * The rows of a persons list; taps on a row, its message and its meeting button are handed to
 * handler.
 */
class PersonAdapter(
    list: List<FilterItemWrapper<Account>>?,
    glideRequest: ((Imaginable) -> RequestBuilder<*>)?,
    private val handler: (DetailAction<Account>) -> Unit,
    callback: () -> Unit = {},
) : AccountListAdapter<Account>(glideRequest ?: { null }) {

    override val itemsHolder: FilterableAdapter.ItemsHolder<Account> = FilterableAdapter.ItemsHolder(this, list, callback)

    override fun onBindViewHolder(holder: FilterableViewHolder<in Account>, position: Int) {
        val wrapper = itemsHolder.current[position]
        holder.bind(wrapper.item)
        // The payload carries the whole wrapper, not just the item. It is applied after bind, on
        // top of the bound content.
        holder.handlePayload(AccountFilterableViewHolder.AccountPayload(wrapper))
    }

    // Favourite taps go to the base adapter's onFavorite; detail, message and meeting taps go to
    // handler.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<Account> =
        PersonViewHolder(
            PersonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDetail = { position, views -> handler(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
            onFavorite = onFavorite,
            onMessage = { handler(DetailAction.Message(itemsHolder.current[it].item)) },
            onMeeting = { handler(DetailAction.Meeting(itemsHolder.current[it].item)) },
        )
}
