// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.notifications.NotificationManager:
// the default notification builder; open tracking is off, so intents pass through unchanged.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

object NotificationManager {

    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    /**
     * This builder sets no content intent, unlike the SDK's default builder, which adds one that
     * opens the app.
     */
    @JvmStatic
    fun getDefaultNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
        channelId: String,
        smallIconResId: Int
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIconResId)
            .setContentTitle(notificationMessage.title)
            .setContentText(notificationMessage.alert)
            .setAutoCancel(true)

    @JvmStatic
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: PendingIntent,
        notificationMessage: NotificationMessage,
        autoCancel: Boolean
    ): PendingIntent = pendingIntent
}
