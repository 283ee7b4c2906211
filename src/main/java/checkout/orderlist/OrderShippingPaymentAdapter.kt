/*
 * Shows shipping and payment details for a basket in one row. The adapter inflates the binding,
 * and each bind hands the item's basket to both the shipping view and the payment view, which
 * format it themselves.
 */
package checkout.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.ItemOrderPaymentShippingBinding
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderShippingPayment

class OrderShippingPaymentAdapter : ItemViewBinder {

    /**
     * Casts both arguments; the holder must be an OrderShippingPaymentViewHolder and the item an
     * OrderShippingPayment, or a ClassCastException is thrown.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bind(holder as OrderShippingPaymentAdapter.OrderShippingPaymentViewHolder, item as OrderShippingPayment)

    fun bind(holder: OrderShippingPaymentViewHolder, item: OrderShippingPayment) {
        holder.bindBasket(item.basket)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderShippingPaymentViewHolder {
        val binding = ItemOrderPaymentShippingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderShippingPaymentViewHolder(binding)
    }

    class OrderShippingPaymentViewHolder(private val binding: ItemOrderPaymentShippingBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Both child views receive the same basket, so shipping and payment always show data from
         * one object.
         */
        fun bindBasket(basket: OcapiBasket) {
            binding.orderConfirmationShipping.bindBasket(basket)
            binding.orderConfirmationPayment.bindBasket(basket)
        }
    }
}
