/*
 * Shows a list of title and content string pairs in a RecyclerView, with both texts rendered as
 * HTML. The current list lives in an AsyncDiffUtil: update passes new lists to it, and
 * getItemCount and the binds read its current list. DiffCallback treats rows with the same title
 * as the same row and builds a Payload that carries only the new content and whether to recolor. A
 * partial bind applies that Payload without touching the title, while a full bind sets everything.
 */
package com.teldelor.demo.filterable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.CustomInfoItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.AsyncDiffUtil

/**
 * Adapter for display custom params
 */
class CustomFieldsAdapter(
    list: List<FilterItemWrapper<Pair<String, String>>>
) : RecyclerView.Adapter<CustomFieldsAdapter.ViewHolder>() {
    class ViewHolder(
        private val binding: CustomInfoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A full bind reuses the payload path with updateColor set to true, so every freshly bound
         * row gets ColorManager.color4 on both its title and its content.
         */
        fun bind(item: FilterItemWrapper<Pair<String, String>>) {
            binding.title.setHtml(item.item.first)
            handlePayloads(
                listOf(Payload(item.item.second, true))
            )
        }

        /**
         * Entries that are not a Payload are skipped. A null content keeps the text already shown,
         * so a color-only change does not render the HTML again.
         */
        fun handlePayloads(payloads: List<Any>) {
            payloads.forEach {
                if (it is Payload) {
                    it.content?.let { newContent ->
                        binding.content.setHtml(newContent)
                    }
                    if (it.updateColor) {
                        binding.title.setTextColor(ColorManager.color4)
                        binding.content.setTextColor(ColorManager.color4)
                    }
                }
            }
        }
    }

    class Payload(val content: String?, val updateColor: Boolean)

    /**
     * The title is the row identity. For example, ("Name", "A") followed by ("Name", "B") is the
     * same row with changed contents, which gives Payload("B", false).
     */
    private class DiffCallback : DiffUtil.ItemCallback<FilterItemWrapper<Pair<String, String>>>() {
        override fun areItemsTheSame(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>
        ): Boolean = oldItem.item.first == newItem.item.first

        override fun areContentsTheSame(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>
        ): Boolean =
            oldItem.item.second == newItem.item.second && oldItem.colorLastTime == newItem.colorLastTime

        /**
         * Content is sent only when it differs. If only colorLastTime changes, for example from 10
         * to 20, the result is Payload(null, true), which recolors the row and leaves its text as
         * it is.
         */
        override fun getChangePayload(
            oldItem: FilterItemWrapper<Pair<String, String>>,
            newItem: FilterItemWrapper<Pair<String, String>>
        ): Payload = Payload(
            if (oldItem.item.second == newItem.item.second)
                null
            else newItem.item.second,
            oldItem.colorLastTime != newItem.colorLastTime
        )
    }

    private val diffCallback = DiffCallback()
    private val itemsHolder = AsyncDiffUtil(this, list, diffCallback)

    override fun getItemCount(): Int = itemsHolder.current.size

    fun update(list: List<FilterItemWrapper<Pair<String, String>>>) {
        itemsHolder.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsHolder.current[position])
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the payloads are applied, and the
     * title is left as it is.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.handlePayloads(payloads)
    }
}
