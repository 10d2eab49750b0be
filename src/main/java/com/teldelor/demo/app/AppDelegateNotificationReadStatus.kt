/*
 * Reports a notification as read to the server and, only when the server call succeeds, marks it
 * read in the local database.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun AppDelegate.updateNotificationReadStatus(uuid: String) {

    // A new repository is built on each call from the authorized Retrofit client, rather than
    // using the delegate's requestRepository.
    val requestRepository = ApiServiceRepository(
        ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
    )

    val response = requestRepository.notificationReaded(uuid)

    when (response.status) {
        Resource.Status.Success -> {

            dbRepository?.updateNotificationRead(uuid)

        }
        // on failure the local notification stays unread
        is Resource.Status.Error -> {}
        else -> {}
    }

}
