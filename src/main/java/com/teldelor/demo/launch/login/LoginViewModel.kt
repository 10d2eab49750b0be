/*
 * Holds the login form's two fields and runs the login and password-reset calls for the event
 * given at creation. Each field setter notifies bindings only on a real change and then recomputes
 * whether the button is enabled. Requests run on the IO dispatcher through ResponseHandler, and
 * their outcomes are posted wrapped in SingleEventInfo.
 */
package com.teldelor.demo.launch.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Login with email and password for event; the signed-in user is handed on through loggedUser.
 */
class LoginViewModel(event: Event?) : ObservableViewModel() {
    class ViewModelFactory(private val event: Event?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LoginViewModel(event) as T
            }
            // Asking this factory for any other view model class fails at once.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val _event = MutableStateFlow(event)
    val event: StateFlow<Event?> = _event

    private val _enableLoginButton = MutableLiveData(false)
    val enableLoginButton: LiveData<Boolean> get() = _enableLoginButton

    private val _inProgress = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> get() = _inProgress

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>> get() = _errorMessage

    private val _loggedUser = MutableLiveData<SingleEventInfo<User.UserJson>>()
    val loggedUser: LiveData<SingleEventInfo<User.UserJson>> get() = _loggedUser

    private val _resetPassword = MutableLiveData<SingleEventInfo<Resource<*>>>()
    val resetPassword: LiveData<SingleEventInfo<Resource<*>>> get() = _resetPassword

    /**
     * Setting the same value skips notifyChange but still recomputes the button state.
     */
    var userLogin: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
            updateEnableLogin()
        }

    var userPassword: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
            updateEnableLogin()
        }

    private fun updateEnableLogin() {
        // The button is enabled only when both fields are non-empty; a login of only spaces counts
        // as filled here, although it is trimmed before sending.
        _enableLoginButton.value = userLogin.isNotEmpty() && userPassword.isNotEmpty()
    }

    fun loginRequest() {
        viewModelScope.launch {
            _inProgress.value = true
            // Without an event, the id sent is 0.
            val eventId = _event.value?.id ?: 0L
            val response = withContext(Dispatchers.IO) {
                // Only the login is trimmed; the password is sent exactly as typed.
                ResponseHandler().handleRequest { ApiRequest.apiService.login(userLogin.trim(), userPassword, eventId) }
            }
            // Progress is cleared before the result is handled, for success and error alike.
            _inProgress.value = false
            when (val status = response.status) {
                // A success without data posts nothing, an error without a message posts an empty
                // string, and any other status is ignored.
                Resource.Status.Success -> response.data?.let { _loggedUser.value = SingleEventInfo(it) }
                is Resource.Status.Error -> _errorMessage.value = SingleEventInfo(status.error.message ?: "")
                else -> {}
            }
        }
    }

    fun forgotPasswordRequest(login: String) {
        viewModelScope.launch {
            val eventId = _event.value?.id ?: 0L
            val response = withContext(Dispatchers.IO) {
                ResponseHandler().handleRequest { ApiRequest.apiService.forgotPassword(login.trim(), eventId) }
            }
            // The whole Resource is posted, success or error, and the observer decides what to
            // show.
            _resetPassword.value = SingleEventInfo(response)
        }
    }
}
