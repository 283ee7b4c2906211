package com.evtetec.wdpro.paymentsui.fragments

import android.view.View

import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView

/**
 * Focuses the CVV input of [cardSummary] via [CreditCardSummaryView.focusOnCvvInput].
 */
internal class CreditOnClickListener(
    private val cardSummary: CreditCardSummaryView
) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; any click only moves focus to CVV.
     */
    override fun invoke(view: View) { cardSummary.focusOnCvvInput() }
}
