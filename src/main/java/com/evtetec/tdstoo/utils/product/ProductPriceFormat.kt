/*
 * Formats float amounts as US-dollar text with thousands separators and a fixed number of
 * decimals, and parses strings into Price values. formatPriceInCurrency rounds first, then adds
 * the dollar sign, then moves a leading minus ahead of that sign. The remove helpers strip every
 * occurrence of one character from the given text.
 */
package com.evtetec.tdstoo.utils.product

import app.functional.Try
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale

const val USD_DOLLAR_SIGN = "$"
private const val DOLLAR_SYMBOL_MINUS_OPERATOR = "$-"
private const val MINUS_USD_DOLLAR_SYMBOL = "-$"
private const val PLUS_SYMBOL = "+"

/**
 * numberOfDecimals sets the precision of the format pattern, so the default 2 gives "%,.2f".
 */
class ProductPriceFormat @JvmOverloads constructor(numberOfDecimals: Int = 2) : Serializable {

    private val formatWithDecimals: String
    init {
        formatWithDecimals = "%,." + numberOfDecimals + "f"
    }

    fun getPriceFromString(value: String?): Price {
        // If BigDecimal throws, as it does for null, blank or non-numeric text, the result falls
        // back to ProductPrice.ZERO.
        return Try.runCatching { BigDecimal(value) }
            .map { ProductPrice(it) }
            .orElse(ProductPrice.ZERO)
    }

    fun formatPriceInCurrency(price: Float): String {
        val formatPrice: String = formattedAmountInCurrency(price) as String

        // Example with two decimals: -1234.5f rounds to "-1,234.50", becomes "$-1,234.50" after
        // the sign is added, and ends as "-$1,234.50" here.
        return formatPrice.replace(
            DOLLAR_SYMBOL_MINUS_OPERATOR,
            MINUS_USD_DOLLAR_SYMBOL
        )
    }

    private fun addDollarSymbolToCurrency(value: String?): String? {
        var price = value ?: return null

        // Empty text stays empty, and text that already has a dollar sign anywhere is left as it
        // is, so the sign is never doubled.
        if (price.isNotEmpty() && !price.contains(USD_DOLLAR_SIGN)) {
            price = USD_DOLLAR_SIGN + price
        }

        return price
    }

    fun removeDollarSymbolFromCurrency(amount: String): String {
        return amount.replace(USD_DOLLAR_SIGN, "")
    }

    fun removeEmptySpaceFromCurrency(amount: String): String {
        return amount.replace(" ", "")
    }

    fun removeCommaFromCurrency(amount: String): String {
        return amount.replace(",", "")
    }

    fun removePlusSymbolFromCurrency(amount: String): String {
        return amount.replace(PLUS_SYMBOL, "")
    }

    private fun formattedAmountInCurrency(amount: Float): String? {
        return addDollarSymbolToCurrency(round(amount.toDouble()))
    }

    // A missing amount is formatted as zero
    private fun round(amount: Double?): String {
        // Locale.US fixes a comma for grouping and a dot for decimals, whatever the device locale.
        return String.format(Locale.US, formatWithDecimals, amount ?: 0f)
    }
}
