/*
 * Writes a bag line's price into a PriceTextBuilder using nested spans. offer shows the was price
 * struck through in the old-price text style, in the inspire font when it loaded, and then the
 * current price in the black_title colour. regular writes just the current price with no styling.
 */
package com.evtetec.tdstoo.utils.prices

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.teldezo.ProductLine
import app.decoration.PriceTextBuilder
import app.resources.ColorResources
import app.resources.FontResources
import app.resources.StringResources
import app.resources.StyleResources
import com.evtetec.tdstoo.utils.CustomTypefaceSpan

class BagPriceFormat(
    val context: Context,
    val product: ProductLine,
    val isWithAccessibilityFormat: Boolean
) : PriceFormat {

    /**
     * Nullable; offer pushes, and later pops, the font span only when the font loaded, which keeps
     * pushes and pops paired.
     */
    private val inspireFont: Typeface? = ResourcesCompat.getFont(context, FontResources.inspire)

    private fun appendPriceAccessibility(priceAccessibilityText: Int, truss: PriceTextBuilder) {
        if (isWithAccessibilityFormat) {
            truss.append(" ").append(context.getString(priceAccessibilityText)).append(" ")
        }
    }

    private fun getPriceFromProduct(product: ProductLine): String{
        // Uses the discounted price when the line has a personalization or a promotion, otherwise
        // the base price.
        return if (product.hasPersonalization() || product.hasPromotion()){
            product.discountedPrice.toString()
        } else {
            product.basePrice.toString()
        }
    }

    override fun offer(truss: PriceTextBuilder) {
        inspireFont?.let {
            truss.span(CustomTypefaceSpan(it))
        }
        truss.span(TextAppearanceSpan(context, StyleResources.product_tile_old_price_style))
        appendPriceAccessibility(StringResources.price_was_text, truss)
        truss.span(StrikethroughSpan())
        truss.append(product.wasPrice)
        // Ends the strikethrough; the newline that follows keeps the old-price style, and then
        // that style is popped.
        truss.pop()
        truss.append("\n")
        truss.pop()
        if (inspireFont != null) {
            truss.pop()
        }
        // The now label is appended before the colour span is pushed, so the label is not
        // coloured.
        appendPriceAccessibility(StringResources.price_now_text, truss)
        truss.span(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    ColorResources.black_title
                )
            )
        )
        truss.append(getPriceFromProduct(product))
    }

    override fun regular(truss: PriceTextBuilder) {
        truss.append(getPriceFromProduct(product))
    }

}
