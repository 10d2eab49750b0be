/*
 * Turns a successful login into a one-shot result that the hosting activity observes. A parsed
 * user object is stored against the current event, and an optional activation action is recorded.
 * A one-time synchronization is then started and true is posted. With no current event, the user
 * is not stored, but synchronization and the true result still happen. The JSON string entry point
 * first parses the user on a background dispatcher.
 */
package com.teldelor.demo.launch.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.models.User
import com.teldelor.demo.models.User.UserJson
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivityViewModel : ViewModel() {
    companion object {
        private val TAG = LoginActivityViewModel::class.java.simpleName
    }

    /**
     * Private mutable holder; only loginAction writes it.
     */
    private val _result = MutableLiveData<SingleEventInfo<Boolean>>()
    val result: LiveData<SingleEventInfo<Boolean>> = _result

    fun loginSuccessFromJson(userJson: UserJson) {
        viewModelScope
            .launch {
                val appDelegate = AppDelegate.getInstance()
                val event = appDelegate.event
                // Without a current event there is no event id to bind the user to, so storing the
                // account is skipped entirely.
                if (event == null) {
                    // Start a one-time synchronization
                    SynchroManagerEvent.startNowOneTime()

                    loginAction()
                    return@launch
                }
                // The same Long id ties the stored user and any activation action to this event.
                val eventId = event.id.toLong()

                appDelegate.userLogged(User(userJson, appDelegate.cryptAEAD, eventId))
                appDelegate.updateUserAccount()

                // A DeepLinkActivation is recorded only when the user data carries an activation
                // action; it is built from the event id, token, account id and that action, with
                // null as its last argument.
                userJson.activationAction?.let {
                    appDelegate.activationAction = DeepLinkActivation(
                        eventId,
                        userJson.token,
                        userJson.accountId,
                        it,
                        null
                    )
                }

                // Start a one-time synchronization
                SynchroManagerEvent.startNowOneTime()

                loginAction()
            }
    }

    internal fun checkLogin( userJson: UserJson) {
        viewModelScope.launch {

        }
    }

    fun loginSuccessFromJson(userJson: String) {
        viewModelScope
            .launch {
                // Parsing runs on Dispatchers.Default to keep the main thread free; any exception
                // or OutOfMemoryError, or a result that is not a UserJson, becomes null.
                val user = withContext(Dispatchers.Default) {
                    val gson = Gson()
                    try {
                        gson.fromJson(userJson, object : TypeToken<UserJson>() {}.type) as? UserJson
                    } catch (e: Exception) {
                        null
                    } catch (e: OutOfMemoryError) {
                        null
                    }
                }
                // A null user, from empty, malformed or oversized input, ends the coroutine with
                // no result posted.
                if (user != null) {
                    checkLogin(user)
                }
            }
    }

    internal fun loginAction() {
        // Assigns through value, so it must run on the main thread; the callers launch in
        // viewModelScope, whose default dispatcher is the main one.
        _result.value = SingleEventInfo(true)
    }
}
