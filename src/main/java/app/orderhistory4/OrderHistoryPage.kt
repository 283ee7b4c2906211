/*
 * Analytics page data for the order history list. Guest-only pages report just the swid, while
 * other pages also carry the summed order value and the order count, both as strings.
 */
package app.orderhistory4

import app.analytics.event.CacheableResponse
import analytics.ProductTracking
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.LegacyOrder
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class OrderHistoryPage(
        private val orders: List<LegacyOrder>,
        private val userProfile: UserProfile,
        private val guestOnly: Boolean
) : CacheableResponse {

    /**
     * Sums amounts as Doubles, so amounts of 10 and 2.5 give "12.5"; an empty list gives "0"
     * rather than "0.0".
     */
    private fun sumOrderTotal(orders: List<LegacyOrder>) = if (orders.isNullOrEmpty()) {
        "0"
    } else {
        orders.sumByDouble { it.totalAmount.amount().toDouble() }.toString()
    }

    private fun countOrders(orders: List<LegacyOrder>) = orders.count().toString()

    override fun getErrorBody(): Optional<String> = Optional.of("account:orderhistory")

    override fun getHeaders(): MutableMap<String, Any> =
        if (guestOnly) {
            mutableMapOf(
                "guest.swid" to ProductTracking.loggedInSwid(userProfile)
            )
        } else {
            mutableMapOf(
                "history.value" to sumOrderTotal(orders),
                "guest.swid" to ProductTracking.loggedInSwid(userProfile),
                "history.quantityoforders" to countOrders(orders)
            )
        }

    override fun getBody(): String {
        return "tools/account/orderhistory"
    }

    override fun getContentType(): Optional<String> {
        return Optional.of("sectionPage")
    }

}
