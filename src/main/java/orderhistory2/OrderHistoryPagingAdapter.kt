/*
 * Pages order history entries into a RecyclerView whose rows are ComposeViews rendering
 * OrderHistoryItem. PagingDataAdapter compares each new set of pages with the old one through
 * diffCallback, so only changed rows are rebound. getItem may yield null, and bind then leaves the
 * row as it was.
 */
package orderhistory2

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderhistory.OrderHistoryItem
import app.orders.model.OrderHistoryItemData
import androidx.paging.PagingDataAdapter

class OrderHistoryPagingAdapter : PagingDataAdapter<OrderHistoryItemData, OrderHistoryPagingAdapter.OrderHistoryComposeViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: OrderHistoryComposeViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderHistoryComposeViewHolder(
        ComposeView(parent.context).apply {
            // Keeps the composition alive while a row is detached or recycled and disposes of it
            // only when the view tree's lifecycle is destroyed. Rebinding therefore replaces the
            // content through setContent.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        })

    class OrderHistoryComposeViewHolder(private val orderHistoryItemView: ComposeView) : RecyclerView.ViewHolder(orderHistoryItemView) {

        fun bind(orderHistoryItemData: OrderHistoryItemData?) {
            orderHistoryItemData?.also {
                orderHistoryItemView.setContent {
                    OrderHistoryItem(dataObject = it)
                }
            }
        }

    }

    companion object{
        /**
         * Held in the companion so it exists before the adapter is constructed and can be passed
         * to the superclass constructor.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<OrderHistoryItemData>() {
            // Rows are matched by referenceNumber; contents count as equal only when the items
            // are equal, so changes to other fields rebind a row.
            override fun areItemsTheSame(oldItem: OrderHistoryItemData, newItem: OrderHistoryItemData) = oldItem.referenceNumber == newItem.referenceNumber
            override fun areContentsTheSame(oldItem: OrderHistoryItemData, newItem: OrderHistoryItemData) = oldItem == newItem
        }
    }
}
