/*
 * Shows a configurable alert dialog whose title, message, buttons, optional single-line text
 * field, background color and cancel behaviour all come from the argument bundle built by
 * newInstance. onCreateDialog reads those arguments back and wires each button to sendResult,
 * which reports the choice and any trimmed field text to a listener and then dismisses. The
 * listener is looked up again on each call, first as the parent fragment and then as the activity,
 * so the fragment stores no listener reference. When the dialog goes away, onDismiss gives the
 * same listener a separate dismiss callback.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment

class AlertDialogFragment : FixedDialogFragment() {
    interface AlertDialogListener {
        /**
         * text is the trimmed field content on a positive tap when the field is shown, and null
         * otherwise.
         */
        fun onConfirm(dialog: DialogFragment, confirm: Boolean, text: String? = null)
        /**
         * Has an empty default body, so implementers override it only when they need to know the
         * dialog closed.
         */
        fun onAlertDialogDismiss(dialog: AlertDialogFragment) {}
    }

    private fun getListener(): AlertDialogListener? {
        return parentFragment as? AlertDialogListener ?: activity as? AlertDialogListener
    }

    /**
     * Notifies before dismissing, so the listener gets onConfirm first and onAlertDialogDismiss
     * afterwards through onDismiss.
     */
    private fun sendResult(confirm: Boolean, text: String? = null) {
        getListener()?.onConfirm(this, confirm, text)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: return
        arguments.getInt(ARGUMENT_COLOR, 0).takeIf {it != 0 }?.let { color ->
            dialog?.window?.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Stays false when there are no arguments, which makes the dialog non-cancelable;
        // newInstance otherwise defaults it to true.
        var enableBack = false
        var inputField: EditText? = null
        arguments?.let { args ->
            val showField = args.getBoolean(TAG_SHOW_FIELD)
            enableBack = args.getBoolean(ARGUMENT_ENABLE_BACK)
            if (showField) {
                inputField = EditText(context)
                val llp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val margin = resources.getDimension(R.dimen.margin).toInt()
                llp.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                inputField?.layoutParams = llp
                inputField?.maxLines = 1
                inputField?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                builder.setView(inputField)
            }

            builder.setTitle(args.getString(TAG_TITLE, ""))
            args.getString(TAG_MESSAGE)?.let { builder.setMessage(it) }

            // A missing key reads as 0, so a null positiveButtonTitle in newInstance leaves out
            // this button; only ids above 0 add one.
            val positive = args.getInt(TAG_POSITIVE_BUTTON, 0)
            if (positive > 0) {
                // Trims the field text, so "  abc " is reported as "abc"; without a field the text
                // is null.
                builder.setPositiveButton(positive) { _, _ ->
                    sendResult(true, inputField?.text?.toString()?.trim())
                }
            }

            val negative = args.getInt(TAG_NEGATIVE_BUTTON, 0)
            if (negative > 0) {
                builder.setNegativeButton(negative) { _, _ ->
                    sendResult(false, null)
                }
            }
        }

        // The one flag drives outside-touch, back-key and fragment-level cancelling, so all three
        // stay in step.
        return builder.create().apply {
            setCanceledOnTouchOutside(enableBack)
            setCancelable(enableBack)
            this@AlertDialogFragment.isCancelable = enableBack
            // A color of 0 means no override, so a fully transparent background cannot be
            // requested this way.
            arguments?.getInt(ARGUMENT_COLOR, 0)?.takeIf { it != 0 }?.let { color ->
                window?.setBackgroundDrawable(ColorDrawable(color))
            }

        }
    }

    /**
     * The listener is called before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getListener()?.onAlertDialogDismiss(this)
        super.onDismiss(dialog)
    }

    companion object {
        private const val TAG_TITLE = "title"
        private const val TAG_MESSAGE = "message"
        private const val TAG_POSITIVE_BUTTON = "positive"
        private const val TAG_NEGATIVE_BUTTON = "negative"
        private const val TAG_SHOW_FIELD = "input field"
        private const val ARGUMENT_COLOR = "color background"
        private const val ARGUMENT_ENABLE_BACK = "enable back"

        fun newInstance(
            context: Context,
            @StringRes title: Int=0,
            titleStr: String? = null,
            message: String? = null,
            @StringRes positiveButtonTitle: Int? = null,
            @StringRes negativeButtonTitle: Int? = null,
            showField: Boolean = false,
            @ColorInt color: Int = 0,
            enableBack: Boolean = true
        ) = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                // An explicit titleStr takes precedence over the title resource id.
                putString(TAG_TITLE, titleStr ?: context.getString(title))
                putString(TAG_MESSAGE, message)
                positiveButtonTitle?.let {
                    putInt(TAG_POSITIVE_BUTTON, it)
                }
                negativeButtonTitle?.let {
                    putInt(TAG_NEGATIVE_BUTTON, it)
                }
                putBoolean(TAG_SHOW_FIELD, showField)
                putInt(ARGUMENT_COLOR, color)
                putBoolean(ARGUMENT_ENABLE_BACK, enableBack)
            }
        }
    }
}
