/*
 * Shows one selectable filter row with a title, an optional remote image and a check box whose
 * activated state follows the item's checked flag. The adapter calls bindView for a full bind and
 * update for partial payloads, which change only the check state and colors. Taps go back through
 * onCheck with the row's adapter position, so the adapter owns the checked state and sends changes
 * back through either path.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.isOdd
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlin.math.pow
import kotlin.math.roundToInt

class CheckableViewHolder(private val binding: ListItemCheckableBinding,
                          onCheck: (Int) -> Unit
): RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    /**
     * Resolved on first use, because it needs the item view's context; used as the pressed tint of
     * the check box.
     */
    private val colorGrey: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.c_ececec)
    }

    init {
        setOnSingleClickListener(itemView) {
            // NO_POSITION means the holder's item was removed or is not laid out yet, so the tap
            // is dropped instead of being reported for a stale row.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                onCheck(absoluteAdapterPosition)
        }

        // Clips the image to the outline of the icon view instead of its rectangular bounds.
        binding.icon.clipToOutline = true
    }

    private fun updateColors(colors: List<Int>) {
        with(binding) {

            // Colors are read from fixed slots 1, 3 and 5, and each slot falls back on its own; a
            // four-entry list gives background and text from the list and a black accent.
            val backgroundColor = colors.getOrNull(1) ?: Color.LTGRAY
            val textColor = colors.getOrNull(3) ?: Color.BLACK
            val accentColor = colors.getOrNull(5) ?: Color.BLACK

            checkTitle.setTextColor(textColor)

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

    override fun bindView(item: FilterModel.FilterPresentModel) {
        with(binding) {
            val title = item.item.title ?: item.item.titleStringResId?.let {
                root.context.getString(it)
            } ?: ""
            checkTitle.text = fromHtml(title)

            val imageUrl = item.item.imageUrl
            if (imageUrl.isNullOrEmpty()) {
                icon.gone()
                // Clearing the drawable stops a recycled holder from showing the previous row's
                // image.
                icon.setImageDrawable(null)
            } else {
                icon.visible()
                GlideApp.with(icon.context)
                    .load(item.item.imageUrl)
                    .into(icon)
            }

            checkIconView.isActivated = item.isChecked

            // Indentation grows with itemLevel but levels off. If 24.dpToPx is 48, level 0 gives
            // 6; level 1 gives 48 × 0.2 × 2 = 19.2, rounded to 19, plus 6 = 25; level 2 gives
            // 34.56, rounded to 35, plus 6 = 41. It never reaches 96 + 6.
            val startMargin = (24.dpToPx * (1.0 - 0.8.pow(item.item.itemLevel.toDouble())) * 2.0).roundToInt() + 6
            checkIconWrap.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = startMargin
            }

            root.setBackgroundColor(if (item.item.itemOrder.isOdd) FilterAdapter.oddColor else FilterAdapter.evenColor)

            updateColors(item.colors)
        }
    }

    override fun update(payloads: List<Any>) {

        // Payloads are applied in order, so a later one overrides an earlier one. Entries that are
        // not Payload are skipped, and null fields leave the view as it was bound.
        payloads.forEach {
            (it as? FilterAdapter.Payload)?.run {
                checked?.let {
                    binding.checkIconView.isActivated = it
                }
                colors?.let {
                    updateColors(it)
                }
            }
        }
    }

}
