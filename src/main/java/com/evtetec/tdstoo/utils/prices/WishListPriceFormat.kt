/*
 * Builds styled wish-list price text in a PriceTextBuilder, choosing per PriceFormat case between
 * plain prices and a struck list price followed by black_title offer prices. Each span is added
 * through appendSpan before the text it styles, and appendLineBreak separates lines. offerRange
 * calls three helpers in a fixed order: struck list range, line break, then offer range. Upper
 * bounds appear only when the model's NotEquivalent checks report that min and max differ.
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

class WishListPriceFormat(private val context: Context,
                          private val prices: PricesOffered): PriceFormat {

    override fun regular(truss: PriceTextBuilder) {
        truss.append(prices.listMin.toString())
    }

    override fun range(truss: PriceTextBuilder) {
        truss.append(prices.listMin.toString())
        truss.append(context.getString(StringResources.product_detail_dash))
        truss.append(prices.listMax.toString())
    }

    override fun offer(truss: PriceTextBuilder) {
        // The strikethrough goes on listMin, and each offer line sets its own black_title color
        // span.
        truss.appendSpan(StrikethroughSpan())
        truss.append(prices.listMin.toString())
        truss.appendLineBreak()
        truss.appendSpan(ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.black_title)))
        truss.append(prices.offerMin.toString())
        // The max price line appears only when offer min and max differ, so a single offer price is
        // shown once.
        if (prices.offerPricesNotEquivalent()) {
            truss.appendLineBreak()
            truss.appendSpan(ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.black_title)))
            truss.append(context.getString(StringResources.product_detail_dash))
            truss.append(prices.offerMax.toString())
        }
    }

    // Example:~~$5.25~~
    //          $4.20 - $5.20
    override fun offerRange(truss: PriceTextBuilder) {
        priceRangeStrikedOut(prices, truss)
        priceRangeLineBreak(truss)
        priceOfferedFormatted(prices, truss)
    }

    private fun priceRangeStrikedOut(prices: PricesOffered, truss: PriceTextBuilder) {
        with(truss) {
            appendSpan(StrikethroughSpan())
            append(prices.listMin.toString())
            // When list min and max differ, the max goes on its own line after the dash and gets a
            // fresh strikethrough span.
            if (prices.listPricesNotEquivalent()) {
                appendLineBreak()
                append(context.getString(StringResources.product_detail_dash))
                appendSpan(StrikethroughSpan())
                append(prices.listMax.toString())
            }
        }
    }

    private fun priceOfferedFormatted(prices: PricesOffered, truss: PriceTextBuilder) {
        with(truss) {
            appendSpan(ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.black_title)))
            append(prices.offerMin.toString())
            // Unlike offer, the offer range keeps min, dash and max on one line.
            if (prices.offerPricesNotEquivalent()) {
                append(context.getString(StringResources.product_detail_dash))
                append(prices.offerMax.toString())
            }
        }
    }

    /**
     * Adds both an appendLineBreak and a literal newline between the struck list prices and the
     * offers.
     */
    private fun priceRangeLineBreak(truss: PriceTextBuilder) {
        with(truss) {
            appendLineBreak()
            append("\n")
        }
    }
}
