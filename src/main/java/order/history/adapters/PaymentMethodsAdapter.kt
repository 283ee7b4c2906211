/*
 * Lists each PaymentMethodConfig in a full-width PaymentCardView row. The list is fixed at
 * construction and read by position: getItemCount reports its size, and onBindViewHolder passes
 * the entry at that index to the holder, which hands it to bindPaymentMethod.
 */
package order.history.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.ui.compound_views.orderdetails.PaymentCardView
import payment.PaymentMethodConfig

class PaymentMethodsAdapter(
    private val paymentMethods: List<PaymentMethodConfig>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = paymentMethods.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaymentCardViewHolder {
        return PaymentCardViewHolder(PaymentCardView(parent.context).apply { layoutParams = createLayoutParams() })
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds only for holders produced by onCreateViewHolder here; any other holder
        // throws ClassCastException.
        bindItem(holder as PaymentCardViewHolder, position)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    fun bindItem(
        paymentCardViewHolder: PaymentCardViewHolder,
        position: Int,
    ) {
        paymentCardViewHolder.bind(paymentMethods[position])
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter, although bind uses only the
     * view.
     */
    inner class PaymentCardViewHolder(private val view: PaymentCardView) : RecyclerView.ViewHolder(view) {
        fun bind(paymentType: PaymentMethodConfig) {
            view.bindPaymentMethod(paymentType)
        }
    }
}
