/*
 * Shows a filter row that can be both checked and expanded, with the same check box styling,
 * indentation and row stripe as the checkable row plus a chevron. A tap on the chevron reports
 * onExpand, and a tap on the row reports onCheck, both with the adapter position. The adapter owns
 * the checked and expanded flags and sends them back through a full bindView or through update
 * payloads carrying checked, expanded or colors.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.isOdd
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlin.math.pow
import kotlin.math.roundToInt

class ExpandableViewHolder(private val binding: ListItemExpandableBinding,
                           onExpand: (Int) -> Unit,
                           onCheck: (Int) -> Unit
): RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    private val colorGrey: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.c_ececec)
    }

    init {
        // Listeners are attached only when the posted runnable runs on the view's message queue,
        // so taps on a freshly created row are not reported before then.
        itemView.post {
            with(binding) {
                // Both callbacks skip NO_POSITION, which means the holder's item is gone or not
                // yet laid out.
                setOnSingleClickListener(expandIconView) {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                        onExpand(absoluteAdapterPosition)
                }
                setOnSingleClickListener(itemView) {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                        onCheck(absoluteAdapterPosition)
                }
            }
        }
    }

    private fun updateColors(colors: List<Int>) {
        with(binding) {

            // These are the same fixed slots as the checkable row: index 1 is background, 3 is
            // text and 5 is accent, each with its own fallback when the list is too short.
            val backgroundColor = colors.getOrNull(1) ?: Color.LTGRAY
            val textColor = colors.getOrNull(3) ?: Color.BLACK
            val accentColor = colors.getOrNull(5) ?: Color.BLACK

            expandTitle.setTextColor(textColor)

            checkIconView.setIconTint(
                ColorStatesHelper.Activated(
                    activatedColor = accentColor,
                    disabledColor = Color.LTGRAY,
                    regularColor = Color.TRANSPARENT
                ).colorStateList
            )
            checkIconView.setBackgroundTintList(
                ColorStatesHelper.Pressed(
                    pressed = colorGrey,
                    activatedColor = backgroundColor,
                    disabledColor = Color.LTGRAY,
                    regularColor = Color.WHITE,
                ).colorStateList
            )
            checkIconView.strokeColor = ColorStatesHelper.Activated(
                activatedColor = Color.BLACK,
                disabledColor = Color.LTGRAY,
                regularColor = Color.BLACK
            ).colorStateList

        }
    }

    private fun updateExpanded(isExpanded: Boolean) {
        with(binding) {
            // Only the chevron text changes: up when expanded, down when collapsed.
            expandIcon.text = root.context.getString(if (isExpanded) R.string.icon_chevron_up else R.string.icon_chevron_down)
        }
    }

    override fun bindView(item: FilterModel.FilterPresentModel) {
        with(binding) {
            val title = item.item.title ?: item.item.titleStringResId?.let {
                root.context.getString(it)
            } ?: ""
            expandTitle.text = fromHtml(title)

            // This uses the same levelling-off indentation. If 24.dpToPx is 48, level 3 gives 48 ×
            // (1 − 0.512) × 2 = 46.848, rounded to 47, plus 6 = 53.
            val startMargin = (24.dpToPx * (1.0 - 0.8.pow(item.item.itemLevel.toDouble())) * 2.0).roundToInt() + 6
            checkIconWrap.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = startMargin
            }

            // The stripe color follows the parity of itemOrder, not the adapter position.
            root.setBackgroundColor(if (item.item.itemOrder.isOdd) FilterAdapter.oddColor else FilterAdapter.evenColor)

            updateExpanded(item.isExpanded)

            checkIconView.isActivated = item.isChecked

            updateColors(item.colors)
        }
    }

    override fun update(payloads: List<Any>) {

        // Unlike the checkable row, a payload can also carry expanded. Each non-null field is
        // applied, and null fields leave the view as it was bound.
        payloads.forEach {
            (it as? FilterAdapter.Payload)?.run {
                checked?.let {
                    binding.checkIconView.isActivated = it
                }
                expanded?.let {
                    updateExpanded(it)
                }
                colors?.let {
                    updateColors(it)
                }
            }
        }
    }

}
