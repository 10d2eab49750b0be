/*
 * Shows the login screen for an event. It binds the layout to LoginViewModel, reacts to its
 * progress, error, login and password-reset LiveData, and collects its event flow to restyle the
 * screen from the event Config. User actions reach the fragment through the binding handler and
 * the alert dialog callback. For a reset request, onForgot or onConfirm calls
 * sendForgotPasswordRequest, which asks the ViewModel and disables the forgot button until the
 * resetPassword observer gets a result. binding is assigned in onCreateView, and every other
 * method reads it, so none of them may run before that.
 */
package com.teldelor.demo.launch.login

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLaunchLoginBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.isValidUrl
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setVisibility
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.FieldPosition
import java.util.Locale

class LoginFragment: BaseColorableFragment(), AlertDialogFragment.AlertDialogListener,
    LoginFullClickInteraction, LoginFragmentInterface, AnalyticsTimingInfoInterface {
    /**
     * The ViewModel is created lazily, on first access from onCreateView. It uses the host
     * activity's event when the activity implements TakeEventConfigInterface and has a non-null
     * event, and otherwise uses the app-wide event.
     */
    private val viewModel: LoginViewModel by viewModels {
        val eventSource = activity as? TakeEventConfigInterface
        val event = eventSource?.event ?: AppDelegate.instance.event
        LoginViewModel.ViewModelFactory(event)
    }
    override val timingAnalyticName: String = "login"

    private lateinit var binding: FragmentLaunchLoginBinding

    /**
     * Records whether this fragment currently holds an Espresso idling count, so increments and
     * decrements stay paired even if inProgress repeats the same value.
     */
    private var idlingHeld = false

    /**
     * An empty message is replaced by the generic error string, then shown in a long red snackbar
     * on the scroll view.
     */
    private fun errorMessage(message: String) {
        val text = if (message.isEmpty()) getString(R.string.something_wrong)
        else message
        val snackbar = Snackbar.make(binding.scrollView, text, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.RED)
        snackbar.show()
    }

    /**
     * With no login, this opens a dialog asking for an email. The typed text comes back through
     * onConfirm, which calls this method again, so a positive reply with empty text reopens the
     * dialog. Without an attached context it does nothing.
     */
    private fun sendForgotPasswordRequest(forgotLogin: String?) {
        if (forgotLogin.isNullOrEmpty()) {
            val context = context ?: return
            AlertDialogFragment.newInstance(
                context,
                R.string.send_request_forgot_password,
                null,
                context.resources?.getString(R.string.enter_email),
                R.string.ok,
                R.string.cancel,
                true
            ).show(childFragmentManager, TAG_DIALOG_FRAGMENT)
            return
        }

        // The button is enabled again only by the resetPassword observer, once a result arrives.
        binding.loginForgotButton.isEnabled = false
        viewModel.forgotPasswordRequest(forgotLogin)
    }

    private fun successMessage(message: String) {
        Snackbar.make(binding.scrollView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLaunchLoginBinding.inflate(inflater, container, false)

        // Setting a lifecycle owner lets LiveData used in the layout expressions update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        // Pressing the keyboard enter action in the editor runs the same path as the login button.
        binding.onEditorGoLogin = OnEditorEnterAction { view -> onLogin(view) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.powered.visibility = if (!AppDelegate.instance.commonSettings.hideEPPowerLink) View.VISIBLE else View.GONE

        // The bottom margin equals the bottom system inset, so the link sits above the navigation
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.powered) { _, insets ->
            val layoutParams = binding.powered.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = insets.systemWindowInsetBottom
            binding.powered.layoutParams = layoutParams
            insets
        }

        // The content's bottom padding is the link's height plus the inset, so the last fields can
        // scroll clear of the link. It reads measuredHeight, so it depends on the link having been
        // measured when insets are applied.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
            binding.loginContentWrap.updatePadding(
                bottom = binding.powered.measuredHeight + insets.systemWindowInsetBottom
            )
            insets
        }

        // The hint is nullable in the binding, so this is skipped when the layout lacks that view.
        binding.tvPasswordHint?.setVisibility(AppDelegate.instance.commonSettings.isLoginAndPasswordSame)

        val loginTextColor = AppDelegate.instance.commonSettings.loginTextColor
        if (loginTextColor != null) {
            // parseColor throws on a malformed string; the catch turns that into null, and the
            // text keeps its default colors.
            val color = try {
                Color.parseColor(loginTextColor)
            } catch (ignore: Exception) {
                null
            }
            if (color != null) {
                binding.loginEventInfo.setTextColor(color)
                binding.loginEventTime.setTextColor(color)
            }
        }

        viewModel.inProgress.observe(viewLifecycleOwner) {
            when(it) {
                true -> if (!idlingHeld) { idlingHeld = true; EspressoIdlingResource.increment() }
                false -> if (idlingHeld) { idlingHeld = false; EspressoIdlingResource.decrement() }
                // A null progress value changes nothing.
                null -> {}
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { result ->
            result?.infoOrNull?.let { message -> errorMessage(message) }
        }

        // If the context does not implement LoginViewModelInterface, the logged-in user is dropped
        // without notice.
        viewModel.loggedUser.observe(viewLifecycleOwner) { result ->
            result?.infoOrNull?.let { user -> (context as? LoginViewModelInterface)?.userLoginSuccess(user) }
        }

        viewModel.resetPassword.observe(viewLifecycleOwner) { result ->
            result?.infoOrNull?.let { resource: Resource<*> ->
                binding.loginForgotButton.isEnabled = true
                when (val status = resource.status) {
                    is Resource.Status.Error -> {
                        val message = String.format(
                            getString(R.string.reset_password_error_format), status.error.message
                        )
                        errorMessage(message)
                    }
                    Resource.Status.Success -> successMessage(getString(R.string.forgot_password_check_email))
                    else -> {}
                }
            }
        }
        // The flow is collected only while the view lifecycle is at least STARTED, and null events
        // are skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.onEach {
                it ?: return@onEach
                updateViewByConfig(it.config)
                binding.loginEventInfo.setHtml(it.title)

                // The yMMMd skeleton asks for year, abbreviated month and day, and the interval
                // format collapses fields shared by start and end. A missing start or end falls
                // back to epoch millisecond 0.
                DateIntervalFormat.getInstance("yMMMd", Locale.getDefault()).also { format ->
                    val eventTime = StringBuffer("")
                    format.format(DateInterval(
                        it.start?.toInstant()?.toEpochMilli() ?: 0,
                        it.end?.toInstant()?.toEpochMilli() ?: 0), eventTime, FieldPosition(0))
                    binding.loginEventTime.text = eventTime
                }
            }.launchIn(this)
        }
        // A prefilled user fills the login field and moves focus to the password. The argument is
        // then removed, so a later onViewCreated does not overwrite what the user typed.
        arguments?.getString(TAG_USER_ARGUMENT)?.also { user ->
            viewModel.userLogin = user
            binding.loginPasswordEditText.requestFocus()
            arguments?.remove(TAG_USER_ARGUMENT)
        }

        // Posting waits until layout has run, so measuredHeight is final. The content is then at
        // least as tall as the scroll viewport.
        binding.scrollView.post {
            binding.loginContentWrap.minimumHeight = binding.scrollView.measuredHeight
        }
    }

    /**
     * The forgot button is hidden when resets are disabled globally, and otherwise when the config
     * has no forgot URL, which includes a null config. A null config then returns early and leaves
     * the rest of the styling untouched.
     */
    private fun updateViewByConfig(config: Config?) {
        binding.loginForgotButton.setHidden(when {
            !AppDelegate.instance.commonSettings.enableResetPassword -> true
            else -> config?.forgotPasswordUrl.isNullOrEmpty()
        })
        config ?: return
        ((activity as? LaunchColorizeListener)?.colorize(listOf(
            config.color1,
            config.color3,
            config.color6
        )))

        config.loginBackgroundUrl?.also { url ->
            GlideApp.with(this).load(url).into(binding.backgroundImage)
        }

        // The logo is loaded with submit() instead of into(). The listener returns true from
        // onResourceReady, so it claims the resource and posts it to the image view itself;
        // returning false from onLoadFailed leaves failures to Glide.
        GlideApp.with(this)
            .load(config.logoUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loginLogoImage.post {
                        binding.loginLogoImage.setImageDrawable(resource)
                    }
                    return true
                }
            }).submit()

        config.loginTitle?.also { title ->
            binding.loginButton.text = title
        }
        binding.registerButton.text = config.registrationTitle
            ?: getString(R.string._button_register)
        binding.registerButton.setHidden(!config.showRegistrationButton)
        binding.loginEventInfoWrap.setHidden(!config.enableShowTitleOnLoginPage)

        binding.loginButton.setTextColor(config.loginButtonTextColor)
        // Each button's tint list is built from its configured background color and a variant from
        // changeColorSaturation with -0.2f.
        binding.loginButton.backgroundTintList = ColorManager.buttonColorStates(
            config.loginButtonBackgroundColor,
            ColorManager.changeColorSaturation(config.loginButtonBackgroundColor, -0.2f)
            )

        binding.registerButton.setTextColor(config.registerButtonTextColor)
        binding.registerButton.backgroundTintList = ColorManager.buttonColorStates(
            config.registerButtonBackgroundColor,
            ColorManager.changeColorSaturation(config.registerButtonBackgroundColor, -0.2f)
        )

        // SRC_ATOP paints color4 only where the spinner drawable is opaque.
        binding.loginProgressBar.indeterminateDrawable
            .colorFilter = PorterDuffColorFilter(config.color4, PorterDuff.Mode.SRC_ATOP)
        // also returns its non-null receiver, so gone() runs only when disclaimerText is null.
        // Alpha 178 of 255 is about 70% opacity, so a background of 0xFF123456 becomes 0xB2123456.
        config.disclaimerText?.also {
            binding.disclaimerContainer.visible()
            binding.disclaimerText.setHtml(it, true)
            binding.disclaimerText.setTextColor(config.loginButtonTextColor)
            binding.disclaimerContainer.setCardBackgroundColor(
                ColorUtils.setAlphaComponent(config.loginButtonBackgroundColor, 178)
            )
        } ?: binding.disclaimerContainer.gone()
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {}

    /**
     * Only a positive answer acts, and message carries the text typed in the dialog.
     */
    override fun onConfirm(dialog: DialogFragment, positive: Boolean, message: String?) {
        if (positive) sendForgotPasswordRequest(message)
    }

    override fun onLogin(view: View) {
        // A null or false enableLoginButton returns without hiding the keyboard or sending
        // anything.
        when (viewModel.enableLoginButton.value) {
            true -> view.hideKeyboard()
            else -> return
        }
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
        }
        viewModel.loginRequest()
    }

    override fun onForgot(view: View) {
        // without a reset page the request is sent; with one, only after the page was opened
        var sendRequest = true
        AppDelegate.instance.commonSettings.resetPasswordUrl?.also {
            sendRequest = Uri.parse(it).openInBrowser(requireContext())
        }
        when (sendRequest) {
            // Sends the current login field, so an empty field leads to the email dialog in
            // sendForgotPasswordRequest.
            true -> sendForgotPasswordRequest(viewModel.userLogin)
            false -> {}
        }
    }

    override fun onPower(view: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://www.vendor.example")
        }
        startActivity(intent)
    }

    override fun onRegister(view: View) {
        view.hideKeyboard()
        // Nothing happens when no event has been loaded yet.
        viewModel.event.value?.also { event ->
            if (event.config?.externalRegistration == true) event.config?.externalRegistrationUrl?.also {
                Uri.parse(it).openInBrowser(requireContext())
                return
            }

            var url: String? = null
            event.config?.registerUrl?.also {
                // A registerUrl that is already a valid URL is used as is. Otherwise it is
                // appended to webUrl by plain concatenation, with no separator added, and with no
                // webUrl the url stays null.
                if (it.isValidUrl()) {
                    url = it
                } else {
                    event.webUrl?.also { frontUrl ->
                        url = frontUrl + it
                    }
                }
            }

            // With neither URL available, nothing is opened.
            if (!url.isNullOrEmpty()) {
                startActivity(WebRegisterActivity.startIntent(view.context, url!!))
            }
        }
    }

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName
        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog"
        private val TAG_USER_ARGUMENT = "$TAG.user"
        val ARG_EVENT_ID = "$TAG.event.id"

        /**
         * The user key is always written, possibly with a null value; getString then returns null,
         * and onViewCreated skips prefilling.
         */
        fun newInstance(user: String? = null) = LoginFragment().apply {
            arguments = bundleOf(TAG_USER_ARGUMENT to user)
        }
    }
}
