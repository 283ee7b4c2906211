/*
 * Implements every SummaryViewListener callback as a no-op returning Unit, for use where card
 * summary events need no handling.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView

class BlankCreditSummaryViewListener : CreditCardSummaryView.SummaryViewListener {
    override fun onCardSummaryClicked(card: DisplayCard) = Unit
    override fun onCvvEntered(card: DisplayCard) = Unit
    override fun onCvvValidated() = Unit
    override fun onPhoneUpdated(card: DisplayCard) = Unit
}
