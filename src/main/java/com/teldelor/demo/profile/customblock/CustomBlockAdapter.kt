/*
 * Shows the matchmaking rows as title and value. update replaces the whole list and redraws every
 * row.
 */
package com.teldelor.demo.profile.customblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ProfileMatchmakingItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml

/**
 * Rows of the matchmaking block: title and value; a tap on a link row hands its link to onLink.
 */
class CustomBlockAdapter(
    private var items: List<CustomFieldContainer>,
    private val onLink: (String) -> Unit,
) : RecyclerView.Adapter<CustomBlockAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProfileMatchmakingItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun update(list: List<CustomFieldContainer>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ProfileMatchmakingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.setHtml(item.title)
            content.setHtml(item.value)
            title.setTextColor(ColorManager.color4)
            // Link rows use color2 for the value and plain rows use color4.
            content.setTextColor(if (item.link != null) ColorManager.color2 else ColorManager.color4)
            val link = item.link
            // Holders are recycled, so a row without a link must clear the click listener a
            // previous linked row may have left.
            if (link != null) root.setOnClickListener { onLink(link) } else root.setOnClickListener(null)
        }
    }
}
