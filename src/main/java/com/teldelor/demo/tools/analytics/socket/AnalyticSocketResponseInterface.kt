/*
 * Lets an object be handed the socket sender; the argument may be null.
 */
package com.teldelor.demo.tools.analytics.socket

interface AnalyticSocketResponseInterface {
    fun setSocketService(service: AnalyticSocketSendInterface?)
}
