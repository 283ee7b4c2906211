/*
 * Lists the basket's payment instruments as rows, or shows a no-payment-required message instead.
 * bindBasket picks which one to show. For each instrument, createPaymentView turns the card brand
 * into a display name, detail text and image, hands them to a PaymentOverviewComponent and adds
 * the view it builds to the container. Rows are numbered from 1 so that every row but the last
 * gets a bottom divider.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument
import com.evtetec.tdstoo.ui.compound_views.PaymentOverviewComponent
import com.evtetec.tdstoo.ui.models.PaymentOverviewModel
import com.evtetec.tdstoo.utils.PaymentUtils
import app.resources.LayoutResources as Layout
import app.resources.ViewIds

class OverviewPaymentView  @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val rootView: View = LayoutInflater.from(context).inflate(Layout.overview_payment_layout, this)

    /**
     * With three instruments, positions 1 and 2 return true and position 3 returns false, so only
     * the final row has no divider.
     */
    private fun shouldShowDivider(elementIndex: Int, listSize: Int) = (elementIndex != listSize)

    private fun createPaymentView(
        paymentInstrument: OcapiPaymentInstrument, showBottomDivider: Boolean
    ): View {
        val paymentOverviewComponent = PaymentOverviewComponent(rootView.context)
        val cardBrand = PaymentUtils.getCardBrand(paymentInstrument)

        val workerModel = PaymentOverviewModel(
            paymentMethodName = PaymentUtils.getCardDisplayName(cardBrand),
            paymentMethodDetails = PaymentUtils.getPaymentDetailTextByCardType(context, paymentInstrument),
            paymentImageDrawable = PaymentUtils.getCardBrandImageRes(cardBrand),
            dividerVisibility = showBottomDivider
        )
        paymentOverviewComponent.setData(workerModel, rootView as ViewGroup)
        return paymentOverviewComponent.createView()
    }

    fun bindBasket(basket: OcapiBasket) {
        val noPaymentRequiredTextView : TextView = rootView.findViewById(ViewIds.no_payment_required_text)

        // A null instrument list leaves both the message and the container untouched, even when
        // payment is not required.
        basket.paymentInstruments?.let {
            if (basket.isPaymentNotRequired) {
                noPaymentRequiredTextView.visibility = View.VISIBLE
            } else {
                noPaymentRequiredTextView.visibility = View.GONE
                addPaymentInstruments(it, basket.paymentInstruments.size)
            }
        }
    }

    private fun addPaymentInstruments(paymentInstrumentsList: List<OcapiPaymentInstrument>, listSize: Int) {
        var position = 1
        // New rows are appended after whatever the container already holds.
        val linearLayout = rootView.findViewById<LinearLayout>(ViewIds.payment_layout_container)
        for (instrument in paymentInstrumentsList) {
            linearLayout.addView(createPaymentView(instrument, shouldShowDivider(position, listSize)))
            position++
        }
    }
}
