/*
 * The list adapter calls onCreateViewHolder to wrap a new OrderSummaryView in a holder, then bind
 * to fill it. bind casts both the holder and the item, so it must only receive holders made here
 * and OrderSummaryViewType items, or it throws ClassCastException.
 */
package ordertotals

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.orderhistory.viewtypes.OrderSummaryViewType
import com.evtetec.tdstoo.ui.compound_views.orderdetails.summary.OrderSummaryView

/**
 * Delegate for the order totals section of the order details list (view type 1203): one full
 * width OrderSummaryView bound to the item's summary.
 */
class OrderTotalsDelegate : ItemViewBinder {

    override fun onCreateViewHolder(parent: ViewGroup): OrderTotalsViewHolder {
        return OrderTotalsViewHolder(
            OrderSummaryView(parent.context).apply {
                // Width matches the parent and height wraps the summary's content, so the view
                // fills the row.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        (holder as OrderTotalsViewHolder).bind(item as OrderSummaryViewType)
    }

    class OrderTotalsViewHolder(private val view: OrderSummaryView) : RecyclerView.ViewHolder(view) {
        fun bind(item: OrderSummaryViewType) {
            // Passes the item's summary config on unchanged.
            view.bindOrderSummary(item.orderSummaryConfig)
        }
    }
}
