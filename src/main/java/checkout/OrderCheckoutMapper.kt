package checkout

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

/** OrderCheckout from existing data models */
class OrderCheckoutMapper : CategoryMapper<OrderCheckoutMapper.OrderData, OrderCheckout> {
    companion object

    /**
     * Set by toOrderCheckout. Calling the resolve helpers before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderData: OrderData

    /** Marketing opt-in code for guests: "Y"/"N" with a US billing address, else "C" */
    private fun resolveMarketingCode(billingIsUS: Boolean) =
        when (billingIsUS) {
            // Examples: a guest with a US billing address who opted in gives "Y", one who did not
            // gives "N", and a guest billing in CA gives "C".
            true -> if (orderData.marketingOptInSelected) "Y" else "N"
            false -> "C"
        }

    /** Billing code from the guest state and the billing country */
    private fun resolveBillingCode(): String {
        // A missing billing address or country counts as not US.
        val billingIsUS = "US" == orderData.basket.billingAddress?.country
        return when (orderData.isGuest) {
            true -> resolveMarketingCode(billingIsUS)
            false -> "R" //No marketing opt-in for registered users
        }
    }

    /** "NONE" when no payment is required, else null */
    private fun resolveTaxExemptCode(): String? =
        if (!orderData.isPaymentRequired) "NONE" else null

    fun toOrderCheckout(orderData: OrderData): OrderCheckout {
        // Must be assigned first, because the resolve helpers read this field rather than a
        // parameter.
        this.orderData = orderData
        val taxCode = resolveTaxExemptCode()
        // Null if any link in the chain is null.
        val apiKey = orderData.appSession?.paymentData?.config?.session
        val billingCode = resolveBillingCode()
        return OrderCheckout(taxCode, apiKey, billingCode)
    }

    override fun apply(input: OrderData): OrderCheckout = toOrderCheckout(input)

    data class OrderData(
        val isPaymentRequired: Boolean,
        val appSession:APPSession?,
        val basket: OcapiBasket,
        val isGuest: Boolean,
        val marketingOptInSelected: Boolean)
}
