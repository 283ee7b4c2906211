/*
 * Draws a rating row made of an HTML-parsed label, built from the rating word and the description,
 * and an image painted by rememberCdnImagePainter from the prefix joined to the id. mpaaRatingText
 * builds a separate spoken description from the short code at the end of the image id. That
 * description goes on the row's semantics, since the image has none of its own.
 */
package app.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.text.HtmlCompat
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun showEsrbRating(
    imageId: String,
    prefix: String = "",
    description: String?,
    centered: Boolean = false
) {
    // With no image id nothing is drawn, so from here on imageId is non-empty and mpaaRatingText
    // reaches only its first or third branch.
    if (imageId.isEmpty()) return

    val context = LocalContext.current
    val rating = stringResource(StringResources.rating)
    // Commas are removed from the description before HTML parsing, and only the plain text of the
    // parsed result reaches Text below.
    val ratingAndDescription = HtmlCompat.fromHtml(
        buildString {
            append(rating)
            if (!description.isNullOrEmpty()) {
                append("")
                append(description.replace(",", ""))
            }
        },
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    // Prefix and id are joined with no separator, e.g. prefix "img/" and id "esrb_T" give
    // "img/esrb_T".
    val imageResource = "${prefix}${imageId}"

    val ratingDescription = mpaaRatingText(context, imageId, description, rating)
    // Keyed on the spoken text, so the semantics lambda is rebuilt only when that text changes.
    val accessibility: SemanticsPropertyReceiver.() -> Unit = remember(ratingDescription) {
        {
            contentDescription = ratingDescription
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false, properties = accessibility),
        horizontalArrangement = if (centered) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (ratingAndDescription.isNotEmpty()) {
            Text(
                text = ratingAndDescription.toString(),
                fontSize = AppTheme.dimensions.textSize12,
                style = AppTheme.typography.inspireTWDCHeavy
            )
        }
        // The spacer stays even when the label is not shown.
        Spacer(Modifier.width(AppTheme.dimensions.small6))
        Image(
            painter = rememberCdnImagePainter(url = imageResource),
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = AppTheme.dimensions.medium22,
                    height = AppTheme.dimensions.large40
                )
                .wrapContentSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Picks the format string by which parts are present. E.g. id "esrb_T" with description "Violence"
 * formats (rating, "T", "Violence"), while an empty description gives (rating, "T"). It returns an
 * empty string only when both parts are missing.
 */
private fun mpaaRatingText(
    context: Context,
    imageId: String,
    description: String?,
    rating: String,
): String {
    val mpaaRatingShort = ratingSuffix(imageId)
    return when {
        imageId.isNotEmpty() && !description.isNullOrEmpty() ->
            context.getString(
                StringResources.mpaa_rating_with_description, rating,
                mpaaRatingShort, description
            )

        !description.isNullOrEmpty() ->
            context.getString(StringResources.mpaa_rating, rating, description)

        imageId.isNotEmpty() ->
            context.getString(StringResources.mpaa_rating, rating, mpaaRatingShort)

        else -> ""
    }
}

// Part of the image id after its last underscore.
private fun ratingSuffix(imageId: String): String {
    // split always yields at least one element, so an id with no underscore, e.g. "T", is returned
    // whole.
    if (imageId.isEmpty()) return ""
    return imageId.split("_").lastOrNull() ?: ""
}
