/*
 * Binds a group title in the filter list that has no click handler. Because update ignores every
 * payload, any change to the header needs a full bindView.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.extension.setHtml

class GroupHeaderViewHolder(private val binding: ListItemSectionGroupHeaderBinding): RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    override fun bindView(item: FilterModel.FilterPresentModel) {
        with (binding) {
            // With both a resource and a title, the resource string is a format for the title:
            // "%s" and "Size" give "Size". If only one exists, it is used as is, and if neither
            // exists the text is empty.
            item.item.titleStringResId?.let {
                root.context.getString(it)
            }.let { text ->
                if (item.item.title.isNullOrEmpty()) {
                    text
                } else {
                    text?.let {
                        String.format(text, item.item.title)
                    } ?: item.item.title
                }
            }.let { text ->
                title.setHtml(text ?: "")
            }
        }
    }

    override fun update(payloads: List<Any>) {}
}
