package analytics

import app.analytics.event.ErrorResponse
import campaign.tracking.NullableIdsReceiptTrackingEvent
import notifications.NotificationPayload

/**
 * Reports that a push message was received: Marketing Cloud's receipt event for the payload's
 * delivery and message ids.
 */
class CheckoutAnalyticsEvent(payload: NotificationPayload) :
    ErrorResponse by NullableIdsReceiptTrackingEvent(payload.deliveryId, payload.broadlogId)
