/*
 * Hosts the login screen and returns a Boolean outcome to the caller that launched it through
 * LoginContract. On first creation it places one of two fragments into the container. It uses the
 * built-in login fragment when the app config has no external login URL, and an external web login
 * fragment otherwise. Both login callbacks forward user data to LoginActivityViewModel. The
 * activity finishes once the view model's result LiveData delivers a value, setting RESULT_OK or
 * RESULT_CANCELED first.
 */
package com.teldelor.demo.launch.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseLocaleActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.LoginActivityBinding
import com.teldelor.demo.models.User
import com.teldelor.libraries.utils.extension.activityBinding

class LoginActivity : BaseLocaleActivity(), LoginViewModelInterface, ExternalLoginViewModelInterface {
    /**
     * Lets callers launch this screen with registerForActivityResult and get true only when it
     * finished with RESULT_OK; back navigation or any other result code yields false.
     */
    class LoginContract : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return startLoginIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == RESULT_OK
        }
    }

    companion object {
        private val TAG = LoginActivity::class.java.simpleName

        fun startLoginIntent(context: Context) : Intent {
            return Intent(context, LoginActivity::class.java).also {
                it.putExtra("is_hierarchy", true)
            }
        }
    }

    private val binding: LoginActivityBinding by activityBinding(R.layout.login_activity)
    private val viewModel: LoginActivityViewModel by viewModels()

    /**
     * Typed callback: the already parsed user goes straight to the view model's object overload.
     */
    override fun userLoginSuccess(userJson: User.UserJson) {
        viewModel.loginSuccessFromJson(userJson)
    }

    /**
     * Raw JSON callback: parsing happens inside the view model, so a malformed string is discarded
     * there rather than here.
     */
    override fun loginSuccess(userJson: String) {
        viewModel.loginSuccessFromJson(userJson)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like back, so it also reports a cancelled result.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set before super so the caller's contract sees RESULT_CANCELED and parses false.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment manager restores its fragments after recreation, so adding only on a fresh
        // start avoids replacing the restored fragment and losing its state.
        if (savedInstanceState == null) {
            val externalLoginUrl = AppDelegate.getInstance().config?.externalLoginUrl
            val fragment: Fragment = if (externalLoginUrl == null) {
                LoginFragment()
            } else {
                // The event's web URL may be null when no event is loaded; it is passed on as is.
                ExternalLoginFragment.newInstance(externalLoginUrl, AppDelegate.getInstance().event?.webUrl)
            }
            supportFragmentManager.apply {
                beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit()
            }
        }
        lifecycleScope.launchWhenCreated {
            // The observer lives as long as the activity; when the event yields a value, true maps
            // to RESULT_OK and false to RESULT_CANCELED, and the screen closes either way.
            viewModel.result.observe(this@LoginActivity) { result ->
                result?.infoOrNull?.let {
                    if (it) {
                        setResult(Activity.RESULT_OK)
                    } else {
                        setResult(Activity.RESULT_CANCELED)
                    }
                    finish()
                }
            }
        }
    }
}
