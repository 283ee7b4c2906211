/*
 * Sealed set of basket outcomes: NoAddress carries no data, while Success and the two
 * shipping-restriction errors each carry the basket and a payment-required flag.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

sealed class BasketState {
    object NoAddress : BasketState()

    data class Success(
        val basket: OcapiBasket,
        val paymentRequired: Boolean
    ) : BasketState()

    data class ErrorProductShippingRestriction(
        val basket: OcapiBasket,
        val paymentRequired: Boolean
    ) : BasketState()

    data class ErrorInternationalShippingRestriction(
        val basket: OcapiBasket,
        val paymentRequired: Boolean
    ) : BasketState()
}
