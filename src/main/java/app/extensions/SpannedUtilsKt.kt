/*
 * Cleans text by dropping characters of given Unicode categories, and converts Android spanned
 * text into a Compose AnnotatedString. Only strikethrough, bold or italic style, and foreground
 * colour spans are carried over; all other spans are dropped.
 */
package app.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Drops every character whose Unicode category is dash punctuation, such as hyphens, and keeps all
 * others in order.
 */
fun CharSequence.removePrivateUseChars(): String {
    return buildString {
        for (i in 0 until this@removePrivateUseChars.length) {
            val c = this@removePrivateUseChars[i]
            val type = Character.getType(c).toByte()

            if (type == Character.DASH_PUNCTUATION) {
                continue
            }
            append(c)
        }
    }
}

/**
 * Drops characters in the surrogate and other-symbol categories. Both halves of a surrogate pair
 * are removed, so characters outside the Basic Multilingual Plane, like most emoji, disappear
 * entirely.
 */
fun CharSequence.removeFormatChars(): String {
    return buildString {
        for (i in 0 until this@removeFormatChars.length) {
            val c = this@removeFormatChars[i]
            val type = Character.getType(c).toByte()
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                continue
            }
            append(c)
        }
    }
}

fun CharSequence.toStyledText(): AnnotatedString {
    // Plain text has no spans to copy.
    if (this !is Spanned) {
        return AnnotatedString(
            text = this.toString(),
        )
    }

    val builder = buildAnnotatedString {
        // The text goes in first because length below is the builder's, so getSpans then covers
        // the whole text.
        append(this@toStyledText.toString())

        this@toStyledText.getSpans(0, length, StrikethroughSpan::class.java)
            .forEach {
                addStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough),
                    this@toStyledText.getSpanStart(it),
                    this@toStyledText.getSpanEnd(it)
                )
            }

        this@toStyledText.getSpans(0, length, StyleSpan::class.java).forEach {
            val spanStyle =
                when (it.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )

                    else -> null
                }

            spanStyle?.let { spanStyle ->
                addStyle(
                    spanStyle,
                    this@toStyledText.getSpanStart(it),
                    this@toStyledText.getSpanEnd(it)
                )
            }
        }

        // The span's ARGB int is turned into a Compose Color.
        this@toStyledText.getSpans(0, length, ForegroundColorSpan::class.java).forEach {
            addStyle(
                SpanStyle(color = Color(it.foregroundColor)),
                this@toStyledText.getSpanStart(it),
                this@toStyledText.getSpanEnd(it)
            )
        }
    }

    return builder
}
