/*
 * Fills the order confirmation header with three strings: the order number, the formatted creation
 * time and an HTML email message. The adapter inflates the binding, the holder caches three text
 * views from it, and bind writes each one from the item's basket or email.
 */
package checkout.orderlist

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.StringResources as StringRes
import app.ui.binding.OrderTitleDetailBinding
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.viewtypes.checkout.order.OrderTitleDetail
import com.evtetec.tdstoo.utils.DateFormatter

class OrderTitleDetailAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bind(holder as OrderTitleDetailAdapter.OrderTitleDetailViewHolder, item as OrderTitleDetail)

    fun bind(holder: OrderTitleDetailViewHolder, item: OrderTitleDetail) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderTitleDetailViewHolder {
        val binding = OrderTitleDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderTitleDetailViewHolder(binding)
    }

    class OrderTitleDetailViewHolder(binding: OrderTitleDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Field names cross the bound views: messageOrderText holds the orderConfirmation view (it
         * gets the order number), while orderConfirmationText holds the messageOrder view (it gets
         * the email line).
         */
        private val messageOrderText = binding.orderConfirmation
        private val orderConfirmationTimeText = binding.orderConfirmationTime
        private val orderConfirmationText = binding.messageOrder

        private fun bindConfirmationId(basket: OcapiBasket) {
            // The order number is passed as a format argument to the string resource.
            messageOrderText.text = itemView.context.getString(StringRes.order_confirmation_id, basket.sfccOrderNumber)
        }

        private fun bindEmailMessage(email: String?) {
            // The resource is formatted first and the result is then parsed as HTML, so the
            // inserted email is parsed together with the resource's own markup.
            orderConfirmationText.text =
                    Html.fromHtml(itemView.context.getString(StringRes.order_confirmation_send_email, email))
        }

        private fun bindConfirmationTime(basket: OcapiBasket) {
            // The creation date is passed through the ORDER_CONFIRMATION formatter before it is
            // inserted into the time resource string.
            orderConfirmationTimeText.text = itemView.context.getString(
                    StringRes.order_confirmation_time,
                    DateFormatter.ORDER_CONFIRMATION.formatForOrderConfirmation(basket.creationDate)
            )
        }

        fun bind(item: OrderTitleDetail) {
            bindConfirmationId(item.basket)
            bindConfirmationTime(item.basket)
            bindEmailMessage(item.email)
        }
    }
}
