/*
 * Shows a basket's items and totals in one row. Each holder owns a BagAdapter attached to its
 * nested list, and each bind pushes the basket into that adapter and into the order total summary
 * view.
 */
package checkout.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BagAdapter
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ItemOrderItemsTotalBinding
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderItemsTotal

class OrderItemsTotalAdapter : ItemViewBinder {

    /**
     * Casts both arguments; the holder must be an OrderItemsTotalViewHolder and the item an
     * OrderItemsTotal, or a ClassCastException is thrown.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bind(holder as OrderItemsTotalAdapter.OrderItemsTotalViewHolder, item as OrderItemsTotal)

    fun bind(holder: OrderItemsTotalViewHolder, item: OrderItemsTotal) {
        holder.bindBasket(item.basket)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderItemsTotalViewHolder {
        val binding = ItemOrderItemsTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderItemsTotalViewHolder(binding)
    }

    class OrderItemsTotalViewHolder(private val binding: ItemOrderItemsTotalBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created and attached once per holder in init, so later binds reuse this adapter instead
         * of swapping it.
         */
        private val itemsAdapter: BagAdapter = BagAdapter()

        init {
            binding.orderItems.adapter = itemsAdapter
        }

        fun bindBasket(basket: OcapiBasket) {
            // The nested list and the total summary are filled from the same basket object on each
            // bind.
            this.itemsAdapter.addBasketItems(basket)
            binding.orderTotal.setSummary(basket)
        }
    }
}
