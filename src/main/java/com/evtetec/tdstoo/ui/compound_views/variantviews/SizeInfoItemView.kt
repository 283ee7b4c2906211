/*
 * Inflates a size-chart label and lets the owner attach a click action to it.
 */
package com.evtetec.tdstoo.ui.compound_views.variantviews

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SizeInfoLabelBinding

internal class SizeInfoItemView(context: Context) : ConstraintLayout(context) {

    private val sizeChartLabel = SizeInfoLabelBinding
        .inflate(LayoutInflater.from(context), this, true)
        .sizeChartLabel

    /**
     * The handler goes on the label only, not on the whole row.
     */
    fun setClickListener(onClick: () -> Unit) {
        sizeChartLabel.setOnClickListener { onClick.invoke() }
    }
}
