/*
 * Turns a payment instrument into a display string by picking a PaymentFormat from its card type
 * and letting that format render it.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument

import app.functional.CategoryMapper

class PaymentInstrumentMapper  : CategoryMapper<OcapiPaymentInstrument, String> {

    override fun apply(paymentInstrument: OcapiPaymentInstrument): String {
        return PaymentFactory()
            .getPaymentFormatBy(paymentInstrument.cardType.orEmpty())
            .formatPayment(paymentInstrument)
    }
}
