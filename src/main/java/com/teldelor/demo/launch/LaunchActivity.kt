/*
 * Once the app delegate is prepared, each Action on LaunchViewModel.action swaps the step
 * fragment, opens the event picker, runs the first download or starts the main screen. Progress
 * bar, splash and up arrow follow the view model's flows. currentStep keeps the last action, so
 * that back presses and taps on the error text resume the right part of the flow.
 */
package com.teldelor.demo.launch

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseLocaleActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ActivityLaunchBinding
import com.teldelor.demo.launch.login.ExternalLoginFragment
import com.teldelor.demo.launch.login.ExternalLoginViewModelInterface
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.launch.login.LoginViewModelInterface
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SynchroState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The launcher: shows the steps LaunchViewModel leads through (start password, events list,
 * event choice, login, download of the event's data) and then starts MainActivity.
 */
class LaunchActivity : BaseLocaleActivity(), LaunchColorizeListener, TakeEventConfigInterface,
    LoginViewModelInterface, ExternalLoginViewModelInterface {
    companion object {
        private const val TAG = "LaunchActivity"
        /**
         * Every step fragment is added under this one tag, so removeFragment finds whichever one
         * is shown.
         */
        private const val TAG_FRAGMENT = "launch.fragment"

        const val TAG_START_LOGIN = "com.teldelor.launch.start.login"
        const val TAG_CHOOSE_EVENT = "com.teldelor.launch.choose.event"
    }

    private lateinit var binding: ActivityLaunchBinding

    private val viewModel: LaunchViewModel by viewModels {
        LaunchViewModel.ViewModelFactory(intent, false)
    }

    /**
     * Null until the first action arrives; back then falls through to the default behaviour.
     */
    private var currentStep: LaunchViewModel.Action? = null

    override val event: Event?
        get() = viewModel.event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        // The launcher is the first screen: the delegate's database must stand before the view model reads it.
        lifecycleScope.launch {
            EPApplication.epApp.prepareAppDelegate()
            viewModel.action.observe(this@LaunchActivity) { info ->
                info?.infoOrNull?.let { onAction(it) }
            }
            viewModel.inProgress.onEach { inProgress ->
                binding.launchProgressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
            }.launchIn(lifecycleScope)
            viewModel.splashHidden.onEach { hidden ->
                binding.splashContainer.visibility = if (hidden) View.GONE else View.VISIBLE
            }.launchIn(lifecycleScope)
            viewModel.enableShowBack.onEach { enable ->
                supportActionBar?.setDisplayHomeAsUpEnabled(enable)
            }.launchIn(lifecycleScope)

            // On recreation, when savedInstanceState is present, the countdown is not started
            // again.
            if (savedInstanceState == null) {
                viewModel.startCountdown()
            }
        }
    }

    private fun onAction(action: LaunchViewModel.Action) {
        Log.d(TAG, "action: ${action.javaClass.simpleName}")
        currentStep = action
        // A new step hides any error text left by the previous one.
        binding.errorText.visibility = View.GONE
        when (action) {
            LaunchViewModel.Action.StartAuthorization -> showFragment(StartAuthFragment())
            LaunchViewModel.Action.LoadEvents -> removeFragment()
            is LaunchViewModel.Action.Login -> {
                // An event whose config has an external login URL signs in through the web form;
                // otherwise the email and password form is given action.user.
                val externalLoginUrl = viewModel.event?.config?.externalLoginUrl
                showFragment(
                    if (externalLoginUrl == null) LoginFragment.newInstance(action.user)
                    else ExternalLoginFragment.newInstance(externalLoginUrl, viewModel.event?.webUrl)
                )
            }
            LaunchViewModel.Action.SelectEvent -> showEventChoice()
            LaunchViewModel.Action.Download -> startDownload()
            LaunchViewModel.Action.StartMainActivity -> {
                startActivity(Intent(this, MainActivity::class.java))
                AppDelegate.instance.afterStartMainActivity()
                finish()
            }
            is LaunchViewModel.Action.ErrorLoadingEvents -> showError(action.messageStringId, action.messageString)
            is LaunchViewModel.Action.ErrorHandleDeeplink -> showError(action.messageStringId, action.messageString)
            LaunchViewModel.Action.LogoutInfoScreen -> viewModel.startFlow()
            // The link's token signs the user in; the main screen then asks for the new password.
            is LaunchViewModel.Action.DeepLinkReset -> viewModel.startSoftAuth(action.id, action.token, action.event)
            is LaunchViewModel.Action.DeepLinkActivation -> viewModel.startSoftAuth(action.id, action.token, action.event)
        }
    }

    /**
     * Replace keeps one step fragment in the container. Allowing state loss lets a step that
     * arrives after the state is saved still be committed instead of throwing.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, TAG_FRAGMENT)
            .commitAllowingStateLoss()
    }

    private fun removeFragment() {
        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun showEventChoice() {
        removeFragment()
        val events = AppDelegate.instance.eventsListFiltered.orEmpty()
        // The picker can't be cancelled, so the only way on is choosing an event; which indexes
        // the same filtered list the titles came from.
        AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setItems(events.map { it.title }.toTypedArray()) { _, which ->
                viewModel.didSelectEvent(events[which])
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Downloads the chosen event's data into the database; afterwards the flow starts the main
     * screen.
     */
    private fun startDownload() {
        removeFragment()
        lifecycleScope.launch {
            // Awaited again so that the database exists before the user is written to it.
            val appDelegate = EPApplication.epApp.prepareAppDelegate()
            // The data is downloaded for the user signed in since the event was chosen.
            appDelegate.dbRoom.updateUser(appDelegate.user?.accountId, appDelegate.user?.token)
            val manager = SynchroManager.getInstance()
            // While the first synchro runs, progress states show as a percentage in the error
            // text, e.g. a progress of 40 shows "40%". The collector is cancelled once the synchro
            // returns.
            val job = manager.state.onEach { state ->
                if (state is SynchroState.Progress) {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = "${state.progress}%"
                }
            }.launchIn(this)
            val online = manager.startFirstSynchro(this@LaunchActivity)
            job.cancel()
            // An offline result is checked first. Otherwise the final synchro state decides:
            // unauthorized access sends the flow back through the view model, and a repeat request
            // becomes a retryable error.
            when {
                !online -> showError(R.string.some_went_wrong_click, null)
                manager.state.value == SynchroState.UnAuthorizedAccess -> viewModel.unAuthorize()
                manager.state.value == SynchroState.TryToRepeat -> showError(R.string.some_went_wrong_click, null)
                else -> viewModel.finishLoadData()
            }
        }
    }

    private fun showError(messageStringId: Int?, messageString: String?) {
        binding.errorText.visibility = View.VISIBLE
        // A text message wins over the resource id; with neither, the text is empty but still
        // shown.
        binding.errorText.text = messageString ?: messageStringId?.let { getString(it) } ?: ""
        // Tapping the error retries: a failed download runs again, and any other failure restarts
        // the whole flow.
        binding.errorText.setOnClickListener {
            binding.errorText.visibility = View.GONE
            if (currentStep == LaunchViewModel.Action.Download) startDownload() else viewModel.startFlow()
        }
    }

    override fun colorize(colors: List<Int>?) {
        // Only the first colour is used; with no list or an empty one, the toolbar takes
        // ColorManager.color1.
        val color = colors?.firstOrNull() ?: ColorManager.color1
        binding.toolbar.background = ColorDrawable(color)
    }

    /**
     * Both login forms end here, the native one with a parsed user and the external one with the
     * user as a JSON string.
     */
    override fun userLoginSuccess(userJson: User.UserJson) {
        viewModel.loginSuccess(userJson)
    }

    override fun loginSuccess(userJson: String) {
        viewModel.loginSuccess(userJson)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as back, so it gets the same step handling.
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from login or download is handed to the view model to step back in the flow; other
        // steps close as usual.
        when (currentStep) {
            is LaunchViewModel.Action.Login -> viewModel.backFromLogin()
            LaunchViewModel.Action.Download -> viewModel.backFromDownload()
            else -> super.onBackPressed()
        }
    }
}
