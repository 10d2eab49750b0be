package com.teldelor.demo.tools

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection, asked before a synchronisation starts.
 */
class AppStatus private constructor(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    companion object {
        @Volatile
        private var instance: AppStatus? = null

        @JvmStatic
        fun getInstance(context: Context): AppStatus = instance ?: synchronized(this) {
            instance ?: AppStatus(context.applicationContext).also { instance = it }
        }
    }
}
