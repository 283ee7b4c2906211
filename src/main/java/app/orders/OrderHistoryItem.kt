/*
 * Adapts an order summary and an optional placed date to header data: the title is the order
 * number after '#', and the subtitle and content description both read "Placed on" plus the
 * formatted date, or are empty without a date.
 */
package app.orders

import app.extensions.formatDate
import orderhistory.OrderHistoryDetailHeaderData
import app.orders2.OrderSummaryModel
import java.util.Date

class OrderHistoryItem(
    private val orderHistoryDetails: OrderSummaryModel,
    private val placedDate: Date?
) : OrderHistoryDetailHeaderData {

    override val title: String get() = "#${orderHistoryDetails.getOrderNumber()}"

    override val subTitle: String
        get() = placedDate?.let { "Placed on ${it.formatDate("MMMM d, yyyy 'at' hh:mma")}" }.orEmpty()

    override val contentDescription: String
        get() = placedDate?.let { "Placed on ${it.formatDate("MMMM d, yyyy 'at' hh:mma")}" }.orEmpty()
}
