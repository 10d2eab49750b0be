/*
 * Builds one check box for each option of a checkbox-group rating field and keeps the field's
 * value as the list of checked option values. Each bind rebuilds the boxes from scratch. Each bind
 * also fills in an unset value from the options' preselection. Each toggle rewrites the value list
 * and reports the holder's position to the adapter.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.teldelor.demo.databinding.MeetingRatingFieldGroupCheckboxBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CustomCheckBox
import com.teldelor.libraries.utils.extension.fromHtml

/**
 * Renders a RatingForm.CheckBoxGroup as one check box per option; the checked options' values
 * are the field's value.
 */
class FormCheckboxGroupHolder(
    private val binding: MeetingRatingFieldGroupCheckboxBinding,
    private val onValueChanged: (Int) -> Unit
) : MeetingRatingViewHolder(binding.root) {

    override fun bind(item: RatingItemContainer) {
        val data = item.item as? RatingForm.CheckBoxGroup
        binding.titleText.setHtml(data?.label)
        // The boxes are rebuilt on each bind, so the old ones are removed first.
        binding.groupContainer.removeAllViews()
        if (data != null && data.value == null) {
            // An unset value is seeded from the preselected options; when nothing is preselected
            // it stays null instead of becoming an empty list.
            data.value = data.options?.filter { it.placeholderHead == "undefined" && it.selected }?.mapNotNull { it.value }?.takeIf { it.isNotEmpty() }
        }
        // Only options whose placeholderHead is "undefined" get a box.
        data?.options?.filter { it.placeholderHead == "undefined" }?.forEach { option ->
            val box = CustomCheckBox(itemView.context)
            box.text = option.text?.fromHtml() ?: ""
            // Once a value exists, it decides the check state; before that, the option's own
            // selected flag does.
            box.isChecked = data.value?.contains(option.value) ?: option.selected
            // Attached after isChecked is set, so the initial state does not fire it.
            box.setOnCheckedChangeListener { _, isChecked ->
                val values = data.value.orEmpty().filter { it != option.value }
                // listOfNotNull keeps an option without a value out of the list.
                data.value = if (isChecked) values + listOfNotNull(option.value) else values
                onValueChanged(absoluteAdapterPosition)
            }
            binding.groupContainer.addView(box, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        // Runs after the boxes are added, so the loop in updateColors reaches every new box.
        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    override fun updateColors() {
        val color = ColorManager.textPrimary
        binding.titleText.setTextColor(color)
        for (i in 0 until binding.groupContainer.childCount) {
            (binding.groupContainer.getChildAt(i) as? CustomCheckBox)?.setTextColor(color)
        }
    }

    override fun updateValidationError(value: Boolean) {
        binding.errorMessage.text = if (value) errorText else null
        // The divider is shown only while there is a validation error.
        binding.divider.isVisible = value
    }
}
