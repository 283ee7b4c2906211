package com.evtetec.tdstoo.ui.compound_views.orderhistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.orders.model.OrderHistoryItemData
import app.ui.binding.OrderHistoryItemBinding

/**
 * One order of the (unpaged) order history list: its number, status and the lines under it. A tap
 * hands (orderId, detailId) to the row's onClick.
 */
class OrderHistoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = OrderHistoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: OrderHistoryItemData) {
        binding.number.text = "#${data.orderNumber}"
        binding.status.text = data.title
        binding.shipInformation.removeAllViews()
        (data.subtitles + listOfNotNull(data.detail)).forEach { line ->
            binding.shipInformation.addView(TextView(context).apply { text = line })
        }
        setOnClickListener { data.onClick(data.orderId to data.detailId) }
    }
}
