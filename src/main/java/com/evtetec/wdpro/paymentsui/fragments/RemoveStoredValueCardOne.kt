package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator

/**
 * Marks a stored value card as removed and resets its entry in the fragment.
 */
internal class RemoveStoredValueCardOne(
    private val card: DisplayCard,
    private val fragment: PaymentCheckoutFragment
) : Function0<Unit> {
    override fun invoke() {
        // The validator is marked not clean and the card flagged removed before the fragment
        // resets the entry for that token.
        CardValidator.markNoLongerClean()
        card.wasRemoved = true
        val details = card.details
        fragment.resetStoredValueCardEntry(token = details.cardToken)
    }

}
