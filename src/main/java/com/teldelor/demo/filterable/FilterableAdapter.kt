/*
 * Base RecyclerView adapter that shows FilterItemWrapper rows and gives Glide image models to
 * preload. Subclasses supply the ItemsHolder, whose current list is read by position for counting,
 * binding, preloading and favorite toggling. New lists arrive through updateItems. They are either
 * committed outright or diffed with the three open comparison methods. Those methods decide
 * whether a row is kept, left as is, or partly rebound with a Payload from changePayload, which
 * reaches holders through the three-argument onBindViewHolder.
 */
package com.teldelor.demo.filterable

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.getObjectScopeName

/**
 * glideRequest defaults to returning null, so without it no preload request is built for any item.
 */
abstract class FilterableAdapter<T : FavoriteInterface>(
    private val glideRequest: (imaginable: Imaginable) -> RequestBuilder<*>? = { null }
) : RecyclerView.Adapter<FilterableViewHolder<in T>>(),
    ListPreloader.PreloadModelProvider<Imaginable> {

    protected val thisTag = getObjectScopeName(this)

    // Must be ready before the first count or bind, since every positional lookup goes through its
    // current list.
    protected abstract val itemsHolder: ItemsHolder<T>

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<FilterItemWrapper<out T>>, commitOnly: Boolean = false, callback: () -> Unit = {}) {
        // Commit-only replaces the list at once and redraws every row, so the callback runs after
        // the redraw. Otherwise the list goes through the diffing holder, and the callback runs
        // when the diffed list is committed.
        if (commitOnly) {
            itemsHolder.updateAll(list)
            notifyDataSetChanged()
            callback()
        } else {
            itemsHolder.update(list, callback)
        }
    }

    override fun getItemCount(): Int = itemsHolder.current.size

    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, position: Int) {
        // A full bind sets the item, then hands the holder a payload made from the whole wrapper.
        val wrapper = itemsHolder.current[position]
        holder.bind(wrapper.item)
        holder.handlePayload(FilterableViewHolder.Payload(wrapper))
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, position: Int, payloads: MutableList<Any>) {
        // NO_POSITION (-1) is skipped, so no lookup is made with it.
        if (position != DiffUtil.DiffResult.NO_POSITION) {
            // Empty payloads mean a full rebind. Otherwise the holder gets only the partial
            // payloads, such as those from changePayload.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.update(payloads)
            }
        }
    }

    override fun getPreloadItems(position: Int): List<Imaginable?> {
        // Rows whose item is not Imaginable yield an empty list, so Glide preloads nothing for
        // them.
        return (itemsHolder.current[position].item as? Imaginable)?.let {
            listOf(it)
        } ?: arrayListOf()
    }

    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*>? {
        return glideRequest(item)
    }

    // Reads the item at call time and flips its favorite state through the app's update
    // repository, ignoring the result.
    protected open val onFavorite: (Int) -> Unit = { position: Int ->
        (itemsHolder.current[position].item).apply {
            changeFavorite(!isFavorite, AppDelegate.getInstance().updateRepository) { _, _ -> }
        }
    }

    // Same row only if class, itemParameter and id all match. Two items with id 5 but different
    // classes count as different rows.
    protected open fun checkItemsTheSame(oldItem: FilterItemWrapper<out T>, newItem: FilterItemWrapper<out T>): Boolean {
        return oldItem.item::class == newItem.item::class
                && oldItem.itemParameter == newItem.itemParameter
                && oldItem.item.id == newItem.item.id
    }

    protected open fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out T>,
        newItem: FilterItemWrapper<out T>
    ): Boolean {
        // Only if both items are Imaginable are signatures compared. If old is Imaginable and new
        // is not, the inner let gives null and the elvis yields true.
        return oldItem.item.isFavorite == newItem.item.isFavorite
                && oldItem.item.progressUpdate == newItem.item.progressUpdate
                && oldItem.colorLastTime == newItem.colorLastTime
                && oldItem.enableInteraction == newItem.enableInteraction
                && oldItem.showPlaceholder == newItem.showPlaceholder
                && (
                // Signatures are compared only when both items are Imaginable
                (oldItem.item as? Imaginable)?.let { oldImaginable ->
                    (newItem.item as? Imaginable)?.let { newImaginable ->
                        oldImaginable.signature == newImaginable.signature
                    }
                } ?: true
                )
    }

    protected open fun changePayload(
        oldItem: FilterItemWrapper<out T>,
        newItem: FilterItemWrapper<out T>
    ): FilterableViewHolder.Payload {
        // Each field is the new value only when it changed: false to true gives true, while true
        // to true gives null.
        val favorite = newItem.item.isFavorite.let {
            it.takeIf { it != oldItem.item.isFavorite }
        }
        val progress = newItem.item.progressUpdate.let {
            it.takeIf { it != oldItem.item.progressUpdate }
        }
        val colorUpdate = oldItem.colorLastTime != newItem.colorLastTime

        val enablePayload = newItem.enableInteraction.takeIf {
            it != oldItem.enableInteraction
        }

        // The wrapper is kept when the placeholder flag or signature changed. A non-Imaginable
        // side reads as a null signature, so an Imaginable/non-Imaginable pair counts as changed.
        val item = newItem.takeIf { newItem ->
            (newItem.showPlaceholder != oldItem.showPlaceholder)
                    || ((newItem.item as? Imaginable)?.signature != (oldItem.item as? Imaginable)?.signature)
        }
        // Image info is sent only when the kept item is Imaginable.
        return FilterableViewHolder.Payload(
            favorite,
            progress,
            colorUpdate,
            enablePayload,
            item?.let {
                (it.item as? Imaginable)?.let { imaginable -> ImageInfoHelper(imaginable, item.showPlaceholder) }
            }
        )
    }

    // Routes DiffUtil's three callbacks to the adapter's open methods, so overriding them in a
    // subclass changes diffing. A null list starts as empty.
    class ItemsHolder<F : FavoriteInterface>(
        adapter: FilterableAdapter<F>,
        list: List<FilterItemWrapper<out F>>? = null,
        callback: () -> Unit = { },
    ) : AsyncDiffUtil<FilterItemWrapper<out F>>(
        adapter,
        list ?: emptyList(),
        object : DiffUtil.ItemCallback<FilterItemWrapper<out F>>() {
            override fun areItemsTheSame(
                oldItem: FilterItemWrapper<out F>,
                newItem: FilterItemWrapper<out F>
            ): Boolean = adapter.checkItemsTheSame(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: FilterItemWrapper<out F>,
                newItem: FilterItemWrapper<out F>,
            ): Boolean = adapter.checkContentsTheSame(oldItem, newItem)

            override fun getChangePayload(
                oldItem: FilterItemWrapper<out F>,
                newItem: FilterItemWrapper<out F>,
            ): Any? = adapter.changePayload(oldItem, newItem)
        },
        callback = callback
    )

    companion object {
        private val TAG = FilterableAdapter::class.java.simpleName
    }
}
