/*
 * Builds one check box or radio button per SelectedOptions entry inside a vertical column. It
 * seeds each box from the option's selected flag. In single select mode, checking a box clears
 * every other box. OK copies each option with its box's current state and publishes the list under
 * REQUEST_KEY before dismissing. Cancel dismisses without a result.
 */
package com.teldelor.demo.dialogs

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResult
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogCheckboxGroupBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.meeting.ratings.edit.model.SelectedOptions
import com.teldelor.demo.ui.views.CustomCheckBox
import com.teldelor.demo.ui.views.CustomRadioButton
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * One box per option. OK hands the options, with their new selected flags, back under
 * REQUEST_KEY; in single select mode checking one box unchecks the others.
 */
class SelectBoxesDialogFragment : FixedDialogFragment(R.layout.dialog_checkbox_group) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing options key gives an empty list and therefore a dialog with no boxes.
        val options = args.getParcelableArrayList<SelectedOptions>(ARG_OPTIONS).orEmpty()
        val multiSelect = args.getBoolean(ARG_MULTI_SELECT)
        val checkBoxes = args.getBoolean(ARG_CHECK_BOXES)
        DialogCheckboxGroupBinding.bind(view).run {
            title.setText(args.getInt(ARG_TITLE))
            // A vertical column is added into buttonsContainer, and every box goes into it in
            // option order.
            val column = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
            buttonsContainer.addView(column)
            // boxes[i] belongs to options[i]; the OK handler depends on this index match.
            val boxes: List<CompoundButton> = options.map { option ->
                val box = if (checkBoxes) CustomCheckBox(root.context) else CustomRadioButton(root.context)
                box.text = option.title
                box.isChecked = option.selected
                column.addView(box)
                box
            }
            // Listeners are attached only after the initial isChecked values are set. In single
            // mode, two options that start selected therefore both stay checked until the user
            // checks a box.
            boxes.forEach { box ->
                box.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && !multiSelect) boxes.filter { it !== box }.forEach { it.isChecked = false }
                }
            }
            okButton.setOnSingleClickListener {
                // Options A and B, with B's box checked, come back as A selected=false and B
                // selected=true. All other fields are kept by copy.
                val result = ArrayList(options.mapIndexed { i, option -> option.copy(selected = boxes[i].isChecked) })
                setFragmentResult(REQUEST_KEY, Bundle().apply { putParcelableArrayList(REQUEST_KEY_DATA, result) })
                dismiss()
            }
            cancelButton.setOnSingleClickListener { dismiss() }
        }
    }

    companion object {
        const val REQUEST_KEY = "select.boxes.request"
        const val REQUEST_KEY_DATA = "select.boxes.data"
        const val REQUEST_KEY_MEMBERS = "select.boxes.members"

        private const val ARG_OPTIONS = "select.boxes.options"
        private const val ARG_MULTI_SELECT = "select.boxes.multi"
        private const val ARG_CHECK_BOXES = "select.boxes.check.boxes"
        private const val ARG_TITLE = "select.boxes.title"

        fun create(
            options: List<SelectedOptions>?,
            multiSelect: Boolean,
            checkBoxes: Boolean,
            @StringRes title: Int
        ) = SelectBoxesDialogFragment().apply {
            arguments = Bundle().apply {
                // A null options list is stored as an empty ArrayList, so the key is always
                // present.
                putParcelableArrayList(ARG_OPTIONS, ArrayList(options.orEmpty()))
                putBoolean(ARG_MULTI_SELECT, multiSelect)
                putBoolean(ARG_CHECK_BOXES, checkBoxes)
                putInt(ARG_TITLE, title)
            }
        }
    }
}
