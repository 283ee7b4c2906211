package app.orders2

/**
 * The totals side of an order as the order detail summary shows it (OrderSummaryModel).
 */
interface OrderSummary {
    /** The grand total, formatted as a price when [formatted] is true, else the raw value. */
    fun getFormattedGrandTotal(formatted: Boolean): String

    companion object {
        /** The grand total formatted as a price. */
        fun formattedGrandTotal(orderSummary: OrderSummary): String =
            orderSummary.getFormattedGrandTotal(true)
    }
}
