/*
 * Shows a start authorization form and checks the entered credentials locally. The nested
 * LaunchAuthViewModel keeps login and password in LiveData that the layout binds to, and each
 * setter recomputes whether login is enabled. Both the login handler and the keyboard Go action
 * end in onLogin, which compares the fields with the start authorization settings held by
 * AppDelegate. A match reports success to the activity-scoped LaunchViewModel, and a mismatch
 * shows a snackbar and turns the triggering view red.
 */
package com.teldelor.demo.launch

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLaunchAuthBinding
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.google.android.material.snackbar.Snackbar

class StartAuthFragment : Fragment(), LoginClickInteraction, AnalyticsTimingInfoInterface {
    companion object {
        private const val TAG = "StartAuthFragment"
    }

    override val timingAnalyticName: String = "start auth"

    /**
     * Scoped to the host activity, so the success call reaches the activity's own model rather
     * than one owned by this fragment.
     */
    private val activityViewModel by activityViewModels<LaunchViewModel>()
    private val viewModel by viewModels<LaunchAuthViewModel>()

    private lateinit var binding: FragmentLaunchAuthBinding

    class LaunchAuthViewModel : ObservableViewModel() {
        private val _enableLoginButton = MutableLiveData<Boolean>()
        val enableLoginButton: LiveData<Boolean> get() = _enableLoginButton

        private val _userLogin = MutableLiveData<String>() // nullable. Please use userLogin
        var userLogin: String
            get() = _userLogin.value ?: ""
            set(value) {
                if( _userLogin.value != value ) {
                    _userLogin.value = value
                    notifyPropertyChanged(20) // data-binding id of userLogin
                }
                // Recomputed on every set, even when the value is unchanged; e.g. login "a" with
                // an empty password gives false, then setting password "b" gives true.
                _enableLoginButton.value = value.isNotEmpty() && userPassword.isNotEmpty()
            }

        private val _userPassword = MutableLiveData<String>() // nullable. Please use userPassword
        var userPassword: String
            get() = _userPassword.value ?: ""
            set(value) {
                if( _userPassword.value != value ) {
                    _userPassword.value = value
                    notifyPropertyChanged(21) // data-binding id of userPassword
                }
                _enableLoginButton.value = value.isNotEmpty() && userLogin.isNotEmpty()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLaunchAuthBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        // Pressing Go in the editor runs the same check as the login button, passing the editor
        // view as the view.
        binding.setOnEditorGoLogin(OnEditorEnterAction {
            onLogin(it)
        })

        (activity as? LaunchColorizeListener)?.let {
            // Runs only when the host activity implements LaunchColorizeListener; otherwise
            // nothing is colorized.
            it.colorize()
        }

        return binding.root
    }

    override fun onLogin(view: View) {
        // The flag stays null until a setter runs, so comparing with true treats an untouched form
        // as disabled.
        if (viewModel.enableLoginButton.value == true
        ) {
            val ctx = view.context
            hideKeyboard(ctx)

            val userLogin = viewModel.userLogin

            // If startAuthorization is null, both comparisons are false because the fields are
            // non-null strings, so login cannot succeed.
            if (userLogin == AppDelegate.instance.commonSettings.startAuthorization?.user
                && viewModel.userPassword == AppDelegate.instance.commonSettings.startAuthorization?.password) {
                activityViewModel.startAuthSuccess()
                return
            }
            val snack = Snackbar.make(binding.root, R.string.authenticate_wrong, Snackbar.LENGTH_LONG)
                .setDuration(Snackbar.LENGTH_SHORT)
            // Colors whichever view triggered the attempt, and nothing here resets it.
            view.setBackgroundColor(Color.RED)
            snack.show()
        }
    }
}
