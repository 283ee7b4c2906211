/*
 * Supplies the product line item rows of the order details list. One productItemCallback is fixed
 * at construction and shared by every row. Each bind passes the row's own details, listener, order
 * model, position pair and cancel-error flag from its LineItemsViewType into LineItemsView.
 */
package order.history.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.orderhistory.viewtypes.LineItemsViewType
import bag.BagProductViewHolder.ProductOptionsListener
import com.evtetec.tdstoo.ui.compound_views.orderdetails.lineitems.LineItemsView

/**
 * Delegate for order line items rendering.
 *
 * Features:
 * - ViewType 1201 in OrderDetailsAdapter
 * - Numbered position indicator
 * - Full width layout
 *
 * Constructor receives productItemCallback for product tap handling across all line items.
 */
class LineItemsAdapter(
    private val productItemCallback: ProductOptionsListener?,
) : ItemViewBinder {
    override fun onCreateViewHolder(parent: ViewGroup): LineItemsViewHolder {
        return LineItemsViewHolder(LineItemsView(parent.context).apply { layoutParams = createLayoutParams() })
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Both casts throw ClassCastException unless the holder came from onCreateViewHolder here
        // and the item is a LineItemsViewType.
        bindItem(holder as LineItemsViewHolder, item as LineItemsViewType)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    fun bindItem(
        holder: LineItemsViewHolder,
        item: LineItemsViewType,
    ) {
        // The adapter-level callback is added here because the view type itself does not carry it.
        holder.bind(
            item,
            productItemCallback,
        )
    }

    class LineItemsViewHolder(private val view: LineItemsView) : RecyclerView.ViewHolder(view) {
        fun bind(
            item: LineItemsViewType,
            productItemCallback: ProductOptionsListener?,
        ) {
            view.bind(
                lineItemDetails = item.lineItemDetails,
                lineItemListener = item.lineItemListener,
                orderHistoryDetails = item.orderHistoryDetails,
                shipmentPair = Pair(item.shipmentPair.first as Int, item.shipmentPair.second as Int),
                showCancelOrderError = item.showCancelOrderError,
                productItemCallback = productItemCallback,
            )
        }
    }
}
