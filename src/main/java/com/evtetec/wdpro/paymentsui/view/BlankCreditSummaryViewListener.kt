package com.evtetec.wdpro.paymentsui.view

/**
 * Listener of [BlankStoredValueSummaryView]: told when the guest taps the empty card slot.
 */
interface BlankCreditSummaryViewListener {
    fun onCardSummaryClicked(blankStoredValueSummaryView: BlankStoredValueSummaryView?)
}
