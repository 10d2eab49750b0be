/*
 * Shows a dialog with a title, an optional subtitle and one radio button per string resource id in
 * the arguments. It reports the outcome through a fragment result under REQUEST_KEY. A confirmed
 * choice puts the zero-based button index under REQUEST_INDEX_KEY. Cancel, or a tap on the root
 * view, sends a bundle without that key, then the dialog closes. The class is open so subclasses
 * can override onResult to deliver the choice another way.
 */
package com.teldelor.demo.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogSelectMeetingTypeBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.CustomRadioButton
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

open class RadioButtonsDialogFragment : FixedDialogFragment(R.layout.dialog_select_meeting_type) {

    /**
     * Falls back to the literal "Title" when no title id is supplied.
     */
    private val titleString by lazy {
        arguments?.getIntOptional(ARG_TITLE)?.let { getString(it) } ?: "Title"
    }

    private val subTitleString by lazy {
        arguments?.getIntOptional(ARG_SUBTITLE)?.let { getString(it) }
    }

    /**
     * Holds string resource ids, one per radio button; no array means no buttons.
     */
    private val buttonsList by lazy {
        arguments?.getIntArray(ARG_BUTTON_TITLE_LIST)?.toList() ?: listOf()
    }

    private lateinit var binding: DialogSelectMeetingTypeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A null index leaves REQUEST_INDEX_KEY out of the bundle, and receivers read that absence as
     * cancel.
     */
    protected open fun onResult(index: Int? = null) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf().apply {
                index?.let {
                    putInt(REQUEST_INDEX_KEY, index)
                }
            }
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogSelectMeetingTypeBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            // A tap on the root view closes the dialog as a cancel, with no index sent.
            root.setOnSingleClickListener { onResult() }
        }

        // The radio tint is built from the checked state, the brand color and a grey, with one
        // copy at alpha 136 of 255.
        val colorStateList = binding.root.context.let { context ->
            val color = ContextCompat.getColor(context, R.color.icon_dark_grey)
            ColorStatesHelper.Configurable(
                android.R.attr.state_checked,
                ColorManager.brand1,
                ColorUtils.setAlphaComponent(color, 136),
                color
            ).colorStateList
        }

        buttonsList.forEachIndexed { index, i ->
            binding.root.context.let {
                CustomRadioButton(ContextThemeWrapper(it, R.style.Widget_App_RadioButton))
            }.apply {
                // Ids start at 1 because RadioGroup reports -1 for no selection. Button 0 gets id
                // 1, button 2 gets id 3.
                id = index + 1
                setText(i)
                buttonTintList = colorStateList
                setTextColor(ColorManager.textPrimary)
            }.let {
                binding.radioGroupView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        binding.title.text = titleString
        binding.subtitle.text = subTitleString
        // The subtitle is hidden when it is null or empty.
        binding.subtitle.isVisible = subTitleString.isNullOrEmpty().not()
        binding.okButton.setOnSingleClickListener {
            // Undoes the offset: checked id 3 sends index 2.
            onResult(binding.radioGroupView.checkedRadioButtonId - 1)
        }
        binding.cancelButton.setOnSingleClickListener { onResult() }
        // The checked id is -1 until a button is picked, so OK stays disabled. The change listener
        // below turns it on after the first choice.
        binding.okButton.isEnabled = binding.radioGroupView.checkedRadioButtonId >= 0

        binding.radioGroupView.setOnCheckedChangeListener { _, _ ->
            binding.okButton.isEnabled = true
        }

        binding.title.setTextColor(ColorManager.textPrimary)
        binding.subtitle.setTextColor(ColorManager.textSecondary)

        // Colors are paired with buttonStates in order: disabled text uses textPrimary at alpha
        // 136, and every other state uses textPrimary.
        val buttonColors = intArrayOf(
            ColorUtils.setAlphaComponent(ColorManager.textPrimary, 136),
            ColorManager.textPrimary
        )
        binding.cancelButton.setTextColor(ColorStateList(buttonStates, buttonColors))
        binding.okButton.setTextColor(ColorStateList(buttonStates, buttonColors))
    }

    companion object {
        private val TAG = RadioButtonsDialogFragment::class.java.simpleName

        const val REQUEST_KEY = "request.key"
        const val REQUEST_INDEX_KEY = "request.data.key"

        const val ARG_TITLE = "title"
        const val ARG_SUBTITLE = "subtitle"
        const val ARG_BUTTON_TITLE_LIST = "buttons.title.list"

        /**
         * ColorStateList takes the first matching row, so the not-enabled row must come before the
         * empty catch-all row.
         */
        private val buttonStates = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())

        /**
         * A null subTitle is allowed, and the dialog then shows no subtitle.
         */
        fun create(@StringRes title: Int, @StringRes subTitle: Int?, list: IntArray) = RadioButtonsDialogFragment().apply {
            arguments = bundleOf(
                bundleTo(ARG_TITLE, title),
                bundleTo(ARG_SUBTITLE, subTitle),
                bundleTo(ARG_BUTTON_TITLE_LIST, list),
            )
        }
    }
}
