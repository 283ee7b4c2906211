/*
 * Small String helpers for case, character checks, URLs, dates, prices and spans. Each one stands
 * alone, and several throw on badly formed input rather than returning null.
 */
package app.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.text.HtmlCompat
import com.evtetec.tdstoo.utils.TimeAgo
import java.math.BigDecimal
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Changes only the first character, and only if it is lowercase, using the default locale.
 */
fun String.capitalize() = if (this.isNotEmpty()) buildString { append(first().let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }); append(substring(1)) } else this
/**
 * Returns true as soon as both a digit and a letter have been seen, in any order. For example,
 * "a1" returns at the "1", while "" and "123" return false.
 */
fun String.containsDigitAndLetter(): Boolean {
    var hasLetter = false
    var hasDigit = false
    for (char in this) {
        if (char.isDigit()) {
            hasDigit = true
            if (hasLetter) {
                return true
            }
        }
        if (char.isLetter()) {
            hasLetter = true
            if (hasDigit) {
                return true
            }
        }
    }
    return false
}

fun String.originOf() = URL(this).let { "${it.protocol}://${it.host}" }

/**
 * Rewrites only the first protocol-relative src attribute.
 */
fun String.protocolRelativeToHttps() = replaceFirst("src=\"//", "src=\"https://")

fun String.toLogoUrl() = "https://cdn-ssl.images.example/is/image/Store/$this-logo-2x?\$orderHistoryCardIcon2x\$&fit=constrain"

/**
 * Returns "" when parsing fails or gives null. A parse error is also printed.
 */
fun String.toTimeAgo() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).let {
    try {
        it.parse(this)?.let { date -> TimeAgo.getRelativeTimeSpanString(date.time)}
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
} ?: ""

fun String.htmlToText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

fun String.stripNonLetters() = replace("[^A-Za-z]".toRegex(), "")
fun String.joinChars(separator: String) = toList().joinToString(separator)
/**
 * Drops the first character, then the commas. For example, "$1,299.99" becomes 1299.99, and
 * non-numeric text throws.
 */
fun String.parsePrice() = BigDecimal(substring(1).replace(",", ""))

fun String.underline(): SpannableString {
    return SpannableString(this).apply { setSpan(UnderlineSpan(), 0, this@underline.length, 0) }
}
