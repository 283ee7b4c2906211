// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.messages.push.PushMessageManager:
// keeps the push token and enabled flag, and shows a Marketing Cloud push through the app's notification builder.
package com.salesforce.marketingcloud.messages.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(
    private val context: Context,
    private val config: MarketingCloudConfig?
) {
    var pushToken: String? = null
        private set

    var isPushEnabled: Boolean = true
        private set

    fun setPushToken(token: String) {
        pushToken = token
    }

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    /** Shows the message as a notification; answers false for pushes that are not Marketing Cloud's. */
    fun handleMessage(remoteMessage: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(remoteMessage)) return false
        if (!isPushEnabled) return true
        val message = NotificationMessage.fromData(remoteMessage.data)
        val builder = config?.notificationCustomizationOptions?.notificationBuilder
            ?.setupNotificationBuilder(context, message)
            ?: return true
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
        manager?.notify(message.id.hashCode(), builder.build())
        return true
    }

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(remoteMessage: RemoteMessage): Boolean =
            remoteMessage.data["_sid"] == "SFMC"
    }
}
