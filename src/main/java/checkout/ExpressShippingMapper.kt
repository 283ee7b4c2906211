/*
 * Builds ShippingDetails for express checkout from the basket's shipping info: the basket's
 * shipping method and shipping total become one preselected ShippingMethod, the shipping address
 * must be present, and contact completeness is checked by reusing ContactInfoMapper.
 */
package checkout

import app.checkout.ShippingMethod
import app.checkout.state.ShippingState
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShippingMethod
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import app.functional.CategoryMapper as ResultMapper

class ExpressShippingMapper : ResultMapper<ExpressCheckoutData, ShippingState.ShippingDetails> {
    private fun toShippingOption(method: OcapiShippingMethod, shippingPrice: Price) =
        with(method) {
            // The method's own price goes to price, while the basket's shipping total goes to
            // shippingTotal.
            ShippingMethod(
                id = id,
                isSelected = true, //Express always selected
                name = name,
                price = price,
                estimatedArrivalTime = estimatedArrivalTime,
                shippingTotal = shippingPrice
            )
        }

    /**
     * True only when first name, last name, email and phone are all non-empty; the country code is
     * not checked.
     */
    private fun isContactComplete(data: ExpressCheckoutData) =
        with(ContactInfoMapper().toContactInfo(data)) {
            firstName.isNotEmpty()
            && lastName.isNotEmpty()
            && email.isNotEmpty()
            && phone.isNotEmpty()
        }

    fun toExpressShipping(expressCheckoutData: ExpressCheckoutData): ShippingState.ShippingDetails {
        val basket = expressCheckoutData.basket
        val basketAddress = basket.shippingInfo.shippingAddress
            val shipMethod = basket.shippingInfo.shippingMethod
            val shipPrice = basket.shippingInfo.getShippingTotal()

        val method = toShippingOption(shipMethod, shipPrice)
        val contactInfoComplete = isContactComplete(expressCheckoutData)
        // Throws NullPointerException when the basket has no shipping address; the method and the
        // contact check have already been built by then, but nothing is returned.
        val address = basketAddress!!
        return ShippingState.ShippingDetails(
            address = address,
            shippingMethod = method,
            isPaymentRequired = expressCheckoutData.isPaymentRequired,
            isContactInfoComplete = contactInfoComplete
        )
    }

    override fun apply(input: ExpressCheckoutData): ShippingState.ShippingDetails = toExpressShipping(input)
}
