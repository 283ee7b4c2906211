/*
 * Fills a shipping details panel from a ShippingAndDeliveryConfig. The layout is inflated and
 * attached to this view at construction, and bindShippingInfo copies five getter results into five
 * text views.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails.shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.OrderDetailShippingBinding
import shippingdelivery.ShippingAndDeliveryConfig

class ShippingInformationView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding = OrderDetailShippingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Keeps no state of its own, so calling it again simply overwrites all five texts with the new
     * config's values.
     */
    fun bindShippingInfo(shippingAndDeliveryConfig: ShippingAndDeliveryConfig) {
        binding.shippingTitle.setText(shippingAndDeliveryConfig.getShippingInfoTitle())
        binding.shippingSubtitle.setText(shippingAndDeliveryConfig.getShippingToLabel())
        binding.shippingDeliveryAddress.setText(shippingAndDeliveryConfig.getAddress())
        binding.shippingMethodName.setText(shippingAndDeliveryConfig.getRecipientName())
        binding.shippingDeliveryDate.setText(shippingAndDeliveryConfig.getPhone())
    }
}
