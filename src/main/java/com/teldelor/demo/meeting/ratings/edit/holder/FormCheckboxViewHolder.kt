/*
 * Binds a single check box to the Boolean value of a rating field and reports each change by
 * adapter position.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import androidx.core.view.isVisible
import com.teldelor.demo.databinding.MeetingRatingFieldCheckboxBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.fromHtml

/**
 * Shows a RatingForm.CheckBox item as a check box and writes each change back into that item.
 */
class FormCheckboxViewHolder(
    private val binding: MeetingRatingFieldCheckboxBinding,
    private val onValueChanged: (Int) -> Unit
) : MeetingRatingViewHolder(binding.root) {

    override fun bind(item: RatingItemContainer) {
        val data = item.item as? RatingForm.CheckBox
        // Clears the previous listener first, so setting the check state for the new item cannot
        // write into the item this holder last showed.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.text = data?.label?.fromHtml()
        // A null value, or a field of another type, shows an unchecked box.
        binding.checkbox.isChecked = data?.value == true
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            data?.value = isChecked
            // The position is read at click time, so it stays correct after items move.
            onValueChanged(absoluteAdapterPosition)
        }
        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    override fun updateColors() {
        binding.checkbox.setTextColor(ColorManager.textPrimary)
    }

    override fun updateValidationError(value: Boolean) {
        binding.errorMessage.text = if (value) errorText else null
        // The divider is shown only with an error.
        binding.divider.isVisible = value
    }
}
