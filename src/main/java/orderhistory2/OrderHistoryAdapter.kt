/*
 * Shows a fixed list of order history entries in a RecyclerView, one OrderHistoryItemView per row.
 * Each view is built in onCreateViewHolder with full-width, content-height params, then filled by
 * its holder from the entry at the bound position. The list given to the constructor is read on
 * each count and bind, and the adapter has no way to replace it.
 */
package orderhistory2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.fragments.NavigationListener
import app.orders.model.OrderHistoryItemData
import com.evtetec.tdstoo.ui.compound_views.orderhistory.OrderHistoryItemView

class OrderHistoryAdapter(private val orderHistoryList: List<OrderHistoryItemData>) :
    RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder>() {

    /**
     * Called once for each created view, so every row gets its own params object.
     */
    private fun createItemLayoutParams() =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )

    override fun getItemCount() = orderHistoryList.size

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) =
        holder.bind(orderHistoryList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderHistoryViewHolder(
            OrderHistoryItemView(parent.context).apply {
                // Set here because a view built in code has no layout params until something
                // assigns them.
                layoutParams = createItemLayoutParams()
            }
        )

    /**
     * What opening an order does and how its detail is left: a screen of its own on phones
     * (OrderHistoryCallbacks), a bottom drawer on tablets (BottomDrawerCallbacks).
     */
    interface Callbacks {
        fun openDetail()
        fun handleBack(bottomNavVisibility: NavigationListener)
    }

    class OrderHistoryViewHolder(private val orderHistoryItemView: OrderHistoryItemView) :
        RecyclerView.ViewHolder(orderHistoryItemView) {

        fun bind(orderHistoryItemData: OrderHistoryItemData) {
            orderHistoryItemView.bind(orderHistoryItemData)
        }
    }
}
