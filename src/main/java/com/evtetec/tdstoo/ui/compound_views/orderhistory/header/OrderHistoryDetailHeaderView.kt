package com.evtetec.tdstoo.ui.compound_views.orderhistory.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.show
import app.ui.binding.OrderHistoryDetailHeaderBinding
import orderdetail.OrderHistoryDetailListener
import orderhistory.OrderHistoryDetailHeaderData

/**
 * The order detail's header: the order number, when it was placed, the bag icon with the bag's count
 * and a back arrow (phones) or close button (tablets).
 */
class OrderHistoryDetailHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = OrderHistoryDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /** The bag count shown on the icon. */
    var bagCount: Int = 0
        set(value) {
            field = value
            binding.bagIcon.setCount(value)
        }

    /** A count from the basket; setting it re-enables the icon. */
    var basketItemCount: Int
        get() = bagCount
        set(value) {
            binding.bagIcon.isEnabled = true
            bagCount = value
        }

    fun bindHeader(
        orderHistoryItem: OrderHistoryDetailHeaderData,
        isTablet: Boolean,
        orderHistoryDetailListener: OrderHistoryDetailListener,
    ) {
        binding.mainText.text = orderHistoryItem.title
        binding.placedDateText.text = orderHistoryItem.subTitle
        binding.placedDateText.contentDescription = orderHistoryItem.contentDescription
        if (isTablet) {
            binding.backArrow.hide()
            binding.closeButton.show()
        } else {
            binding.backArrow.show()
            binding.closeButton.hide()
        }
        binding.backArrow.setOnClickListener { orderHistoryDetailListener.handleBack() }
        binding.closeButton.setOnClickListener { orderHistoryDetailListener.handleBack() }
        binding.bagIcon.setBagIconClickListener { orderHistoryDetailListener.openNavigationDrawer() }
    }

    /** Empties the icon's count until the next count arrives. */
    fun resetBagIcon() {
        bagCount = 0
        binding.bagIcon.hideBagCount()
    }
}
