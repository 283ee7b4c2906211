/*
 * A function object that passes each array of fraud parameters to the fragment's
 * viewModelProcessCards.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.payments.models.FraudParameter

internal class PreProcessCardsFunction(private val fragment: PaymentFragment) : (Array<FraudParameter>) -> Unit {

    override fun invoke(parameters: Array<FraudParameter>) {
        fragment.viewModelProcessCards(parameters)
    }
}
