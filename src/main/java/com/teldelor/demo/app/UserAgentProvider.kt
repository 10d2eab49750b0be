/*
 * Returns a fixed user-agent string that ends with the device's Android release.
 */
package com.teldelor.demo.app

import android.os.Build

private object UserAgentProvider : () -> String {
    override fun invoke(): String {
        return "EP/1.3.3.0 (com.example.eventapp; build:17; Android ${Build.VERSION.RELEASE})"
    }
}
