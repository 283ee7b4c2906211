/*
 * Records notification dismissals: each broadcast injects the analytics manager, then wraps the
 * intent's extras bundle in a tracking event and sends it. A null intent, or one without extras,
 * is ignored after injection.
 */
package com.evtetec.tdstoo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import javax.inject.Inject
import campaign.tracking.BundleTrackingEvent

class NotificationDismissedReceiver : BroadcastReceiver() {

    @Inject lateinit var checkoutAnalyticsManager: CheckoutAnalyticsManager

    private fun trackDismissal(intentExtras: Bundle) {
        checkoutAnalyticsManager.track(BundleTrackingEvent(intentExtras))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs on every onReceive, so the field is set before trackDismissal reads it.
        AndroidApplication.applicationComponent.injectNotificationDismissedReceiver(this)
        intent?.let {
            it.extras?.let { extras ->
                trackDismissal(extras)
            }
        }
    }
}
