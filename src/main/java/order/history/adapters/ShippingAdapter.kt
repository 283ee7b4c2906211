/*
 * Renders the shipping section row of the order details list. onCreateViewHolder builds a
 * full-width ShippingInformationView. Each bind wraps the row's OrderSummaryModel together with
 * the view's context in a new ShippingItem and hands it to the view.
 */
package order.history.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.orderhistory.viewtypes.ShippingAddressViewType
import com.evtetec.tdstoo.ui.compound_views.orderdetails.shipping.ShippingInformationView
import com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter.ShippingItem

/**
 * Delegate for shipping information rendering in order details.
 *
 * Features:
 * - ViewType 1204 in OrderDetailsAdapter
 * - Full width layout
 */
class ShippingAdapter :
    ItemViewBinder {
    override fun onCreateViewHolder(parent: ViewGroup): ShippingViewHolder {
        return ShippingViewHolder(
            ShippingInformationView(parent.context).apply { layoutParams = createLayoutParams() },
        )
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Both casts fail with ClassCastException unless the holder came from this delegate and
        // the item is a ShippingAddressViewType.
        bindItem(holder as ShippingViewHolder, item as ShippingAddressViewType)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    fun bindItem(
        holder: ShippingViewHolder,
        item: ShippingAddressViewType,
    ) {
        holder.bind(item)
    }

    class ShippingViewHolder(private val view: ShippingInformationView) : RecyclerView.ViewHolder(view) {
        fun bind(item: ShippingAddressViewType) {
            with(item.orderHistoryDetails) {
                // A new ShippingItem is built on every bind, so a recycled view always gets data
                // for the model now bound, built with the view's own context.
                view.bindShippingInfo(ShippingItem(this, view.context))
            }
        }
    }
}
