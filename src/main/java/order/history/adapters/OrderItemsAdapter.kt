/*
 * Shows a fixed list of order products as ProductItemTile rows with vertical spacing. The item
 * list, the order status and the callback are all set at construction. Every bind passes the
 * product at that position, the shared callback and a cancelled flag taken from the single status
 * string, so all tiles share the same cancelled state.
 */
package order.history.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds
import bag.BagProductViewHolder.BagProductType
import bag.BagProductViewHolder.ProductOptionsListener
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile
import app.orderhistory.OrderHistoryProductViewModel

/**
 * RecyclerView adapter for rendering order line items.
 *
 * Each item is shown in a ProductItemTile; items of a cancelled order are marked as such.
 *
 * @param orderItems List of products from order
 * @param orderStatus Order status for conditional rendering
 * @param productItemCallback Callback for product interactions
 *
 * @see ProductItemTile for UI component
 */
class OrderItemsAdapter(
    private val orderItems: List<OrderHistoryProductViewModel?>,
    private val orderStatus: String?,
    private val productItemCallback: ProductOptionsListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return OrderItemViewHolder(
            ProductItemTile(parent.context)
                .apply {
                    // Margins are computed from the parent's context once per created tile, not on
                    // each bind.
                    layoutParams = createItemMargins(parent.context)
                },
        )
    }

    /**
     * Null entries are counted too; those positions get a tile, but bind puts nothing into it.
     */
    override fun getItemCount() = orderItems.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as OrderItemViewHolder).bind(
            item = orderItems[position],
            status = orderStatus,
            productItemCallback = productItemCallback,
        )
    }

    private fun createItemMargins(context: Context): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // setMargins takes left, top, right and bottom in that order. Both horizontal margins
            // use zero_dimen, and each tile is spaced by dimen_20 above and dimen_21 below.
            setMargins(
                context.resources.getDimensionPixelSize(DimenIds.zero_dimen),
                context.resources.getDimensionPixelSize(DimenIds.dimen_20),
                context.resources.getDimensionPixelSize(DimenIds.zero_dimen),
                context.resources.getDimensionPixelSize(DimenIds.dimen_21),
            )
        }
    }

    class OrderItemViewHolder(private val view: ProductItemTile) : RecyclerView.ViewHolder(view) {
        private fun isCancelled(status: String?): Boolean {
            // Either spelling matches, ignoring case, so "CANCELED" and "cancelled" give true,
            // while a null status or "Cancel" gives false.
            return status?.let {
                it.equals("Cancelled", ignoreCase = true) ||
                    it.equals("Canceled", ignoreCase = true)
            } ?: false
        }

        fun bind(
            item: OrderHistoryProductViewModel?,
            status: String?,
            productItemCallback: ProductOptionsListener?,
        ) {
            item?.run {
                view.bind(this, productItemCallback, BagProductType.ORDER_HISTORY_PRODUCT, isCancelled(status))
            }
        }
    }
}
