/*
 * Renders a rating form's single-choice question as a radio group that is rebuilt on every bind.
 * The group holds header text rows, one generated-id button for each option, and, for an option
 * flagged as "other", a text input placed right after its button. A map from view id to option
 * value lets the checked-change listener write the chosen answer back into the form item. The
 * three other-field properties let that listener show or hide the input. Changes are reported
 * through onValueChanged with the adapter position, and colours and validation state are refreshed
 * at the end of every bind.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.MeetingRatingFieldGroupRadioBinding
import com.teldelor.demo.databinding.TextInputGroupBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CustomRadioButton
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FormRadioGroupViewHolder(
    private val binding: MeetingRatingFieldGroupRadioBinding,
    private val onValueChanged: (Int) -> Unit
):
    MeetingRatingViewHolder(binding.root)
{

    /**
     * Themed contexts, so that buttons and header rows created in code get these styles without an
     * XML layout.
     */
    private val styleWrapper: ContextThemeWrapper by lazy { ContextThemeWrapper(itemView.context, R.style.Widget_App_RadioButton) }
    private val styleTextWrapper: ContextThemeWrapper by lazy { ContextThemeWrapper(itemView.context, R.style.Widget_App_TextView_Undefined) }
    private val iconColor: Int by lazy { ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey) }
    /**
     * Button tint keyed on android state_checked, built from brand1, the icon colour at alpha 0x88
     * (136 of 255, about 53% opacity) and the full icon colour; being lazy, it is computed once,
     * so a later change to ColorManager.brand1 is not picked up by this holder.
     */
    private val colors: ColorStateList by lazy {
        ColorStatesHelper.Configurable(android.R.attr.state_checked,
            ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 0x88),
            iconColor).colorStateList
    }

    /**
     * Maps each generated button id to its option value; it is cleared on each bind because ids
     * are generated afresh.
     */
    private val valueMap = HashMap<Int, String?>()
    /**
     * Id of the "other" option's button and that option's input views; these stay null when the
     * item has no such option, and if there are several, only the last is kept.
     */
    private var otherFieldBoxViewId: Int? = null
    private var otherFieldGroupView: TextInputLayout? = null
    private var otherFieldTextEdit: TextInputEditText? = null

    /**
     * The id comes from View.generateViewId, so it is unique and can key valueMap and
     * RadioGroup.check; a null title shows as empty text.
     */
    private fun createView(title: String?): CustomRadioButton {
        return CustomRadioButton(styleWrapper).also {
            it.id = View.generateViewId()
            it.text = title?.fromHtml() ?: ""
        }
    }

    override fun bind(item: RatingItemContainer) {
        val data = item.item as? RatingForm.RadioGroup
        with(binding) {
            titleText.setHtml(data?.label)
            // The listener is removed first, so that removing the old buttons and checking the
            // stored answer below neither write into data nor call onValueChanged.
            groupContainer.setOnCheckedChangeListener(null)
            groupContainer.removeAllViews()
            // Per-item state is reset because the holder may be recycled from another item.
            valueMap.clear()
            otherFieldBoxViewId = null
            otherFieldGroupView = null
            otherFieldTextEdit = null
            data?.options?.forEach { option ->

                if (option.placeholderHead != "undefined") {
                    val textView: DefiniteTextView = DefiniteTextView(styleTextWrapper)
                    textView.text = option.placeholderHead
                    textView.setTextColor(ColorManager.color4)
                    groupContainer.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    return@forEach
                }

                val radioButton: CustomRadioButton = createView(option.text)
                groupContainer.addView(radioButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                valueMap[radioButton.id] = option.value
                // Pre-checks the button whose non-null value equals the stored answer; a null
                // value never matches, so an unanswered item starts with nothing checked.
                option.value?.takeIf { it == data.value }?.let {
                    groupContainer.check(radioButton.id)
                }

                groupContainer
                    .children
                    .forEach {
                        (it as? RadioButton)?.let { button ->
                            if (button.text == option.text) {
                                button.isChecked = true
                            }
                        }
                    }

                if (option.isOtherField == true) {

                    otherFieldBoxViewId = radioButton.id

                    // The input is inflated without a parent and added right after its button, so
                    // it appears directly below that option.
                    val otherFieldBinding = TextInputGroupBinding.inflate(LayoutInflater.from(binding.root.context))
                    otherFieldGroupView = otherFieldBinding.textFieldLayout
                    otherFieldTextEdit = otherFieldBinding.textEdit

                    // The text is set before the watcher is attached, so filling in the stored or
                    // placeholder text does not itself call onValueChanged.
                    otherFieldBinding.textEdit.setText(
                        if (data.otherText.isNullOrEmpty()) option.otherPlaceholder else data.otherText
                    )
                    otherFieldBinding.textEdit.hint = option.otherPlaceholder
                    otherFieldBinding.textEdit.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {}

                        override fun afterTextChanged(editable: Editable?) {
                            data.otherText = editable?.toString()
                            onValueChanged(absoluteAdapterPosition)
                        }
                    })
                    // The input stays visible only if the other button is already checked at this
                    // point, that is, pre-checked from the stored answer.
                    val actionValue = groupContainer.checkedRadioButtonId
                    if (otherFieldBoxViewId == null || actionValue != otherFieldBoxViewId) {
                        otherFieldGroupView?.gone()
                    }
                    groupContainer.addView(otherFieldBinding.textFieldLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        // Attached only after all views exist, so that only user changes reach it. Choosing a
        // plain option sets data.value from valueMap, reports the change, hides the input and
        // clears otherText. Choosing the other option sets data.value and shows the input without
        // calling onValueChanged, leaving reports to the text watcher.
        binding.groupContainer.setOnCheckedChangeListener { _, id ->
            data?.value = valueMap[id]

            if (otherFieldBoxViewId == null || id != otherFieldBoxViewId) {
                onValueChanged(absoluteAdapterPosition)
                otherFieldGroupView?.gone()
                data?.otherText = ""
            } else otherFieldGroupView?.visible()
        }

        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    override fun updateColors() {

        val textColor = ColorManager.textPrimary
        binding.titleText.setTextColor(textColor)
        val colors = colors
        binding.groupContainer
            .children
            .forEach {
                // Only CustomRadioButton children are tinted; header rows and the other-field
                // input keep their own colours.
                val radioButton = it as? CustomRadioButton
                radioButton?.let {
                    it.setTextColor(textColor)
                    it.buttonTintList = colors
                }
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
