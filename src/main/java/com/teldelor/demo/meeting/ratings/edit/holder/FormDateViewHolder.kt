/*
 * A date rating field that is not typed into. A tap opens a DatePickerDialog on the stored date,
 * or on today when none parses. The picked day is written back as ISO text and reported by adapter
 * position.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.app.DatePickerDialog
import androidx.core.view.isVisible
import com.teldelor.demo.databinding.MeetingRatingFieldDateBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import java.time.LocalDate

/**
 * Shows a RatingForm.Date item; a tap opens a date picker and the chosen day is stored as
 * yyyy-MM-dd.
 */
class FormDateViewHolder(
    private val binding: MeetingRatingFieldDateBinding,
    private val onValueChanged: (Int) -> Unit
) : MeetingRatingViewHolder(binding.root) {

    override fun bind(item: RatingItemContainer) {
        val data = item.item as? RatingForm.Date
        binding.titleText.setHtml(data?.label)
        binding.textFieldLayout.hint = data?.hint
        binding.textEdit.setText(data?.value)
        // Not focusable, so tapping opens the picker instead of the keyboard.
        binding.textEdit.isFocusable = false
        binding.textEdit.setOnClickListener {
            // A missing or unparseable value opens the picker on today.
            val date = data?.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
            DatePickerDialog(itemView.context, { _, year, month, day ->
                val value = LocalDate.of(year, month + 1, day).toString()
                data?.value = value
                binding.textEdit.setText(value)
                onValueChanged(absoluteAdapterPosition)
            }, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    override fun updateColors() {
        binding.titleText.setTextColor(ColorManager.textPrimary)
        binding.textEdit.setTextColor(ColorManager.textPrimary)
    }

    override fun updateValidationError(value: Boolean) {
        binding.errorMessage.text = if (value) errorText else null
        // The divider is shown only with an error.
        binding.divider.isVisible = value
    }
}
