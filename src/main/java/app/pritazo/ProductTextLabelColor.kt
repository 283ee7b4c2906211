/*
 * Holds a label's text and the colour int to draw it in.
 */
package app.pritazo

import androidx.annotation.ColorInt

data class ProductTextLabelColor(val textLabel: String, @ColorInt val textColor: Int)
