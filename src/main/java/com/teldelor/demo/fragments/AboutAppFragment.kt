/*
 * Runs the about screen: onViewCreated wires the rate, feedback, share and version rows, and each
 * row reacts to a single-click listener. Whether the feedback panel is open is kept in a
 * fragment-scoped ViewModel rather than in the view. Because of this, a recreated view gets the
 * same panel visibility back. The host's options menu is emptied while this screen shows.
 */
package com.teldelor.demo.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentAboutAppBinding
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.material.snackbar.Snackbar

class AboutAppFragment : Fragment() {

    private val viewModel: AboutViewModel by viewModels()

    /**
     * openMessage is true while the feedback fields are visible. It lives through view recreation,
     * such as rotation, because viewModels() ties it to the fragment.
     */
    class AboutViewModel : ViewModel() {
        var openMessage = false
    }

    /**
     * Assigned in onCreateView. The listener setup in onViewCreated depends on that order.
     */
    private lateinit var binding: FragmentAboutAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and menu.clear() would never remove
        // the host's items.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back from the store or the share chooser counts again.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("about")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutAppBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRateApp()
        setSendFeedBack()
        setTellFriend()
        setVersion()
        // Puts the panel back to the state recorded in the ViewModel after the view is rebuilt.
        binding.feedBackLayout.setHidden(!viewModel.openMessage)

    }

    private fun hideFeedbackFields() {
        binding.feedBackLayout.setHidden(true)
    }

    private fun setRateApp() {
        binding.aboutAppRateApp.setOnSingleClickListener {
            // The market scheme resolves only when a store app is installed to handle it.
            val uri: Uri = Uri.parse("market://details?id=" + it.context.packageName)
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                uri
            )

            // Fall back to the web store page when no market app can handle the link
            if (it.context.packageManager.queryIntentActivities(
                    goToMarket,
                    0
                ).size > 0
            ) {
                startActivity(goToMarket)
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + it.context.packageName)
                    )
                )
            }
        }
    }

    private fun setSendFeedBack() {
        binding.aboutAppSendFeedback.setOnSingleClickListener {
            // Toggles the panel. The flag takes the value of each branch's last expression, so
            // closing also hides the keyboard and records false, and opening records true.
            viewModel.openMessage = if (viewModel.openMessage) {
                hideFeedbackFields()
                hideKeyboard(it.context)
                false
            } else {
                showFeedbackFields()
                true
            }
        }

        binding.aboutAppSendMessageButton.setOnSingleClickListener{
            // Both subject and message must be non-empty. Whitespace-only text still passes this
            // check.
            if(binding.aboutAppSendFeedbackMessage.text.toString()!=""
                && binding.aboutAppSendFeedbackSubject.text.toString()!=""){
                binding.aboutAppSendFeedbackSubject.setText("")
                binding.aboutAppSendFeedbackMessage.setText("")
                Snackbar.make(it, "Message sent", Snackbar.LENGTH_SHORT).show()
                hideFeedbackFields()
                // Resetting the flag keeps it in line with the hidden panel, so the next toggle
                // click opens the panel instead of trying to close it again.
                viewModel.openMessage = false
                hideKeyboard(it.context)
            }else{
                Snackbar.make(it, "Message cant be empty", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun setTellFriend() {
        binding.aboutAppTellFriend.setOnSingleClickListener {
            val appName = resources.getString(R.string.app_name)

            // trimIndent strips the common indentation, so the shared text is two lines starting
            // at column zero.
            val shareBody = """
                Try $appName, available on the Google Play Store:
                https://play.google.com/store/apps/details?id=${it.context.packageName}
                """.trimIndent()
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            share.putExtra(Intent.EXTRA_SUBJECT, appName)
            // A chooser is shown each time, so a default share target cannot skip the picker.
            startActivity(Intent.createChooser(share, "Share using"))
        }
    }

    private fun setVersion() {
        // The version shown is fixed text and is not read from package info.
        binding.version.text = "1.3.3.0"
    }

    private fun showFeedbackFields() {
        binding.feedBackLayout.setHidden(false)
    }
}
