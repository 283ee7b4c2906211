/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is stored in
 * a field, its type and reference data values are sent to the analytics manager as a delivery
 * tracking event, and then the message is handed to SFMCManager. New non-empty tokens go to the
 * same manager. Dependencies are injected in onCreate before the superclass setup runs.
 */
package com.evtetec.tdstoo.pushnotifications

import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.pushnotifications.SFMCManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import campaign.tracking.DeliveryTrackingEvent

@Instrumented
class DisneyStoreMessagingService : FirebaseMessagingService() {

    /**
     * Set at the start of each onMessageReceived; the messageType and messageRef getters read it,
     * so using them before a message has arrived makes the lateinit access throw.
     */
    private lateinit var remoteMessage: RemoteMessage

    @Inject
    lateinit var checkoutAnalyticsManager: CheckoutAnalyticsManager

    /**
     * A missing key in the data map gives an empty string rather than null, so the tracking event
     * gets two non-null values.
     */
    private val messageType: String
        get() = remoteMessage.data[MESSAGE_TYPE] ?: ""

    private val messageRef: String
        get() = remoteMessage.data[MESSAGE_REF] ?: ""

    private fun trackNotification() {
        checkoutAnalyticsManager.track(DeliveryTrackingEvent(messageType, messageRef))
    }

    override fun onCreate() {
        // Injection comes first so checkoutAnalyticsManager is set before any callback can use it.
        AndroidApplication.applicationComponent.injectMessagingService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Must be assigned before trackNotification, whose getters read this field.
        this.remoteMessage = remoteMessage
        trackNotification()
        SFMCManager.handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        LogInstrumentation.d(TAG, "onNewToken")
        // Empty tokens are logged but not passed on.
        if (token.isNotEmpty()) {
            SFMCManager.setPushToken(token)
        }
    }

    companion object {
        private const val TAG = "DisneyStoreMessagingService"
        private const val MESSAGE_TYPE = "_m"
        private const val MESSAGE_REF = "_r"
    }
}
