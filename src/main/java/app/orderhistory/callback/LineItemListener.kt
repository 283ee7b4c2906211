/*
 * Callbacks for an order line: cancel dialog, return and tracking urls, and return type selection.
 */
package app.orderhistory.callback

import app.orderhistory.tracking.TrackOrderEvent

interface LineItemListener {
    fun showCancelOrderDialog()
    fun openReturnUrl(returnReboundURL: String)
    fun openTrackingUrl(trackingURL: String)
    fun onReturnTypeSelected(orderCreationDate: String, type: TrackOrderEvent.TrackOrderType)
}
