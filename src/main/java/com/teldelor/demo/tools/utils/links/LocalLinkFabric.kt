package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.libraries.utils.extension.openInIntent

/**
 * Opens links to the event's own front site inside the app. Each handler opens one kind of page
 * and answers callback(handled, isLocalLink).
 */
abstract class LocalLinkFabric {

    abstract fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit)

    companion object {
        /**
         * /sessions[/id] and /speakers/id open in the app; any other local link answers
         * (false, true), so the caller may open it in the browser.
         */
        fun handleLink(uri: Uri, activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
            val segments = uri.pathSegments
            val handler = when (segments.firstOrNull()) {
                "sessions" -> SessionsHandler(uri)
                "speakers" -> SpeakerHandler(segments.drop(1))
                else -> null
            }
            handler?.action(activity, callback) ?: callback(false, true)
        }

        /**
         * A notification's link: its click is counted under statId, and a link without a host is
         * taken as a path of the event's front site (webUrl). The activity routes links to the
         * front site back through handleLink.
         */
        fun openNotificationLink(activity: Activity, webUrl: String?, link: String, statId: Int?) {
            statId?.let {
                AppDelegate.instance.sendAnalytics(AnalyticAction.Click, AnalyticObjectType.Notification, it.toLong())
            }
            val uri = Uri.parse(link).let {
                if (it.host == null && webUrl != null) Uri.parse(webUrl.trimEnd('/') + "/" + link.trimStart('/')) else it
            }
            openInIntent(uri, activity)
        }
    }
}
