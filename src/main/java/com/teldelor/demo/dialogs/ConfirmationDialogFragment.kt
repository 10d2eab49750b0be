/*
 * Asks the user to allow or deny a list of items passed in as a string array, showing them one per
 * line inside a formatted confirmation message. The answer is reported, together with the same
 * array, to the hosting activity if it implements Listener.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.teldelor.demo.R

class ConfirmationDialogFragment : DialogFragment() {
    interface Listener {
        /**
         * Will be called when user close the [ConfirmationDialogFragment] by pressing positive/negative button.
         *
         * @param allowed [Boolean] is positive button tapped.
         * @param resources
         */
        fun onConfirmation(allowed: Boolean, resources: Array<String>)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must contain the array; without it the non-null assertion throws.
        val resources: Array<String> = arguments?.getStringArray(ARG_RESOURCES)!!

        // Items such as ["Camera", "Microphone"] are joined as "Camera\nMicrophone" before being
        // placed into the message. Only button taps call the listener; closing the dialog any
        // other way reports nothing.
        return AlertDialog.Builder(requireActivity())
            .setMessage(
                getString(
                    R.string.confirmation,
                    TextUtils.join("\n", resources)
                )
            )
            .setNegativeButton(R.string.deny) { _, _ ->
                (activity as? Listener)?.onConfirmation(false, resources)
            }
            .setPositiveButton(R.string.allow) { _, _ ->
                (activity as? Listener)?.onConfirmation(true, resources)
            }
            .create()
    }

    companion object {
        private const val ARG_RESOURCES = "resources"

        /**
         * @param resources items listed in the confirmation message
         */
        fun newInstance(resources: Array<String>): ConfirmationDialogFragment =
            ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RESOURCES to resources,
                )
            }
    }
}
