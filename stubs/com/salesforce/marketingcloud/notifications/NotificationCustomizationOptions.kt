// Stand-in for the Salesforce Marketing Cloud SDK's
// com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions: carries the app's builder.
package com.salesforce.marketingcloud.notifications

class NotificationCustomizationOptions private constructor(
    val notificationBuilder: NotificationManager.NotificationBuilder
) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationManager.NotificationBuilder): NotificationCustomizationOptions =
            NotificationCustomizationOptions(builder)
    }
}
