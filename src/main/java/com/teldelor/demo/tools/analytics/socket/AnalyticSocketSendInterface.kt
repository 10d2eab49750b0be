package com.teldelor.demo.tools.analytics.socket

import kotlinx.coroutines.flow.k0_2

interface AnalyticSocketSendInterface {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun sendAnalyticInfo(message: AnalyticSocketMessage)
    val onAnalyticInfoSuccess: k0_2<String>
    val onSocketChangeConnectState: k0_2<Boolean>
}
