/*
 * Chooses a PaymentFormat from a raw card type code.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment

class PaymentFactory {
    fun getPaymentFormatBy(cardType: String): PaymentFormat {
        // Both an empty code and "AP2" give NONE_PAYMENT, and any other unlisted code falls
        // through to CREDIT_CARD.
        return when (cardType) {
            "PP" -> PaymentFormat.PAY_PAL
            "" -> PaymentFormat.NONE_PAYMENT
            "AP2" -> PaymentFormat.NONE_PAYMENT
            else -> PaymentFormat.CREDIT_CARD
        }
    }
}
