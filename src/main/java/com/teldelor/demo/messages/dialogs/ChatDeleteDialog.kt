/*
 * Shows a delete confirmation. When the ARG_SINGLE argument is true, the text switches to a
 * single-chat variant. Confirm first calls the host's onConfirm and then dismisses, while close
 * and cancel only dismiss. Every dismissal, confirm included, ends in onDismiss, which reports to
 * the host. The host is the parent fragment if there is one, otherwise the activity.
 */
package com.teldelor.demo.messages.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogDeleteChatBinding
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Asks to confirm deleting a chat; the host, an InteractionListener, deletes it on confirm.
 */
class ChatDeleteDialog : DialogFragment() {

    /**
     * The host is looked up on each access rather than stored, so it follows the current host
     * after recreation. A host that does not implement InteractionListener gets no callbacks.
     */
    private val listener: InteractionListener?
        get() = (parentFragment ?: activity) as? InteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeleteChatBinding.inflate(inflater, container, false)
        if (arguments?.getBoolean(ARG_SINGLE) == true) binding.text.setText(R.string.delete_chat_single)
        binding.closeButton.setOnSingleClickListener { dismiss() }
        binding.cancelButton.setOnSingleClickListener { dismiss() }
        binding.confirmButton.setOnSingleClickListener {
            listener?.onConfirm(this)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        private const val ARG_SINGLE = "ChatDeleteDialog.single"

        fun newInstance(isSingle: Boolean) = ChatDeleteDialog().apply {
            arguments = Bundle().apply { putBoolean(ARG_SINGLE, isSingle) }
        }
    }
}
