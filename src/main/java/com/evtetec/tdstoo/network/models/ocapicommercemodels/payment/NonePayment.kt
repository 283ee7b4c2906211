/*
 * Stands in for an instrument with no payment: the linked-card lookups give null and false, and
 * all strings are empty except the brand label.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment

class NonePayment : IPaymentCard {
    override fun disneyCard(): IPaymentCard? {
        return null
    }

    override fun hasDisneyCard(): Boolean {
        return false
    }

    override fun getCardBrandName(): String {
        return "No Payment"
    }

    override fun getCardType(): String {
        return ""
    }

    override fun getCardNumberLastDigits(): String {
        return ""
    }

    override fun getIssuerName(): String {
        return ""
    }
}
