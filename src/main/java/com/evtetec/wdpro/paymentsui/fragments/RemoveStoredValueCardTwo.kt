package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator

/**
 * Marks a stored value card as removed and resets its entry in the fragment.
 */
internal class RemoveStoredValueCardTwo(
    private val card: DisplayCard,
    private val fragment: PaymentCheckoutFragment
) : Function0<Unit> {
    override fun invoke() {
        // The state changes come first; the entry for the card's token is reset last, through the
        // fragment.
        CardValidator.markNoLongerClean()
        card.wasRemoved = true
        val cardToken = card.details.cardToken
        fragment.resetStoredValueCardEntry(cardToken)
    }
}
