/*
 * Formats a date with US locale, giving English names regardless of the device locale.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(outputFormat: String): String {
    val dateFormat = SimpleDateFormat(outputFormat, Locale.US)
    return dateFormat.format(this)
}
