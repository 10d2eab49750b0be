/*
 * Shows a non-cancelable alert whose message comes either from a string resource id or from plain
 * text, chosen by which newInstance overload built it. Its only button is OK. If the hosting
 * activity implements Listener, OK calls its onConfirmed with this dialog.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class MessageDialogFragment: DialogFragment() {

    interface Listener { fun onConfirmed(dialog: MessageDialogFragment) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        try {
            arguments?.let {
                val messageId = it.getInt(ARG_MESSAGE_RES_ID)
                builder.setMessage(messageId)
            }
        } catch (e: Exception) { }

        // This block runs after the resource id is applied, so a text argument, when present,
        // replaces that message.
        try {
            arguments?.let {
                val messageText = it.getString(ARG_MESSAGE_TEXT)
                messageText?.let { text ->
                    builder.setMessage(text)
                }

            }
        } catch (e: Exception) { }

        // With cancel turned off, back presses and outside taps do not close the dialog; only OK
        // does.
        return builder.setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? Listener)?.onConfirmed(this)
            }
            .create()
    }

    companion object {
        private const val ARG_MESSAGE_RES_ID = "message_res_id"
        fun newInstance(message: Int) = MessageDialogFragment().apply {
            arguments = bundleOf(ARG_MESSAGE_RES_ID to message)
        }

        private const val ARG_MESSAGE_TEXT = "message_text"
        fun newInstance(message: String) = MessageDialogFragment().apply {
            arguments = bundleOf(ARG_MESSAGE_TEXT to message)
        }
    }
}
