/*
 * Shows a multi-select rating question as one read-only line listing the chosen options. Tapping
 * the line passes the adapter position to showSelectItems. bind builds the line from the item's
 * stored options, and handlePayload rebuilds it when a payload carries an updated option list.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import androidx.core.widget.TextViewCompat
import com.teldelor.demo.databinding.MeetingRatingFieldSelectMultiBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.meeting.ratings.edit.model.SelectedOptions
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class FormSelectMultiViewHolder(private val binding: MeetingRatingFieldSelectMultiBinding, private val showSelectItems: (Int) -> Unit): MeetingRatingViewHolder(binding.root) {


    override fun bind(item: RatingItemContainer) {
        // Items of another type return early and leave the views as they were.
        val data = item.item as? RatingForm.SelectMulti ?: return

        binding.let { binding ->
            binding.titleText.setHtml(data.label)

            // Joins the selected options with ", ", using valueOtherField for the other option and
            // title otherwise. For example, a selected Coffee, an unselected Tea and a selected
            // other option with "Juice" give "Coffee, Juice". A selected other option with a null
            // value adds nothing, and a null list gives an empty line.
            val selectedItems = data.value?.fold("") { acc, selectedOption ->
                if(selectedOption.selected) {
                    acc + if (selectedOption.isOtherField == true)
                            if(selectedOption.valueOtherField == null) "" else if(acc.isEmpty()) selectedOption.valueOtherField else ", ${selectedOption.valueOtherField}"
                        else
                            if(acc.isEmpty()) selectedOption.title else ", ${selectedOption.title}"
                } else acc
            } ?: ""
            binding.textSelectable.text = selectedItems
            binding.textSelectable.setOnSingleClickListener { showSelectItems(absoluteAdapterPosition) }

            // The null update value makes the override return right after the super call, so the
            // text built above is kept.
            handlePayload(MeetingRatingCustomFieldsAdapter.Payload(0L, data.hasValidateError, null))
        }
    }

    override fun handlePayload(payload: MeetingRatingCustomFieldsAdapter.Payload) {
        super.handlePayload(payload)

        // Entries that are not SelectedOptions are ignored, and a missing or non-list update value
        // leaves the text unchanged.
        val options = (payload.updateValue as? List<*>)?.filterIsInstance<SelectedOptions>() ?: return

        // Unlike bind, empty values are dropped here. joinToString uses ", " as its
        // default separator.
        val selectedItems = options.mapNotNull {
            if(it.selected)
                (if(it.isOtherField == true) it.valueOtherField else it.title).takeIf { value -> value?.isNotEmpty() == true }
            else null
        }
        binding.textSelectable.text = selectedItems.joinToString()
    }

    override fun updateColors() {
        val color = ColorManager.textPrimary
        val colorHint = ColorManager.textSecondary
        // One state list, with greyDarkColor as its third colour, tints both the compound
        // drawables and the background of the selectable text.
        val colors = ColorStatesHelper.Focused(
            color,
            color,
            greyDarkColor
        ).colorStateList
        binding.run {
            titleText.setTextColor(color)
            textSelectable.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(textSelectable, colors)
            textSelectable.backgroundTintList = colors
        }
    }

    override fun updateValidationError(hasError: Boolean) {
    }

}
