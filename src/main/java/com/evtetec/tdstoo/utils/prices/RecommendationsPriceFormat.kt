/*
 * Writes plain price text for recommended products into a PriceTextBuilder, with one method per
 * PriceFormat case. Single prices are appended as they are. The two range cases append a lower
 * bound, then pass the upper bound to addUpperBoundPrice, which adds the optional price_to_text
 * string and the dash resource before it.
 */
package com.evtetec.tdstoo.utils.prices

import android.content.Context
import app.decoration.PriceTextBuilder
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered

/**
 * Price format for recommended products.
 */
class RecommendationsPriceFormat(private val context: Context,
                                 private val prices: PricesOffered,
                                 private val isWithAccessibilityFormat: Boolean): PriceFormat {
    override fun regular(truss: PriceTextBuilder) {
        truss.append(prices.listMin.toString())
    }

    override fun range(truss: PriceTextBuilder) {
        truss.append(prices.listMin.toString())
        addUpperBoundPrice(truss, prices.listMax.toString())
    }

    override fun offer(truss: PriceTextBuilder) {
        truss.append(prices.offerMax.toString())
    }

    override fun offerRange(truss: PriceTextBuilder) {
        truss.append(prices.offerMin.toString())
        addUpperBoundPrice(truss, prices.offerMax.toString())
    }

    /**
     * Output order is lower bound, optional padded price_to_text, dash, upper bound. With the flag
     * off, a range is just the lower price, the dash resource and the upper price, with no spaces
     * added here.
     */
    private fun addUpperBoundPrice(truss: PriceTextBuilder, upperBoundPrice: String) {
        appendPriceAccessibility(StringResources.price_to_text, truss)
        truss.append(priceSeparator)
        truss.append(upperBoundPrice)
    }

    /**
     * Read from resources on every access rather than cached.
     */
    private val priceSeparator: String
        get() = context.getString(StringResources.product_detail_dash)

    private fun appendPriceAccessibility(priceAccessibilityText: Int, truss: PriceTextBuilder) {
        if (isWithAccessibilityFormat) {
            truss.append(" ").append(context.getString(priceAccessibilityText)).append(" ")
        }
    }
}
