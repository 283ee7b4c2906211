/*
 * Fills the shipping summary from a basket: an OrderDetailHelper built on that basket supplies the
 * method description and the delivery address for the two text views.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.OrderDetailHelper
import app.ui.binding.OverviewShippingBinding
import app.functional.Try

class OverviewShippingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = OverviewShippingBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val shippingMethodView : TextView = binding.shippingMethod
    private val shippingAddressView : TextView = binding.shippingAddress

    fun bindBasket(basket: OcapiBasket) {
        val helper = OrderDetailHelper(basket)
        val shippingMethodDescription = helper.shippingMethodDescription

        // The method description is set with no fallback, unlike the address below.
        shippingMethodView.text = shippingMethodDescription

        // Falls back to an empty address when it cannot be built
        shippingAddressView.text = Try.runCatching { helper.deliveryAddress }.orElse("")
    }
}
