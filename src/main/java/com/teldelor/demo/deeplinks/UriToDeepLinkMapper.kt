/*
 * Maps a link intent to a DeepLinkHelper result by URI scheme and path, and returns null for
 * anything it does not handle.
 */
package com.teldelor.demo.deeplinks

import android.content.Intent
import android.net.Uri

import java.util.Locale

class UriToDeepLinkMapper(
    private val intentHelper: DeepLinkHelper,
) {

    fun dispatchDeepLinkIntent(intent: Intent): DeepLinkParent? {

        val data = intent.data ?: return null

        // The scheme is lowercased so HTTPS or Http links still match; paths are compared
        // case-sensitively.
        val scheme = data.scheme?.lowercase(Locale.ENGLISH)
        val host = data.host?.lowercase(Locale.ENGLISH)

        when (scheme) {
            "http", "https" -> return mapWebLink(data)
        }
        return null
    }

    private fun mapWebLink(uri: Uri): DeepLinkParent? {

        // Four paths must match exactly, with /index/go and /index/qr sharing indexQR. Other paths
        // fall back to substring checks, with invite tested before hybrid: /a/events/invite/42
        // goes to sessionInvite.
        return when(uri.path) {
            "/oauth/activate" -> intentHelper.activate(uri)
            "/goto" -> intentHelper.goto(uri)
            "/index/go" -> intentHelper.indexQR(uri)
            "/index/qr" -> intentHelper.indexQR(uri)
            else -> {
                if(uri.path == null) {
                    return null
                }
                if (uri.path!!.contains("/events/invite")) {
                    return intentHelper.sessionInvite(uri)

                } else if (uri.path!!.contains("/events/hybrid")) {
                    return intentHelper.sessionHybrid(uri)
                } else {
                    return null
                }
            }
        }
    }

    companion object {
        private const val TAG = "UriToDeepLinkMapper"
    }

}
