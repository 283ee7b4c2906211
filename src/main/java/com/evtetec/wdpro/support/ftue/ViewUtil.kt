/*
 * Builds styled text for TextViews: an optional icon glyph drawn in the peptasia font, bold for
 * quoted passages, an optional icon color and an accessibility description. setTextIconView chains
 * the helpers: appendPeptasiaIcon builds the base SpannableString, emboldenSpannable adds bold
 * spans to it, and the color span then goes on its last character. When rich text is supplied,
 * that HTML is shown instead of the built spannable.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.util.StringUtility
import com.evtetec.tdstoo.utils.CustomTypefaceSpan

fun appendPeptasiaIcon(context: Context, text: String, icon: String?): SpannableString {
    val font = ResourcesCompat.getFont(context, R.font.peptasia)
    val typeface = Typeface.create(font, Typeface.NORMAL)
    val span = CustomTypefaceSpan(typeface)
    // Reads icon as a hexadecimal code point, so "e900" becomes the single character U+E900; a
    // null or non-hex value leaves the text without an icon.
    val iconCode = icon?.toIntOrNull(16)?.toChar()?.toString()
    return if (iconCode == null) {
        SpannableString(text)
    } else {
        // A space separates text from the glyph, and the glyph is always the last character, so
        // the font span covers just [length - 1, length).
        SpannableString("$text $iconCode").also {
            val indexOfIconCode = it.length
            it.setSpan(span, indexOfIconCode - 1, indexOfIconCode, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Applies bold to every section of [spannable] that is wrapped in double quotes, quotes included.
 */
fun emboldenSpannable(spannable: SpannableString): SpannableString {
    var i = 0
    while (i < spannable.length) {
        val start = getToken(i, '"', spannable)
        if (start == -1) {
            break
        }
        // An unmatched opening quote bolds everything to the end. For example, in `Tap "Allow"
        // now`, start is 4 and closing is 10, so bold covers [4, 11).
        val closing = getToken(start + 1, '"', spannable)
        val end = if (closing == -1) {
            spannable.length
        } else {
            closing + 1
        }
        spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Scanning resumes after the closing quote, so quotes pair up in order; with no closing
        // quote the loop stops.
        i = if (closing == -1) spannable.length else end
    }
    return spannable
}

/**
 * Scans linearly for the first delimiter at or after start and returns its index, or -1. A start
 * past lastIndex gives an empty range and so -1.
 */
private fun getToken(start: Int, delimiter: Char, spannable: Spannable): Int {
    for (i in start..spannable.lastIndex) {
        if (spannable.get(i) == delimiter) {
            return i
        }
    }
    return -1
}

fun setTextIconView(view: TextView, text: Text, icon: String?, iconColor: Int? = null, descriptionRichText: String? = null) {
    val spannable = emboldenSpannable(appendPeptasiaIcon(view.context, text.text, icon))
    iconColor?.let {
        val indexOfIconCode = spannable.length
        spannable.setSpan(ForegroundColorSpan(it), indexOfIconCode - 1, indexOfIconCode, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if(descriptionRichText != null){
        StringUtility.linkifyHtmlToTextView(view, descriptionRichText)
    } else {
        view.text = spannable
    }
    // contentDescription changes only when accessibilityText is non-null; otherwise the view keeps
    // any earlier description.
    text.accessibilityText?.let { view.contentDescription = it }
}

fun setTextView(view: TextView, text: Text) {
    view.text = emboldenSpannable(SpannableString(text.text))
    text.accessibilityText?.let { view.contentDescription = it }
}

/**
 * Both this extension and the top-level function compile to static (TextView, Text) methods, so
 * the JVM name keeps them apart.
 */
@JvmName("setTextViewOn")
fun TextView.setTextView(text: Text) = setTextView(this, text)

@JvmName("setTextIconViewOn")
fun TextView.setTextIconView(text: Text, icon: String?, iconColor: Int? = null, descriptionRichText: String? = null) =
    setTextIconView(this, text, icon, iconColor, descriptionRichText)
