package com.teldelor.libraries.utils

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds an adapter's items. update diffs the new list off the main thread and notifies the
 * adapter of the changes, then calls callback and that update's onCommitted; updateAll swaps the
 * list at once, and the caller notifies the adapter.
 */
open class AsyncDiffUtil<T>(
    adapter: RecyclerView.Adapter<*>,
    list: List<T>?,
    diffUtil: DiffUtil.ItemCallback<T>,
    private val callback: () -> Unit = {}
) {
    private val differ = AsyncListDiffer(adapter, diffUtil)

    init {
        list?.let { differ.submitList(it) }
    }

    val current: List<T>
        @JvmName("current") get() = differ.currentList

    fun getCurrent(): List<T> = current

    fun update(list: List<T>, onCommitted: () -> Unit = {}) {
        differ.submitList(list) {
            callback()
            onCommitted()
        }
    }

    fun updateAll(list: List<T>) {
        // A null list ends any diff still running, so the new list is taken without one.
        differ.submitList(null)
        differ.submitList(list)
    }
}
