/*
 * Entry activity for incoming links: it maps the intent to a link object and stores it on
 * AppDelegate. It then either restarts the app at LaunchActivity or, for links it does not handle,
 * hands the URI back to the system. It calls finish() in both branches, so its layout shows only
 * briefly.
 */
package com.teldelor.demo.deeplinks

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LinkDispatchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        FirebaseCrashlytics.getInstance().log("LinkDispatchActivity: onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_dispatch)
        val mapper = UriToDeepLinkMapper(DeepLinkHelper)
        mapper.dispatchDeepLinkIntent(intent).apply {
            // Activations are stored as the activation action, and a reset is turned into a
            // DeepLinkActivation from its eventId, token, userId, activationInfo and userLogin.
            // Anything else, null included, is stored as deepLink.
            if (this is DeepLinkActivation) {
                AppDelegate.instance.activationAction = this
            } else if (this is DeepLinkReset) {
                AppDelegate.instance.activationAction = DeepLinkActivation(
                    this.eventId,
                    this.token,
                    this.userId,
                    this.activationInfo,
                    this.userLogin
                )
            } else {
                AppDelegate.instance.deepLink = this
            }
            if (this == null) {
                // Not a handled link: temporarily disable this activity so the system can pick another handler
                val pm = packageManager
                val component = ComponentName(this@LinkDispatchActivity, LinkDispatchActivity::class.java)
                // While disabled, this activity drops out of intent resolution, so the ACTION_VIEW
                // below goes to another handler for the same URI; DONT_KILL_APP keeps the process
                // alive.
                pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = this@LinkDispatchActivity.intent.data
                startActivity(intent)
                // Re-enables the component 2000 ms later on the main looper; this still runs after
                // finish() because the process stays alive.
                Handler(Looper.getMainLooper()).postDelayed({
                    pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                }, 2000)
            } else {
                val launchIntent = Intent(this@LinkDispatchActivity, LaunchActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards the existing task, so LaunchActivity becomes
                // its new root.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // A negative request code means no result is delivered, so this acts like
                // startActivity.
                startActivityForResult(launchIntent, -1, null)
            }
            finish()
        }
    }

    companion object {
        private const val TAG = "LinkDispatchActivity"
    }
}
