/*
 * Shows paged items wrapped in FilterItemWrapper through FilterableViewHolder and feeds Glide's
 * ListPreloader one image model per position. A full bind calls bind with the wrapped item, then
 * handlePayload with a Payload built from the whole wrapper. A bind that carries payloads goes
 * only to holder.update. Favorite toggling looks up the item by position and flips its flag
 * through the optional repository.
 */
package com.teldelor.demo.filterable.paged

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

abstract class PagedListAdapter<T: FavoriteInterface>(
    private val updateRepository: RepositoryUpdate?,
    private val glideRequest: (item: Imaginable) -> RequestBuilder<*>? = { null },
    diffCallback: DiffUtil.ItemCallback<FilterItemWrapper<out T>>,
) : PagingDataAdapter<FilterItemWrapper<out T>, FilterableViewHolder<in T>>(diffCallback), ListPreloader.PreloadModelProvider<Imaginable> {
    companion object {
        private val TAG = PagedListAdapter::class.java.simpleName
    }

    // A position with no loaded item does nothing, and the completion callback is ignored.
    protected val onFavorite: ((Int) -> Unit) = { position ->
        this.getItem(position)?.item?.let {
            it.changeFavorite(!it.isFavorite, updateRepository) { _, _ -> }
        }
    }

    // Yields one model only when the item implements Imaginable; otherwise an empty list, so
    // nothing is preloaded.
    override fun getPreloadItems(position: Int): List<Imaginable> {
         return getItem(position)?.item?.let { item ->
             item as? Imaginable
         }?.let { listOf(it) } ?: arrayListOf()
    }

    // With the default glideRequest this is null, so no request is made.
    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*>? {
        return glideRequest(item)
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, position: Int) {
        this.getItem(position)?.let {
            holder.bind(it.item)
            holder.handlePayload(FilterableViewHolder.Payload(it))
        }
    }

    override fun onBindViewHolder(
        holder: FilterableViewHolder<in T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Empty payloads mean a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.update(payloads)
        }
    }
}
