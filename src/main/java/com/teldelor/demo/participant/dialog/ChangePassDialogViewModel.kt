/*
 * Backs a change-password dialog in which two bound password fields drive a button-enable flag
 * that is true only when both are non-empty and equal. request() captures the first password,
 * clears both fields and sends it as the "password" account field through ApiServiceRepository on
 * the IO dispatcher, showing progress meanwhile. The outcome comes back as a one-shot Action:
 * Dismiss on success, or Error carrying the error's message. Factory builds the model from the id,
 * token and event entries of a Bundle.
 */
package com.teldelor.demo.participant.dialog

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ChangePassDialogViewModel internal constructor(
    private val id: Long,
    private val token: String,
    private val event: Long
) : ObservableViewModel() {

    val inProgress
        get() = _progress as LiveData<Boolean>

    val enableLoginButton
        get() = _enableLoginButton as LiveData<Boolean>

    val action: LiveData<SingleEventInfo<Action>>
        get() = _action
    private val _action = MutableLiveData<SingleEventInfo<Action>>()
    private val _passwordFirst = MutableLiveData<String>()
    private val _passwordSecond = MutableLiveData<String>()
    private val _progress = MutableLiveData(false)
    private val _enableLoginButton = MutableLiveData<Boolean>()

    // 20 and 21 are the data-binding ids of passwordFirst and passwordSecond
    var passwordFirst: String
        get() = _passwordFirst.value.orEmpty()
        set(value) {
            // Only a changed value is stored and announced to data binding, so writing the same
            // text again causes no notification.
            if (_passwordFirst.value != value) {
                _passwordFirst.value = value
                notifyPropertyChanged(20)
            }
            // The enable flag is recomputed on every write, even an unchanged one: first "abc"
            // with second "abc" gives true, second "ab" gives false, and both empty gives false.
            _enableLoginButton.value = value.isNotEmpty() && passwordSecond.isNotEmpty() && value == passwordSecond
        }
    var passwordSecond: String
        get() = _passwordSecond.value.orEmpty()
        set(value) {
            if (_passwordSecond.value != value) {
                _passwordSecond.value = value
                notifyPropertyChanged(21)
            }
            _enableLoginButton.value = value.isNotEmpty() && passwordFirst.isNotEmpty() && value == passwordFirst
        }

    fun request() {
        viewModelScope.launch {
            _progress.value = true
            // The password is read before the fields are cleared; clearing them through the
            // setters also turns the enable flag false while the request runs.
            val passwordStr = passwordFirst
            passwordFirst = ""
            passwordSecond = ""
            val weakRef by this@ChangePassDialogViewModel.weak()
            // This scope is not viewModelScope, so the network call is not cancelled when the view
            // model is cleared; its result is applied only if weakRef still yields the view model.
            CoroutineScope(Dispatchers.Main).launch {
                val response = withContext(Dispatchers.IO) {
                    ApiServiceRepository(event).updateAccountData(
                        id,
                        token,
                        "password",
                        passwordStr
                    )
                }
                weakRef?.run {
                    // Going back through viewModelScope means the LiveData updates do not run once
                    // the view model is cleared, because that scope is cancelled then.
                    viewModelScope.launch {
                        _progress.value = false
                        // Progress is reset for every status, and Loading produces no action.
                        when (response.status) {
                            Resource.Status.Success -> {
                                _action.value = SingleEventInfo(Action.Dismiss)
                            }
                            is Resource.Status.Error -> {
                                // The error message may be null and is passed on unchanged.
                                _action.value =
                                    SingleEventInfo(Action.Error((response.status as Resource.Status.Error).error.message))
                            }
                            Resource.Status.Loading -> {
                            }
                        }
                    }
                }
            }
        }
    }

    @Keep
    sealed class Action {
        object Dismiss : Action()

        @Keep
        data class Error(val message: String?) : Action()
    }

    class Factory(private var bundle: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing id, token or event makes creation fail with IllegalStateException before
            // the model class is checked.
            val id = bundle?.getLongOptional(ChangePasswordDialog.ARG_ID)
                ?: throw IllegalStateException("Missed id")
            val token = bundle?.getString(ChangePasswordDialog.ARG_TOKEN, null)
                ?: throw IllegalStateException("Missed token")
            val event = bundle?.getLongOptional(ChangePasswordDialog.ARG_EVENT)
                ?: throw IllegalStateException("Missed event")
            // The bundle is dropped after one read, so a second create call on the same factory
            // throws "Missed id".
            bundle = null
            if (modelClass.isAssignableFrom(ChangePassDialogViewModel::class.java)) {
                return ChangePassDialogViewModel(
                    id,
                    token,
                    event
                ) as T
            }
            throw IllegalArgumentException("Missed ViewModel")
        }
    }
}
