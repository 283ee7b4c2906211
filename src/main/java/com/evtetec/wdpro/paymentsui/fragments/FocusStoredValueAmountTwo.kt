package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView

/**
 * Focuses the amount input of [cardSummary] via [StoredValueSummaryView.focusOnAmountInput].
 */
internal class FocusStoredValueAmountTwo(
    private val cardSummary: StoredValueSummaryView
) : Function0<Unit> {
    /**
     * Same behaviour as the One variant; it can be used as a () -> Unit.
     */
    override fun invoke() { cardSummary.focusOnAmountInput() }
}
