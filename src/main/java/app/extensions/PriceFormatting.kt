package app.extensions

import java.util.Locale

/**
 * A per-item price with two decimals and no currency sign, e.g. 2.5 gives "2.50".
 */
fun formatPerEach(price: Float): String = String.format(Locale.US, "%.2f", price)
