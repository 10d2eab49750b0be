package com.teldelor.demo.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The messaging service: hands push messages and new push tokens to FCMHandler.
 */
class FCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        FCMHandler.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        FCMHandler.onMessageReceived(this, message.data)
    }
}
