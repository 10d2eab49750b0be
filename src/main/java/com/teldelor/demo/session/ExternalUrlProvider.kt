/*
 * Builds an image endpoint prefix from the current event's API URL, or the bare path when none.
 */
package com.teldelor.demo.session

import com.teldelor.demo.app.AppDelegate

internal object ExternalUrlProvider : () -> String {
    override fun invoke(): String {
        val apiUrl = AppDelegate.instance.event?.apiUrl.orEmpty()
        return "$apiUrl/app/image/?"
    }
}
