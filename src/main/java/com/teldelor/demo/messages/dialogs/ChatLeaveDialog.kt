/*
 * Works like the delete dialog but takes no arguments. Confirm calls the host's onConfirm and then
 * dismisses, close and cancel only dismiss, and every dismissal reports onDismiss. The host is the
 * parent fragment, or else the activity, and only if it implements InteractionListener.
 */
package com.teldelor.demo.messages.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.databinding.DialogLeaveChatBinding
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Asks to confirm leaving a group chat; the host, an InteractionListener, leaves it on confirm.
 */
class ChatLeaveDialog : DialogFragment() {

    private val listener: InteractionListener?
        get() = (parentFragment ?: activity) as? InteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLeaveChatBinding.inflate(inflater, container, false)
        binding.closeButton.setOnSingleClickListener { dismiss() }
        binding.cancelButton.setOnSingleClickListener { dismiss() }
        // onConfirm runs before dismiss, so the host always sees onConfirm and then onDismiss for
        // the same dialog.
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
        fun newInstance() = ChatLeaveDialog()
    }
}
