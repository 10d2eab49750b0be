/*
 * Stores the received IP info on the delegate, replacing any previous value.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.analytics.network.IpInfoEntity

private class StoreIpInfo(private val appDelegate: AppDelegate) : suspend (IpInfoEntity) -> Unit {
    override suspend fun invoke(info: IpInfoEntity) {
        appDelegate.ipInfo = info
    }
}
