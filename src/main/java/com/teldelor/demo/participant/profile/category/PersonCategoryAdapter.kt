/*
 * Shows category tags in a RecyclerView, with the list kept in an AsyncDiffUtil whose current list
 * drives the item count and binding. The diff callback matches items by id and treats a change in
 * title or colorTime as a content change. For those changes it emits a Payload that holds only the
 * changed fields. Full binds also go through a Payload, with the title set and the color flag on,
 * so both paths share one rendering method.
 */
package com.teldelor.demo.participant.profile.category

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.TagCardsItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.AsyncDiffUtil

class PersonCategoryAdapter : RecyclerView.Adapter<PersonCategoryAdapter.VH>() {
    private val diffCallback = DiffCallback()

    private val itemHolder = AsyncDiffUtil<CategoryItemContainer>(
        this,
        null,
        diffCallback
    )

    override fun getItemCount(): Int {
        return itemHolder.current.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reads the same current snapshot as getItemCount, so the position indexes a list of the
        // size RecyclerView was told.
        holder.bindItem(itemHolder.current[position])
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty list means a full rebind. Otherwise each Payload is applied in order, so a
        // later title overrides an earlier one, and other payload types are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                (payload as? Payload)?.let {
                    holder.handlePayload(it)
                }
            }
        }
    }

    class VH(private val binding: TagCardsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: CategoryItemContainer) {
            handlePayload(Payload(title = item.item.title, colorUpdate = true))
        }

        fun handlePayload(payload: Payload) {
            with(binding) {
                payload.title?.let {
                    tagText.setHtml(it)
                }
                // Any non-null value applies the colors, even false. The diff only ever produces
                // true or null.
                payload.colorUpdate
                    ?.also {
                        tagText.setTextColor(ColorManager.color4)
                        wrap.setCardBackgroundColor(ColorManager.color1)
                        // 255 * 0.10 = 25.5, truncated to 25, so the card background is mostly
                        // transparent.
                        wrap.background.alpha = (255 * 0.10).toInt()
                    }
            }
        }
    }

    data class Payload(
        val title: String?,
        val colorUpdate: Boolean?,
    )

    private class DiffCallback : DiffUtil.ItemCallback<CategoryItemContainer>() {
        override fun areItemsTheSame(
            oldItem: CategoryItemContainer,
            newItem: CategoryItemContainer,
        ): Boolean {
            return oldItem.item.id == newItem.item.id
        }

        override fun areContentsTheSame(
            oldItem: CategoryItemContainer,
            newItem: CategoryItemContainer,
        ): Boolean {
            // Returning false here makes DiffUtil ask getChangePayload for a partial update
            // instead of doing a full rebind.
            return oldItem.item.title == newItem.item.title &&
                    oldItem.colorTime == newItem.colorTime
        }

        // Only changed fields are set; null means unchanged
        override fun getChangePayload(
            oldItem: CategoryItemContainer,
            newItem: CategoryItemContainer,
        ): Payload {
            // If the title is unchanged and colorTime goes from 1 to 2, this yields Payload(null,
            // true), so only the colors are reapplied.
            return Payload(
                title = newItem.item.title.takeIf { it != oldItem.item.title },
                colorUpdate = newItem.colorTime.takeIf { it != oldItem.colorTime }?.let { true }
            )
        }
    }
}
