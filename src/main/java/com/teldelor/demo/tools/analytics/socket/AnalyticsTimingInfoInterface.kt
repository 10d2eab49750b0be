/*
 * Requires implementers to supply a name string for timing analytics.
 */
package com.teldelor.demo.tools.analytics.socket

interface AnalyticsTimingInfoInterface {
    val timingAnalyticName: String
}
