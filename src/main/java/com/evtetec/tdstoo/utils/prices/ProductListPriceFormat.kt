/*
 * Writes list-page and detail-page price text from a PricesOffered into a PriceTextBuilder. offer
 * and offerRange both go through formatPrices, which picks colours by viewType and writes the list
 * price struck through, followed by the offer price; offerRange also appends each upper bound when
 * its min and max differ. range and regular write only list prices, with no styling. When the
 * accessibility flag is set, spoken labels such as was, now and to are inserted, and the to label
 * replaces the dash separator.
 */
package com.evtetec.tdstoo.utils.prices

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import app.decoration.PriceTextBuilder
import app.resources.ColorResources
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered

class ProductListPriceFormat(
    private val context: Context,
    private val prices: PricesOffered,
    private var viewType: Int,
    private var isWithAccessibilityFormat: Boolean
) : PriceFormat {
    /**
     * Without accessibility this writes the dash string and then the bound; with it, the padded to
     * label replaces the dash.
     */
    private fun addUpperBoundPrice(truss: PriceTextBuilder, upperBoundPrice: String) {
        appendPriceAccessibility(StringResources.price_to_text, truss)
        if (isWithAccessibilityFormat.not()) {
            truss.append(getPriceSeparator())
        }
        truss.append(upperBoundPrice)
    }

    private fun appendPriceAccessibility(priceAccessibilityText: Int, truss: PriceTextBuilder) {
        if (isWithAccessibilityFormat) {
            truss.append(" ").append(context.getString(priceAccessibilityText)).append(" ")
        }
    }

    private fun formatPageOfferPrices(
        truss: PriceTextBuilder,
        hasPriceOfferRange: Boolean,
        isDetail: Boolean = false
    ) {
        // Detail view shows was in black_title and now in textRed; list view shows was in
        // charcoal_gray and now in black_title.
        val wasColor = if (isDetail) ColorResources.black_title else ColorResources.charcoal_gray
        val nowColor = if (isDetail) ColorResources.textRed else ColorResources.black_title
        truss.span(ForegroundColorSpan(ContextCompat.getColor(context, wasColor)))
        truss.span(StrikethroughSpan())
        appendPriceAccessibility(StringResources.price_was_text, truss)
        truss.append(prices.listMin.toString())
        if (hasPriceOfferRange && prices.listPricesNotEquivalent()) {
            addUpperBoundPrice(truss, prices.listMax.toString())
        }
        // Pops the strikethrough; the two spaces keep the was colour but are not struck, and then
        // the colour is popped.
        truss.pop()
        truss.append("  ")
        truss.pop()
        truss.span(ForegroundColorSpan(ContextCompat.getColor(context, nowColor)))
        appendPriceAccessibility(StringResources.price_now_text, truss)
        truss.append(prices.offerMin.toString())
        if (hasPriceOfferRange && prices.offerPricesNotEquivalent()) {
            addUpperBoundPrice(truss, prices.offerMax.toString())
        }
    }

    private fun formatPrices(truss: PriceTextBuilder, hasPriceOfferRange: Boolean = false) {
        // viewType 1 formats with isDetail true and 2 with isDetail false; any other value appends
        // nothing.
        when (viewType) {
            1 -> formatPageOfferPrices(truss, hasPriceOfferRange, isDetail = true)
            2 -> formatPageOfferPrices(truss, hasPriceOfferRange, isDetail = false)
        }
    }

    private fun getPriceSeparator(): String {
        return context.getString(StringResources.product_detail_dash)
    }

    override fun offer(truss: PriceTextBuilder) {
        formatPrices(truss)
    }

    override fun offerRange(truss: PriceTextBuilder) {
        formatPrices(truss, true)
    }

    override fun range(truss: PriceTextBuilder) {
        appendPriceAccessibility(StringResources.price_text, truss)
        appendPriceAccessibility(StringResources.from, truss)
        truss.append(prices.listMin.toString())
        // For example, when listMin and listMax differ and accessibility is off, this writes
        // listMin, the dash string and then listMax; equal bounds write listMin alone.
        if (prices.listPricesNotEquivalent()) {
            if (isWithAccessibilityFormat) {
                appendPriceAccessibility(StringResources.price_to_text, truss)
            } else {
                truss.append(getPriceSeparator())
            }
            truss.append(prices.listMax.toString())
        }
    }

    override fun regular(truss: PriceTextBuilder) {
        appendPriceAccessibility(StringResources.price_text, truss)
        truss.append(prices.listMin.toString())
    }
}
