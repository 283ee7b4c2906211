/*
 * Sends push notification events to Adobe. Payloads that carry the `_xdm` or `adb_title` key count
 * as AJO, and those events go to `Messaging.handleNotificationResponse`. All other payloads go
 * through the private `trackMessageImpression`. That method finds the delivery and broadlog ids,
 * records an analytics action, and, when the sending system is ACC, also reports clicks and
 * impressions to `CampaignClassic`. `addPushTrackingDetails` writes the payload into the intent's
 * extras so that `trackNotificationDismiss` can later read it back with `bundleToMap`.
 */
package com.evtetec.wdpro.commons.adobe

import android.content.Intent
import android.os.Bundle
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Messaging
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.dlog.DLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class helper to proxy Adobe tracking for notification events
 */
@Singleton
class AdobeNotificationTrackingHelper @Inject constructor(
        val analyticsHelper: AnalyticsHelper) {

    /**
     * Extra key whose value `handleLocalPushTracking` casts directly to a string map.
     */
    private val NOTIFICATION_USER_INFO = "NOTIFICATION_USER_INFO"
    /**
     * The `_dId` and `_mId` keys are looked up first; the `deliveryId` and `broadlogId` keys below
     * are used only when these are absent.
     */
    private val KEY_DELIVERY_ID = "_dId"
    private val KEY_BROAD_LOG_ID = "_mId"
    private val KEY_LOCAL_DELIVERY_ID = "deliveryId"
    private val KEY_LOCAL_BROAD_LOG_ID = "broadlogId"
    private val KEY_SENDING_SYSTEM = "sendingSystem"
    /**
     * Only an exact "ACC" `sendingSystem` selects ACC tracking; any other value, or none, is
     * treated as ACS.
     */
    private val SENDING_SYSTEM_ACC = "ACC"
    private val ACTION_TRACKING_ACS = "tracking"
    private val ACTION_TRACKING_ACC = "trackingACC"
    private val KEY_AJO_XDM = "_xdm"
    private val KEY_AJO_TITLE = "adb_title"

    // notification events to track
    private val ACTION_CLICKED = "2"
    /**
     * These codes are sent as both `action` and `actionType`, and they decide which
     * `CampaignClassic` call is made.
     */
    private val ACTION_OPENED = "1"
    private val ACTION_IMPRESSION = "7"

    // notification events to track
    private val ACTION_DISMISS = "Dismiss"

    /**
     * Turns each bundle value into its `toString()` form, keeping null values as null, then hands
     * the result to the map overload.
     */
    private fun trackMessageImpression(data: Bundle, trackValue: String?) {
        val map = mutableMapOf<String, String?>()
        data.keySet()?.forEach {
            map[it] = data[it]?.toString()
        }
        trackMessageImpression(map, trackValue)
    }

    /**
     * Track all messages.
     *
     * @param data The data map.
     * @param trackValue The trackValue [ACTION_OPENED, ACTION_CLICKED, ACTION_IMPRESSION, or ACTION_DISMISS].
     */
    private fun trackMessageImpression(data: Map<String, String?>?, trackValue: String?) {
        // A null or empty payload records nothing.
        if (!data.isNullOrEmpty()) {
            var deliveryId = data[KEY_DELIVERY_ID]
            if (deliveryId == null) {
                deliveryId = data[KEY_LOCAL_DELIVERY_ID]
            }
            var broadLogId = data[KEY_BROAD_LOG_ID]
            if (broadLogId == null) {
                broadLogId = data[KEY_LOCAL_BROAD_LOG_ID]
            }
            val sendingSystem = data[KEY_SENDING_SYSTEM]
            val isACC = sendingSystem != null && sendingSystem == SENDING_SYSTEM_ACC
            val params = mutableMapOf<String, String?>()

            // Both ids are required; if either is missing, nothing is sent to analytics or
            // `CampaignClassic` and nothing is logged.
            if (deliveryId != null && broadLogId != null) {
                params["deliveryId"] = deliveryId
                // For ACC the broadlog id goes out in hex form, so "255" is sent as "ff".
                params["broadlogId"] = getBroadlogId(sendingSystem, broadLogId)
                params["sendingSystem"] = sendingSystem
                params["action"] = trackValue
                params["actionType"] = trackValue

                // Track the notification event in analytics
                analyticsHelper.trackAction(
                    if (isACC) {
                        ACTION_TRACKING_ACC
                    } else {
                        ACTION_TRACKING_ACS
                    },
                    params
                )

                if (isACC) {
                    // Send tracking to ACC
                    params[KEY_DELIVERY_ID] = deliveryId
                    params[KEY_BROAD_LOG_ID] = broadLogId
                    // Only clicks and impressions reach CampaignClassic; ACTION_OPENED and
                    // ACTION_DISMISS are recorded in analytics only.
                    if (trackValue == ACTION_CLICKED) {
                        CampaignClassic.trackNotificationClick(params)
                    } else if (trackValue == ACTION_IMPRESSION) {
                        CampaignClassic.trackNotificationReceive(params)
                    }
                    DLog.d("ACC", "Notification tracked to ACC. Event: $trackValue")
                } else {
                    DLog.d("ACC", "Notification tracked to ACS. Event: $trackValue")
                }
            }
        }
    }

    /**
     * If the sending system is ACC, then we need to translate the id
     */
    private fun getBroadlogId(sendingSystem: String?, broadLogId: String): String {
        // Decimal text becomes lowercase hex. Text that is not a number, or that falls outside the
        // `Int` range, throws `NumberFormatException` and is returned unchanged. A negative value
        // such as "-1" becomes "ffffffff".
        return try {
            if (SENDING_SYSTEM_ACC == sendingSystem) {
                Integer.toHexString(Integer.parseInt(broadLogId))
            } else broadLogId
        } catch (e: NumberFormatException) {
            broadLogId
        }
    }

    /**
     * Add Adobe's Push tracking details to notification intent. Whis intent will be used form [trackNotificationDismiss].
     */
    fun addPushTrackingDetails(
        intent: Intent?,
        messageId: String?,
        data: Map<String, String?>?
    ): Intent? {
        // A null intent is returned as null. Otherwise every payload entry becomes a string extra.
        // `Messaging` is called only when both `messageId` and `data` are non-null.
        val bundle = Bundle()
        intent?.let {
            data?.forEach { entry -> bundle.putString(entry.key, entry.value) }
            it.putExtras(bundle)
            if (data != null) {
                messageId?.let { Messaging.addPushTrackingDetails(intent, it, data) }
            }
        }
        return intent
    }

    /**
     * Convert bundle to map object
     */
    fun Bundle?.bundleToMap(): Map<String, String?> {
        // A missing bundle gives an empty map, so callers check for AJO keys without a null check.
        if (this == null) {
            return emptyMap()
        }
        val keys = keySet()
        val map = mutableMapOf<String, String?>()
        for (key in keys) {
            map[key] = this[key]?.toString()
        }
        return map
    }

    fun handleLocalPushTracking(intent: Intent) {
        intent.extras?.get(NOTIFICATION_USER_INFO)?.let {
            val map = it as Map<String, String?>
            // track message impression and open.
            trackMessageImpression(map, ACTION_CLICKED)
            trackMessageImpression(map, ACTION_OPENED)
        }
    }

    fun isAJONotification(data: Map<String, String?>?): Boolean {
        // The payload counts as AJO if it has either key; a null map is never AJO.
        val result = (data?.containsKey(KEY_AJO_XDM) == true || data?.containsKey(KEY_AJO_TITLE) == true)
        DLog.d("AdobeExperienceSDK: Notification isAJO")
        return result
    }

    fun trackNotificationDismiss(intent: Intent?) {
        if (intent == null) return
        // Reads back the extras that `addPushTrackingDetails` stored on the dismiss intent.
        val map = intent.extras.bundleToMap()
        if (isAJONotification(map)) {
            Messaging.handleNotificationResponse(intent, false, ACTION_DISMISS)
        } else {
            trackMessageImpression(map, ACTION_DISMISS)
        }
    }

    fun trackNotificationImpression(data: Map<String, String?>) {
        DLog.d("AdobeExperienceSDK: trackNotificationImpression! isAJO: ${isAJONotification(data)}")
        // AJO impressions are not tracked here.
        if (!isAJONotification(data)) {
            trackMessageImpression(data, ACTION_IMPRESSION)
        }
    }

    fun trackNotificationOpen(data: Map<String, String?>?, intent: Intent) {
        DLog.d("AdobeExperienceSDK: trackNotificationOpen! isAJO: ${isAJONotification(data)}")
        // A null payload is still logged above, but nothing is tracked.
        data ?: return
        if (isAJONotification(data)) {
            Messaging.handleNotificationResponse(intent, true, null)
        } else {
            trackMessageImpression(data, ACTION_CLICKED)
            trackMessageImpression(data, ACTION_OPENED)
        }
    }
}
