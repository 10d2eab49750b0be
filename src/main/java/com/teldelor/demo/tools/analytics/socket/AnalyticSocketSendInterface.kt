/*
 * Contract for the socket sender: a suspending send of one message, and shared flows reporting
 * successes as strings and connection-state changes as booleans.
 */
package com.teldelor.demo.tools.analytics.socket

import kotlinx.coroutines.flow.SharedFlow

interface AnalyticSocketSendInterface {
    suspend fun sendAnalyticInfo(message: AnalyticSocketMessage)
    val onAnalyticInfoSuccess: SharedFlow<String>
    val onSocketChangeConnectState: SharedFlow<Boolean>
}
