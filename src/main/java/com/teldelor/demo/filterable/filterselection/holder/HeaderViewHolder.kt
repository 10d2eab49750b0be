/*
 * Binds a section header in the filter list that shows a title and a chevron and reports taps
 * through onHeaderClick with the adapter position. bindView sets the title, indentation, chevron
 * and colors. update applies only colors and expanded from payloads, since a header has no check
 * box.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlin.math.pow
import kotlin.math.roundToInt

class HeaderViewHolder(private val binding: ListItemSectionHeaderBinding,
                       onHeaderClick: (Int) -> Unit
): RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    init {
        setOnSingleClickListener(itemView) {
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                // The tap is dropped when the holder has no adapter position, such as after its
                // item was removed.
                onHeaderClick(absoluteAdapterPosition)
        }
    }

    private fun updateColors(colors: List<Int>) {
        with (binding) {

            // Only index 3 is used. When it is missing, both texts keep their current color, which
            // on a recycled holder is the previous row's color.
            colors.getOrNull(3)?.let { textColor ->
                binding.title.setTextColor(textColor)
                binding.expandIcon.setTextColor(textColor)
            }
        }
    }

    private fun updateExpanded(isExpanded: Boolean) {
        with (binding) {
            expandIcon.text = root.context.getString(if (isExpanded) R.string.icon_chevron_up else R.string.icon_chevron_down)
        }
    }

    override fun bindView(item: FilterModel.FilterPresentModel) {
        with (binding) {
            // The title is built as in the group header: the resource string is a format for the
            // title when both exist, otherwise whichever one exists is used, and otherwise the
            // text is empty.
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

            // Unlike the other rows, the indentation is applied to the title itself. If 24.dpToPx
            // is 48, level 1 gives a start margin of 25.
            val startMargin = (24.dpToPx * (1.0 - 0.8.pow(item.item.itemLevel.toDouble())) * 2.0).roundToInt() + 6
            title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = startMargin
            }

            updateExpanded(item.isExpanded)

            updateColors(item.colors)
        }
    }

    override fun update(payloads: List<Any>) {
        // Non-Payload entries are skipped, and null colors or expanded fields leave that part as
        // it was bound.
        payloads.forEach {
            (it as? FilterAdapter.Payload)?.run {
                colors?.let {
                    updateColors(it)
                }
                expanded?.let {
                    updateExpanded(it)
                }
            }
        }
    }
}
