/*
 * Builds PurchaseOrderData from an order checkout, a basket and optional payment cards. It works
 * out from the basket whether payment is needed and takes the order total. It also wraps the cards
 * as payment instruments in a validation request keyed by the checkout's app session.
 */
package checkout

import app.functional.CategoryMapper
import com.evtetec.tdstoo.domain.model.PurchaseOrderData
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.payment.PaymentInstrument
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails

class PurchaseOrderMapper : CategoryMapper<PurchaseOrderMapper.OrderData, PurchaseOrderData> {
    companion object {
        /**
         * Maps card types to the type strings sent in payment instruments; a type not listed here
         * becomes an empty string.
         */
        private val cardTypeNames = hashMapOf(
            CardTypeEnum.CREDIT_CARD to "CREDIT_CARD",
            CardTypeEnum.GIFT_CARD to "GIFT_CARD",
            CardTypeEnum.REWARDS_CARD to "REWARDS_CARD",
            CardTypeEnum.DVIC to "DVIC",
        )
        /**
         * Issuer codes used for cardBrand; an issuer not listed here yields a null brand rather
         * than a fallback.
         */
        private val issuerNames = hashMapOf(
            IssuerNameEnum.VIS to "VIS",
            IssuerNameEnum.MAS to "MAS",
            IssuerNameEnum.AMX to "AMX",
            IssuerNameEnum.DNN to "DNN",
            IssuerNameEnum.DIN to "DIN",
            IssuerNameEnum.JCB to "JCB",
            IssuerNameEnum.CUP to "CUP",
        )
    }

    data class OrderData(
        var orderCheckout: OrderCheckout,
        var basket: OcapiBasket,
        var paymentCards: List<BasicCardDetails>?,
    )

    /**
     * A null card list gives null instruments, and an empty list gives an empty list.
     */
    private fun toPaymentInstruments(
        cards: List<BasicCardDetails>?
    ): List<PaymentInstrument>? =
        cards?.map { cardDetails ->
            PaymentInstrument(
                cardBrand = issuerNames[cardDetails.issuer],
                type = cardTypeNames[cardDetails.type] ?: ""
            )
        }

    private fun toValidateRequest(orderData: OrderData) =
        ValidatePaymentTypeRequest(
            appSessionId = orderData.orderCheckout.appSession,
            paymentInstruments = toPaymentInstruments(orderData.paymentCards)
        )

    fun toPurchaseOrderData(orderData: OrderData): PurchaseOrderData {
        // The basket flag is negated, so paymentRequired is true unless the basket marks payment
        // as not required.
        val paymentRequired = !orderData.basket.isPaymentNotRequired
        val basketTotal = orderData.basket.orderTotal
        val validationRequest = paymentRequired.let { toValidateRequest(orderData) }
        // Throws NullPointerException when the basket has no order total.
        return PurchaseOrderData(paymentRequired, basketTotal!!, validationRequest, orderData.orderCheckout)
    }

    override fun apply(input: OrderData): PurchaseOrderData = toPurchaseOrderData(input)
}
