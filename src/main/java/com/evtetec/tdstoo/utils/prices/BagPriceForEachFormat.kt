/*
 * Writes a bag line's price divided by its quantity, followed by a per-each suffix, into a
 * PriceTextBuilder. Each price is parsed from its string form: a leading dollar sign is stripped
 * before parsing and added back when the text is written.
 */
package com.evtetec.tdstoo.utils.prices

import android.content.Context
import android.text.style.StrikethroughSpan
import app.teldezo.ProductLine
import app.decoration.PriceTextBuilder
import app.extensions.formatPerEach
import app.resources.StringResources

class BagPriceForEachFormat(
    val context: Context,
    val product: ProductLine,
    val isWithAccessibilityFormat: Boolean
) : PriceFormat {
    private fun appendPriceAccessibility(priceAccessibilityText: Int, truss: PriceTextBuilder) {
        if (isWithAccessibilityFormat) {
            truss.append(" ").append(context.getString(priceAccessibilityText)).append(" ")
        }
    }

    /**
     * For example, "$12.00" with quantity 3 parses to 12.0, divides to 4.0 and is passed to
     * formatPerEach; text that does not parse as a float yields null.
     */
    private fun getPriceForEach(price: String) =
        when (price.startsWith("$")) {
            true -> price.substring(1).toFloatOrNull()
            else -> price.toFloatOrNull()
        }?.let {
            formatPerEach(it / product.quantity)
        }


    override fun offer(truss: PriceTextBuilder) {
        val wasPerEach = getPriceForEach(product.wasPrice)
        val nowPerEach = getPriceForEach(product.nowPrice.toString())

        // If either price fails to parse, offer appends nothing at all.
        if (wasPerEach != null && nowPerEach != null) {
            truss.span(StrikethroughSpan())
            appendPriceAccessibility(StringResources.price_was_text, truss)
            truss.append("$")
            truss.append(wasPerEach)
            // Closes the strikethrough, so only the was part is struck.
            truss.pop()
            truss.append(" ")
            appendPriceAccessibility(StringResources.price_now_text, truss)
            truss.append("$")
            truss.append(nowPerEach)
            truss.append(" ")
            truss.append(context.getString(StringResources.for_each_postfix))
        }
    }

    override fun regular(truss: PriceTextBuilder) {
        val priceForEach = getPriceForEach(product.nowPrice.toString())

        // An unparseable now price leaves the builder unchanged.
        if (priceForEach != null) {
            truss.append("$")
            truss.append(priceForEach)
            truss.append(" ")
            truss.append(context.getString(StringResources.for_each_postfix))
        }
    }
}
