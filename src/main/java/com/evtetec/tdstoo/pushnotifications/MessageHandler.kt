package com.evtetec.tdstoo.pushnotifications

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import notifications.NotificationPayload

/**
 * Keeps the push message being handled, so tracking and the notification read the same payload.
 */
class MessageHandler @Inject constructor() {

    private var remoteMessage: RemoteMessage? = null

    fun setRemoteMessage(remoteMessage: RemoteMessage) {
        this.remoteMessage = remoteMessage
    }

    /** The payload of the message stored last; empty before any message. */
    val payload: NotificationPayload
        get() = NotificationPayload(remoteMessage?.data ?: emptyMap())
}
