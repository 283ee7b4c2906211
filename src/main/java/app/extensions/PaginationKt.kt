/*
 * Reads pagination fields that arrive as loosely typed values.
 */
package app.extensions

import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.PaginationObject
import java.util.Locale

/**
 * Returns null when pageNumber is null or its conversion throws.
 */
fun PaginationObject.getPageNumberInt(): Int? = try {
    pageNumber?.toInt()
} catch (e: Exception) {
    null
}

private fun String?.parseBooleanFlag(): Boolean? {
    // Matching is case-insensitive, so "YES" gives true, while unrecognised text such as "maybe"
    // gives null.
    val normalized = this?.lowercase(Locale.ROOT) ?: return null
    return when (normalized) {
        "true", "1", "y", "yes" -> true
        "false", "0", "n", "no" -> false
        else -> null
    }
}

fun PaginationObject.isFirstPageFlag(): Boolean?
    = isFirstPage.parseBooleanFlag()

fun PaginationObject.isLastPageFlag(): Boolean?
    = isLastPage.parseBooleanFlag()

/**
 * Returns the next page number, or null on the last page or when it cannot be determined.
 */
fun PaginationObject.getNextPageNumber(): Int? {
    // Only an explicit false continues: with pageNumber 3 and isLastPage "false" the result is 4,
    // but an unreadable flag returns null.
    if (isLastPageFlag() == false) {
        val current = getPageNumberInt()
        if (current != null)
            return current + 1
    }
    return null
}
