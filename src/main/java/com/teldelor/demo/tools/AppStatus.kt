/*
 * Counts the device as online whenever the connectivity service reports an active network, without
 * checking that this network reaches the internet.
 */
package com.teldelor.demo.tools

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network to sync over.
 */
class AppStatus private constructor(private val context: Context) {

    companion object {
        /**
         * Returns a new wrapper over the application context on every call.
         */
        fun getInstance(context: Context) = AppStatus(context.applicationContext)
    }

    fun isOnline(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetwork != null
    }
}
