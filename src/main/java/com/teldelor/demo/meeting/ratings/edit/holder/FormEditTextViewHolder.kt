/*
 * A one-line text rating field. A single text watcher, added once in init, copies edits into
 * whichever RatingForm.Text is currently bound. bind detaches the field while it loads the new
 * text, so programmatic text is not reported as an edit.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.teldelor.demo.databinding.MeetingRatingFieldTextEditBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml

/**
 * Shows a RatingForm.Text item as a one-line text field; each edit is written back into the item.
 */
class FormEditTextViewHolder(
    private val binding: MeetingRatingFieldTextEditBinding,
    private val onValueChanged: (Int) -> Unit
) : MeetingRatingViewHolder(binding.root) {

    /**
     * The field the watcher writes to; it is null during bind.
     */
    private var data: RatingForm.Text? = null

    init {
        // Registered once per holder, so rebinding does not stack watchers.
        binding.textEdit.doAfterTextChanged {
            val form = data ?: return@doAfterTextChanged
            // Only a real change is written and reported, so setting the same text again triggers
            // no update.
            if (form.value != it?.toString()) {
                form.value = it?.toString()
                onValueChanged(absoluteAdapterPosition)
            }
        }
    }

    override fun bind(item: RatingItemContainer) {
        // Detaching before setText keeps the new item's text from being written into the old item
        // or reported.
        data = null
        val form = item.item as? RatingForm.Text
        binding.titleText.setHtml(form?.label)
        binding.textFieldLayout.hint = form?.hint
        binding.textEdit.setText(form?.value)
        data = form
        updateColors()
        updateValidationError(form?.hasValidateError == true)
    }

    override fun updateColors() {
        binding.titleText.setTextColor(ColorManager.textPrimary)
        binding.textEdit.setTextColor(ColorManager.textPrimary)
    }

    override fun updateValidationError(value: Boolean) {
        binding.errorMessage.text = if (value) errorText else null
        binding.divider.isVisible = value
    }
}
