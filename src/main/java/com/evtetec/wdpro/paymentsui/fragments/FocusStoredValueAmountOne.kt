package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView

/**
 * Focuses the amount input of [cardSummary] via [StoredValueSummaryView.focusOnAmountInput].
 */
internal class FocusStoredValueAmountOne(
    private val cardSummary: StoredValueSummaryView
) : Function0<Unit> {
    /**
     * Takes no arguments, so it fits wherever a () -> Unit is expected.
     */
    override fun invoke() { cardSummary.focusOnAmountInput() }
}
