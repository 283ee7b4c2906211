/*
 * Gathers shipping labels and delivery details from an order summary once, at construction, for
 * the shipping section. The label strings and the address need a Context and stay null without
 * one.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import android.content.Context
import app.orders2.OrderSummaryModel
import app.resources.StringResources
import shippingdelivery.ShippingAndDeliveryConfig

internal class ShippingItem(orderHistoryDetails: OrderSummaryModel, context: Context?) : ShippingAndDeliveryConfig {

    override fun getShippingToLabel(): String? {
        return shippingToLabel
    }

    override fun getPhone(): String {
        return phone
    }

    override fun getRecipientName(): String {
        return recipientName
    }

    override fun getAddress(): String? {
        return address
    }

    override fun getShippingInfoTitle(): String? {
        return shippingInfoTitle
    }

    private val details = orderHistoryDetails

    private val shippingInfoTitle = context?.getString(StringResources.shipping_info)

    private val shippingToLabel = context?.getString(StringResources.shipping_to)

    private val address = context?.let {
        details.getDeliveryAddress(it)
    }

    /**
     * The recipient name and phone slots carry the delivery method name and the expected delivery
     * date, read without a Context.
     */
    private val recipientName = details.getDeliveryMethodName()

    private val phone = details.getExpectedDeliveryDate()
}
