package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import app.config.OrderSummaryConfig
import app.orders2.OrderSummary
import app.orders2.OrderSummaryModel

/**
 * Reuses OrderSummaryConfig slots for summary values. Title is the grand total, SKU is shipping,
 * category is tax, brand is subtotal, image URL is savings text and wish-listed means a discount
 * exists, as OrderSummaryView reads them.
 */
internal class OrderSummaryItem(orderHistoryDetails: OrderSummaryModel) : OrderSummaryConfig {

    override fun getTitle(): String {
        return formattedGrandTotal
    }

    override fun getSkuId(): String {
        return shippingCost
    }

    override fun getCategory(): String {
        return tax
    }

    override fun getImageUrl(): String {
        return discountText
    }

    override fun getBrand(): String {
        return subtotal
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isWishListed(): Boolean {
        return discount
    }

    override fun isOnSale(): Boolean {
        return selected
    }

    private val subtotal = orderHistoryDetails.getSubTotal()

    private val shippingCost = orderHistoryDetails.getTotalShippingCost()

    private val tax = orderHistoryDetails.getTotalTax()

    private val discountText = orderHistoryDetails.getTotalSavings()

    private var selected = false

    /**
     * A discount is flagged only when the savings text is non-empty.
     */
    private val discount = orderHistoryDetails.getTotalSavings().isNotEmpty()

    private val formattedGrandTotal = OrderSummary.formattedGrandTotal(orderHistoryDetails)
}
