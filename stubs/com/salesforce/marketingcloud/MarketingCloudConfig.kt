// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.MarketingCloudConfig:
// holds the settings the app passes; only the notification customisation is acted on.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId: String? = builder.applicationId
    val accessToken: String? = builder.accessToken
    val mid: String? = builder.mid
    val marketingCloudServerUrl: String? = builder.marketingCloudServerUrl
    val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    val inboxEnabled: Boolean = builder.inboxEnabled
    val piAnalyticsEnabled: Boolean = builder.piAnalyticsEnabled
    val geofencingEnabled: Boolean = builder.geofencingEnabled
    val analyticsEnabled: Boolean = builder.analyticsEnabled
    val notificationCustomizationOptions: NotificationCustomizationOptions? = builder.notificationCustomizationOptions

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var mid: String? = null
        internal var marketingCloudServerUrl: String? = null
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var inboxEnabled = false
        internal var piAnalyticsEnabled = false
        internal var geofencingEnabled = false
        internal var analyticsEnabled = false
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String?) = apply { applicationId = value }
        fun setAccessToken(value: String?) = apply { accessToken = value }
        fun setMid(value: String?) = apply { mid = value }
        fun setMarketingCloudServerUrl(value: String?) = apply { marketingCloudServerUrl = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setPiAnalyticsEnabled(value: Boolean) = apply { piAnalyticsEnabled = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) =
            apply { notificationCustomizationOptions = value }

        /**
         * Builds without checking any setting and ignores the context, while the SDK's build
         * rejects a config that lacks its required settings, such as the application id or access
         * token.
         */
        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
