/*
 * Shows a message dialog configured from the arguments that newInstance writes. When the view is
 * created, it fills the dialog_error_layout binding. A null title or negative text hides that
 * view, and an icon is applied only when one was given. Each button first tells a DismissListener
 * which button was pressed, then dismisses the dialog. The listener is the parent fragment if it
 * implements the interface, otherwise the activity.
 */
package com.teldelor.demo.dialogs

import android.os.Bundle
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogErrorLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * A message with a positive and an optional negative button; the hosting activity, as a
 * DismissListener, gets the button that closed it.
 */
class InfoDialogFragment : FixedDialogFragment(R.layout.dialog_error_layout) {

    interface DismissListener {
        fun onNegativeButton(dialog: InfoDialogFragment)
        fun onPositiveButton(dialog: InfoDialogFragment)
    }

    /**
     * Resolved again on each click, so it finds the current parent or activity after recreation.
     * The parent fragment wins when both implement the interface. With neither, the buttons only
     * dismiss.
     */
    private val listener get() = parentFragment as? DismissListener ?: activity as? DismissListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        DialogErrorLayoutBinding.bind(view).run {
            title.text = args.getString(ARG_TITLE)
            // Passes true to setHidden exactly when no title argument is present.
            title.setHidden(args.getString(ARG_TITLE) == null)
            message.text = args.getString(ARG_DESCRIPTION)
            // containsKey keeps a missing icon from being read as 0 and passed to setText as a
            // resource id; without the key the layout's own icon text stays.
            if (args.containsKey(ARG_ICON)) errorIcon.setText(args.getInt(ARG_ICON))
            confirmButton.text = args.getString(ARG_POSITIVE)
            confirmButton.setOnSingleClickListener {
                // The listener runs before dismiss, while the dialog is still attached.
                listener?.onPositiveButton(this@InfoDialogFragment)
                dismiss()
            }
            negativeButton.text = args.getString(ARG_NEGATIVE)
            negativeButton.setHidden(args.getString(ARG_NEGATIVE) == null)
            negativeButton.setOnSingleClickListener {
                listener?.onNegativeButton(this@InfoDialogFragment)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "info.title"
        private const val ARG_DESCRIPTION = "info.description"
        private const val ARG_ICON = "info.icon"
        private const val ARG_POSITIVE = "info.positive"
        private const val ARG_NEGATIVE = "info.negative"

        fun newInstance(
            title: String?,
            description: String?,
            iconResImg: Int?,
            positiveBtnText: String?,
            negativeBtnText: String?,
            isCancelable: Boolean
        ) = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                // A null icon leaves the key out entirely, which is the case onViewCreated detects
                // with containsKey.
                iconResImg?.let { putInt(ARG_ICON, it) }
                putString(ARG_POSITIVE, positiveBtnText)
                putString(ARG_NEGATIVE, negativeBtnText)
            }
            // Set on the fragment itself, not stored in the arguments.
            this.isCancelable = isCancelable
        }
    }
}
