/*
 * Binds a rating form's checkbox question to a labelled toggle. Each change is written back into
 * the item's value and the adapter position is reported through onValueChanged, after which
 * colours and the validation marker are refreshed.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.MeetingRatingFieldToggleBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class FormToggleViewHolder(
    private val binding: MeetingRatingFieldToggleBinding,
    private val onValueChanged: (Int) -> Unit
):
    MeetingRatingViewHolder(binding.root)
{

    private val iconColor: Int by lazy { ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey) }
    /**
     * Thumb tint keyed on state_checked, built from brand1, the icon colour at alpha 0x88 and the
     * full icon colour; it is computed once per holder on first use.
     */
    private val colors: ColorStateList by lazy {
        ColorStatesHelper.Configurable(android.R.attr.state_checked,
            ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 0x88),
            iconColor).colorStateList
    }

    override fun bind(item: RatingItemContainer) {
        val data = item.item as? RatingForm.CheckBox

        binding.toggleTxt.text = data?.label?.fromHtml()

        // The old listener is removed before isChecked is set; otherwise a recycled holder would
        // write the new state into the previous item and report it.
        binding.toggle.setOnCheckedChangeListener(null)
        // A null or false value, or an item of another type, shows the toggle as off.
        binding.toggle.isChecked = data?.value == true
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            data?.value = isChecked
            onValueChanged(absoluteAdapterPosition)
        }
        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    override fun updateColors() {
        val color = ColorManager.textPrimary
        binding.run {
            toggleTxt.setTextColor(color)
            toggle.thumbTintList = colors
        }
    }

    override fun updateValidationError(hasError: Boolean) {
        with(binding) {
            // The message is cleared when there is no error, and the divider is shown only
            // together with an error.
            errorMessage.text = if(hasError) errorText else null
            divider.isVisible = hasError
        }
    }
}
