package com.evtetec.tdstoo.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private const val SKEW_VALUE = -0.25f

        /**
         * While setting font using Span & when italic and bold font styles are
         * implicitly set, then the oldStyle has the same Typeface
         * So when normal Bold text is needed, then setting only the fonts fails for non-italic font styles
         */
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0

            // Style bits the old typeface has but the new one lacks. For example, old BOLD_ITALIC
            // (3) with new ITALIC (2) gives 1, so bold is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to imitate italic when the new typeface has
                // none.
                paint.textSkewX = SKEW_VALUE
            }

            paint.typeface = tf
        }
    }
}
