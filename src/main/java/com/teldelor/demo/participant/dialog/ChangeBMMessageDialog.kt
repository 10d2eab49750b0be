/*
 * Edits the matchmaking message in a dialog whose layout binds two-way to DialogViewModel.message
 * and calls onSendMessage on send. send posts the text to the server as the account's "message"
 * field. The dialog reacts to the view model's events: done notifies the parent fragment, or else
 * the activity, and closes; error shows a toast. The request runs in the view model's scope, not
 * the view's.
 */
package com.teldelor.demo.participant.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.Bindable
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sets the user's matchmaking message. The host hears of the change once the server took it.
 */
class ChangeBMMessageDialog : FixedDialogFragment(), ChangeMessageDialogHandler {

    interface OnChangeMessageListener {
        fun didChangedMessage()
    }

    /** The message being typed, and the request that sends it. */
    class DialogViewModel : ObservableViewModel() {
        /**
         * True only while a request is in flight.
         */
        private val _progress = MutableLiveData(false)
        val progress: LiveData<Boolean> = _progress
        private val _done = MutableLiveData<SingleEventInfo<Boolean>>()
        val done: LiveData<SingleEventInfo<Boolean>> = _done
        private val _error = MutableLiveData<SingleEventInfo<String>>()
        val error: LiveData<SingleEventInfo<String>> = _error

        /**
         * Starts with the account's stored message, or null when no user is signed in.
         */
        @get:Bindable
        var message: String? = AppDelegate.instance.user?.account?.account?.message
            set(value) {
                // Notifying only on a real change keeps the two-way binding from notifying again
                // for the same text.
                if (field != value) {
                    field = value
                    notifyChange()
                }
            }

        fun send() {
            val app = AppDelegate.instance
            val event = app.event?.id ?: return
            // The text is captured before the launch, so the request sends what was typed at the
            // tap even if the field changes while it runs.
            val text = message
            _progress.value = true
            viewModelScope.launch {
                val response = withContext(Dispatchers.IO) {
                    ApiServiceRepository(event).updateAccountData(app.userId, app.userToken, "message", text)
                }
                // Progress drops before either outcome is posted.
                _progress.value = false
                // On failure, the text is the Error status's message if there is one, else
                // response.error, else an empty string.
                if (response.status == Resource.Status.Success) _done.value = SingleEventInfo(true)
                else _error.value = SingleEventInfo((response.status as? Resource.Status.Error)?.error?.message ?: response.error.orEmpty())
            }
        }
    }

    private val viewModel: DialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChangeBmMessageLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.handler = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event with no info is ignored. Otherwise the listener is the parent fragment if it
        // implements it, else the activity; with neither, the dialog just closes.
        viewModel.done.observe(viewLifecycleOwner) { info ->
            info.infoOrNull ?: return@observe
            ((parentFragment as? OnChangeMessageListener) ?: (activity as? OnChangeMessageListener))?.didChangedMessage()
            dismiss()
        }
        viewModel.error.observe(viewLifecycleOwner) { info ->
            info.infoOrNull?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
    }

    override fun onSendMessage(v: View) {
        // A null or empty message is never sent, so this dialog can't clear the message.
        if (!viewModel.message.isNullOrEmpty()) viewModel.send()
    }
}
