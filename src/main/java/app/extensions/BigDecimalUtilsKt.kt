/*
 * Formats a price with exactly two decimals, so 1.5 becomes "1.50".
 */
package app.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

fun BigDecimal.formatPrice(): String {
    return DecimalFormat("0.00").format(this)
}
