package com.evtetec.tdstoo.ui.compound_views.orderdetails.shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.OrderDetailShippingBinding
import shipping.ShippingAndDeliveryConfig

class ShippingInformationView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout to this view at construction.
     */
    var binding = OrderDetailShippingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Every field is overwritten on each call, so one config fully replaces what a previous bind
     * showed.
     */
    fun bindShippingInfo(shippingAndDeliveryConfig: ShippingAndDeliveryConfig) {
        binding.shippingTitle.setText(shippingAndDeliveryConfig.getTitle())
        binding.shippingSubtitle.setText(shippingAndDeliveryConfig.getSubtitle())
        binding.shippingDeliveryAddress.setText(shippingAndDeliveryConfig.getDeliveryAddress())
        binding.shippingMethodName.setText(shippingAndDeliveryConfig.getMethodName())
        binding.shippingDeliveryDate.setText(shippingAndDeliveryConfig.getDeliveryDate())
    }
}
