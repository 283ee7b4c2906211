/*
 * Describes the shipping step: idle, an address with its chosen shipping method and checkout
 * flags, or an address hit by a product or international shipping restriction.
 */
package app.checkout.state

import app.checkout.ShippingMethod
import com.evtetec.tdstoo.domain.model.IAddress

sealed class ShippingState {
    object Idle : ShippingState()

    /**
     * shippingMethod is a var, so changing it changes this instance's equals and hashCode in
     * place.
     */
    data class ShippingDetails(
        val address: IAddress,
        var shippingMethod: ShippingMethod,
        val isPaymentRequired: Boolean,
        val isContactInfoComplete: Boolean,
    ) : ShippingState()

    data class ErrorProductShippingRestriction(
        val address: IAddress,
    ) : ShippingState()

    data class ErrorInternationalShippingRestriction(
        val address: IAddress,
    ) : ShippingState()
}
