/*
 * Bundles the data for placing an order: the payment-required flag, price, payment-type validation
 * request and checkout. Only orderCheckout must be given; the others default to false, an
 * InvalidPrice and a request built with no arguments.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price

data class PurchaseOrderData(
    val isPaymentRequired:Boolean = false,
    val currentPrice: Price = InvalidPrice(),
    val validatePaymentTypeRequest: ValidatePaymentTypeRequest = ValidatePaymentTypeRequest(),
    val orderCheckout: OrderCheckout
) {

    /**
     * Folds the four fields in declaration order, multiplying the running result by 31 before
     * adding each one, over the same fields the generated equals compares.
     */
    override fun hashCode(): Int {
        var result = isPaymentRequired.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + validatePaymentTypeRequest.hashCode()
        result = 31 * result + orderCheckout.hashCode()
        return result
    }

}
