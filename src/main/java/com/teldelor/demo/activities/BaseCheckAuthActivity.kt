/*
 * Keeps an activity ready to close itself on app-wide finish signals, and routes VIEW intents
 * aimed at the app's local host to in-app link handling. onCreate starts the application
 * delegate's preparation and, while the activity is started, collects two AppDelegate flows into
 * handlers that subclasses can override. onStart and onStop add and remove the activity from
 * AppDelegate's synchro set, so it is a member only between those calls. startActivity sends
 * matching links to LocalLinkFabric and falls back to the normal start, or to an alert dialog.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.utils.links.LocalLinkFabric
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("Registered")
open class BaseCheckAuthActivity : BaseLocaleActivity() {
    companion object {
        private const val TAG_DIALOG_FRAGMENT = "logout dialog fragment"
        private val TAG = BaseCheckAuthActivity::class.java.simpleName
        private val TAG_ALERT_DIALOG_FRAGMENT = "$TAG,alert.dialog"
        /**
         * Two state sets, disabled first and then enabled, in the shape of a ColorStateList states
         * array.
         */
        val enableStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
        )
    }

    /**
     * Lazy, so it resolves to the runtime subclass name, which prefixes crash and error log lines.
     */
    protected val logTag: String by lazy { this::class.java.simpleName }

    private val firebase = FirebaseCrashlytics.getInstance()

    private var toolbarBase: Toolbar? = null

    /**
     * Any action other than None finishes this activity, and subclasses may narrow this.
     */
    protected open fun handleStackFinishAction(action: FinishStackActivityAction) {
        if (action != FinishStackActivityAction.None)
            finish()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            EPApplication.epApp.prepareAppDelegate()
        }
        lifecycleScope.launch {
            // Both collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.instance.finishActivitiesState
                    .onEach { fin ->
                        firebase.log("$logTag finishObserver($fin)-> lifecycle.currentState: ${lifecycle.currentState}")
                        onFinishByState(fin)
                    }.launchIn(this)

                AppDelegate.instance.finishStackActivitiesAction
                    .onEach {
                        handleStackFinishAction(it)
                    }.launchIn(this)
            }
        }
    }

    protected fun onFailHandleLink(intent: Intent) {
        AlertDialogFragment.newInstance(
            this,
            R.string.title_alert_link_handle,
            null,
            getString(R.string.message_alert_link_handle),
            R.string.ok, null, false
        ).show(supportFragmentManager, TAG_ALERT_DIALOG_FRAGMENT)
    }

    /**
     * A non-None state sets RESULT_CANCELED before finishing, so a caller waiting for a result
     * gets a cancel.
     */
    open fun onFinishByState(state: FinishActivitiesState) {
        if (state != FinishActivitiesState.None) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        AppDelegate.instance.addActivityToSynchroSet(this)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        AppDelegate.instance.removeActivityFromSynchroSet(this)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // VIEW intents pointing at the local host are routed through LocalLinkFabric
        val uri = if ((intent?.getBooleanExtra("external.browser", false)
                ?: false) || (intent?.getBooleanExtra(
                CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS,
                false
            ) ?: false) || intent?.action != Intent.ACTION_VIEW
        ) {
            null
        } else {
            intent?.data?.toString()?.toUri()?.takeIf { uri ->
                uri.host?.lowercase() == AppDelegate.instance.hostForHandleLocal
            }
        }
        if (uri != null) {
            firebase.log("$logTag: handle uri: $uri")

            // Nothing more happens here when LocalLinkFabric reports itself initialized. If it is
            // not initialized, a local link with enableLocalLinkInBrowser on opens through the
            // normal start, and every other case shows the link alert.
            LocalLinkFabric.handleLink(uri, this) { isInitialized, isLocalLink ->
                if (!isInitialized) {
                    if (isLocalLink && AppDelegate.instance.commonSettings.enableLocalLinkInBrowser) {
                        runCatching {
                            super.startActivity(intent, options)
                        }.onFailure {
                            it.extendedLog(logTag)
                        }
                    } else {
                        onFailHandleLink(intent!!)
                    }
                }
            }

            // Returning here keeps a matched link from also reaching the default start below.
            return
        }

        // Start failures, such as having no activity to handle the intent, are logged instead of
        // propagating.
        runCatching {
            super.startActivity(intent, options)
        }.onFailure {
            it.extendedLog(logTag)
        }
    }
}
