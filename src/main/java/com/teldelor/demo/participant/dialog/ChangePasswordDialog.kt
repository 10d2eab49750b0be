/*
 * Asks for a new password in a dialog. The arguments filled by instantiate go to the view model's
 * factory. The view model's action event either closes the dialog after a success or shows an
 * error toast. Any closing fires onChangePasswordDismiss through onDismiss, so after a success the
 * host gets didChangedPassword and then onChangePasswordDismiss.
 */
package com.teldelor.demo.participant.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.tools.utils.OnEditorEnterAction

/**
 * Sets a new password: typed twice, sent when both are the same. The host (parent fragment or
 * activity) hears of the change and of the dismissal.
 */
class ChangePasswordDialog : FixedDialogFragment(), LoginClickInteraction {

    interface OnChangePasswordListener {
        fun didChangedPassword()
        fun onChangePasswordDismiss()
    }

    companion object {
        private val TAG = ChangePasswordDialog::class.java.simpleName
        /**
         * Each key is prefixed with the class's simple name, e.g. "ChangePasswordDialog.id".
         */
        val ARG_ID = "$TAG.id"
        val ARG_TOKEN = "$TAG.token"
        val ARG_EVENT = "$TAG.event"

        fun instantiate(accountId: Long, secretToken: String, eventId: Long) = ChangePasswordDialog().apply {
            arguments = bundleOf(ARG_ID to accountId, ARG_TOKEN to secretToken, ARG_EVENT to eventId)
        }
    }

    /**
     * The factory gets the whole arguments bundle that instantiate filled.
     */
    private val viewModel: ChangePassDialogViewModel by viewModels { ChangePassDialogViewModel.Factory(arguments) }

    /**
     * This is a getter, so the host is looked up at each use; the parent fragment comes before the
     * activity.
     */
    private val listener get() = (parentFragment as? OnChangePasswordListener) ?: (activity as? OnChangePasswordListener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChangePasswordLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.handler = this
        // The keyboard's enter action goes through onLogin, so it has the same gate as the button.
        binding.onEditorGoLogin = OnEditorEnterAction { onLogin(it) }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.action.observe(viewLifecycleOwner) { info ->
            when (val action = info.infoOrNull) {
                // didChangedPassword runs before dismiss, and dismiss leads to onDismiss, so the
                // host hears both callbacks in that order.
                ChangePassDialogViewModel.Action.Dismiss -> {
                    listener?.didChangedPassword()
                    dismiss()
                }
                is ChangePassDialogViewModel.Action.Error ->
                    Toast.makeText(requireContext(), action.message.orEmpty(), Toast.LENGTH_LONG).show()
                null -> {}
            }
        }
    }

    /** Sends the password once both fields hold the same text. */
    override fun onLogin(view: View) {
        if (viewModel.enableLoginButton.value == true) viewModel.request()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // This also runs when the dialog is cancelled without a change; then it is the only
        // callback the host gets.
        listener?.onChangePasswordDismiss()
    }
}
