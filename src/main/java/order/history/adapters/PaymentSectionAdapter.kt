/*
 * Fills the payment information row from the OrderSummaryModel inside a PaymentSectionViewType. On
 * each bind, the model's payment methods become PaymentItem cards, and the first card decides how
 * the billing address text is built. The card list goes to the list view, and the joined card
 * summaries become that view's accessibility description.
 */
package order.history.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.orderhistory.viewtypes.PaymentSectionViewType
import app.orders2.OrderSummaryModel
import app.ui.binding.OrderPaymentInformationBinding
import com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter.PaymentItem
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

/**
 * Delegate for the payment information section.
 *
 * Features:
 * - ViewType 1205 in OrderDetailsAdapter
 * - Payment card list display
 * - Billing address display
 * - Accessibility content descriptions
 */
class PaymentSectionAdapter : ItemViewBinder {
    override fun onCreateViewHolder(parent: ViewGroup): PaymentSectionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the layout's root params resolve against it.
        return PaymentSectionViewHolder(
            OrderPaymentInformationBinding.inflate(
                (LayoutInflater.from(parent.context)),
                parent,
                false,
            ),
        )
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindItem(holder as PaymentSectionViewHolder, item as PaymentSectionViewType)
    }

    fun bindItem(
        holder: PaymentSectionViewHolder,
        item: PaymentSectionViewType,
    ) {
        holder.bind(item)
    }

    class PaymentSectionViewHolder(private val binding: OrderPaymentInformationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentSectionViewType) {
            val orderHistoryDetails = item.orderHistoryDetails
            // The card list is built once and shared by the billing text, the list view and the
            // content description, so all three show the same payment methods.
            val cardList = toCardViewTypes(orderHistoryDetails)
            binding.billingInformation.text =
                orderHistoryDetails.getBillingAddress(binding.root.context, isFirstCardDefault(cardList))
            binding.paymentCardListView.setPaymentMethods(cardList)
            AccessibilityUtils.setViewContentDescription(
                view = binding.paymentCardListView,
                contentDescription = buildContentDescription(cardList = cardList),
            )
        }

        private fun buildContentDescription(
            cardList: List<PaymentItem>,
        ): String {
            // Summaries are separated by a blank line: two cards give "A\n\nB", and an empty list
            // gives an empty description.
            return cardList.joinToString("\n\n") { it.summary }
        }

        private fun toCardViewTypes(orderHistoryDetails: OrderSummaryModel): List<PaymentItem> {
            // A null payment method list becomes an empty card list.
            return orderHistoryDetails.getPaymentMethods()?.map { payment ->
                PaymentItem(payment)
            } ?: emptyList()
        }

        private fun isFirstCardDefault(cardList: List<PaymentItem>): Boolean {
            // No cards, or a first card that is not required, gives false.
            return cardList.firstOrNull()?.isPaymentCardRequired() ?: false
        }
    }
}
