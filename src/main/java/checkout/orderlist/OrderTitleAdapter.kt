/*
 * Supplies the order title row. onCreateViewHolder inflates a layout resource directly, without a
 * view binding, and the holder keeps only that inflated view.
 */
package checkout.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.LayoutResources as Layout
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderTitle

class OrderTitleAdapter : ItemViewBinder {

    /**
     * Casts both arguments; the holder must be an OrderTitleViewHolder and the item an OrderTitle,
     * or a ClassCastException is thrown.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bind(holder as OrderTitleAdapter.OrderTitleViewHolder, item as OrderTitle)

    fun bind(holder: OrderTitleViewHolder, item: OrderTitle) {
        val imageUrl = item.imageUrl
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderTitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layout.item_order_title, parent, false)
        return OrderTitleViewHolder(view)
    }

    class OrderTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
        }
    }
}
