/*
 * Builds styled title text, with an optional "New!" tag that is set to 12dp and coloured green. A
 * builder extension appends text and applies spans to the whole builder. All helpers use
 * exclusive-exclusive spans, so text typed at either edge of a span stays unstyled.
 */
package com.evtetec.tdstoo.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import app.resources.ColorResources

class SpannableUtil {

    companion object {
        private fun setColorSpannable(context: Context, spannableString: SpannableString, start: Int, end: Int) {
            val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(context, ColorResources.ds_new_green)
            )

            spannableString.setSpan(
                    colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        private fun setSizeSpannable(spannableString: SpannableString, start: Int, end: Int){
            // With the second argument true, 12 is read as density-independent pixels, not raw
            // pixels.
            val sizeSpan = AbsoluteSizeSpan(12, true)

            spannableString.setSpan(
                    sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        fun getTitleSpannableString(context: Context, title: String, showNewTag: Boolean): SpannableString {
            return if (showNewTag) {
                // Two spaces separate the title from the tag.
                val finalText = "$title  New!"
                val spannableString = SpannableString(finalText)
                // indexOf finds the first match, so a title that already contains "New!" gets the
                // styling on its own text, for example start 0 for "New! Items".
                val start = finalText.indexOf("New!")

                if(start != -1){
                    val end = start+"New!".length

                    //Size
                    setSizeSpannable(spannableString, start, end)

                    setColorSpannable(context, spannableString, start, end)

                }

                spannableString


            } else SpannableString(title)
        }

        /**
         * Spans run from 0 to the builder's full length after the append, so they also cover
         * earlier text: "ab" followed by "cd" with bold makes "abcd" bold. Returns the builder.
         */
        fun SpannableStringBuilder.spansAppend(text: CharSequence, vararg spans: Any) = append(text).also {
            spans.forEach { span ->
                setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
