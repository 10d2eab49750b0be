/*
 * Forwards an exhibitor's lead capture request to the delegate's repository.
 */
package com.teldelor.demo.app

import com.teldelor.libraries.utils.networking.Resource

internal suspend fun AppDelegate.requestLeadCapture(exhibitorId: Long): Resource<Boolean> =
    requestRepository.leadCapture(exhibitorId)
