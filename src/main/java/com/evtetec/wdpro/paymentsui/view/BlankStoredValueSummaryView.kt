package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * An empty card slot: tapping it tells the [BlankCreditSummaryViewListener], which opens the card
 * section so a card can be chosen.
 */
class BlankStoredValueSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: BlankCreditSummaryViewListener? = null

    init {
        orientation = VERTICAL
        setOnClickListener { listener?.onCardSummaryClicked(this) }
    }

    fun setSummaryViewListener(listener: BlankCreditSummaryViewListener) {
        this.listener = listener
    }
}
