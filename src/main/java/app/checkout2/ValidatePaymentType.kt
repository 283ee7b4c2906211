/*
 * Passes a payment type validation request to the order service unchanged and exposes the
 * service's result directly.
 */
package app.checkout2

import app.api.OrderService
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import javax.inject.Inject

class ValidatePaymentType @Inject constructor(private val purchaseRepository: OrderService) {

    fun validatePaymentType(validatePayment: ValidatePaymentTypeRequest) = purchaseRepository.validatePaymentType(validatePayment)

}
