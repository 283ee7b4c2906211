/*
 * Binds the order-confirmation bottom row. The adapter inflates the view binding, and each bind
 * activates the continue button and forwards its clicks to the callback carried by the OrderBottom
 * item.
 */
package checkout.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.OrderConfirmationBottomBinding
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderBottom

class OrderBottomAdapter : ItemViewBinder {

    /**
     * Casts both arguments, so the holder must come from this adapter's onCreateViewHolder and the
     * item must be an OrderBottom; anything else throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bind(holder as OrderBottomAdapter.OrderBottomViewHolder, item as OrderBottom)

    fun bind(holder: OrderBottomViewHolder, item: OrderBottom) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderBottomViewHolder {
        val binding = OrderConfirmationBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderBottomViewHolder(binding)
    }

    class OrderBottomViewHolder(private val binding: OrderConfirmationBottomBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun handleClick(item: OrderBottom, v: View) {
            item.callback.accept(v)
        }

        fun bind(item: OrderBottom) {
            binding.continueCta.isActivated = true
            // The listener is replaced on every bind, so a recycled holder invokes only the
            // callback of the item it was last bound to.
            binding.continueCta.setOnClickListener { v -> handleClick(item, v) }
        }
    }
}
