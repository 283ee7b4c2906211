/*
 * Renders the top block of a product detail page from a ProductDetailMainInformation, stacking an
 * optional badge row, the product name, an optional star rating, the price, an optional rating
 * icon and an optional info message in one column. The isTablet flag switches the column, every
 * row and every text between centered and start alignment. Each optional section is emitted only
 * when its source value is non-null, and for price and rating icon also non-empty, and its small8
 * spacer sits inside the same check so no gap is left behind. Screen reader text is built apart
 * from the visible text: the rating row and price set their own content descriptions while the
 * star bar and count have their semantics cleared.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.extensions.toStyledText
import app.resources.StringRes
import app.resources.StringResources
import app.ui.interaction.DeviceUtils2
import coil.compose.rememberAsyncImagePainter
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.ui.models.productdetailpage.ProductDetailMainInformation
import reviews.badge.StoreRatingBar

/**
 * Composable that displays the main product info information. Includes the badge icon and
 * description if available, the product name, the average rating star icons if available, and the
 * price of the product
 */

@Composable
fun MainInformationContent(
    productDetails: ProductDetailMainInformation,
    ratingName: String = "",
    isTablet: Boolean = DeviceUtils2.isTablet(),
    onRatingClick: (() -> Unit)? = null,
) {

    // apply lets the product's properties be read unqualified for the whole layout; productName is
    // still qualified with this@apply when it is read.
    productDetails.apply {
        val context = LocalContext.current
        // Price is derived twice from the same data: this visible form is styled on screen, while
        // the accessibility form below is used only as the price's content description.
        val price = getPrice(context, isWithAccessibilityFormat = false)
        val priceDescription = getPrice(context, isWithAccessibilityFormat = true)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.medium16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isTablet) Alignment.CenterHorizontally else Alignment.Start
        ) {
            // The row is emitted when at least one badge value has content; inside it, each part
            // is drawn on a non-null check alone.
            if (!badgeIconUrl.isNullOrEmpty() || !badgeDescription.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (isTablet) Arrangement.Center else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The icon is decorative, so contentDescription is null and screen readers
                    // skip it.
                    badgeIconUrl?.let {
                        Image(
                            painter = rememberAsyncImagePainter(model = it),
                            contentDescription = null,
                            modifier = Modifier
                                .size(AppTheme.dimensions.medium12),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    badgeDescription?.let {
                        // The spacer lives inside the description's let, so an icon with no
                        // description leaves no trailing gap.
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.small8))
                        Text(
                            text = it.uppercase(),
                            color = AppTheme.colors.textDarkBlue,
                            fontSize = AppTheme.dimensions.textSize12,
                            textAlign = if (isTablet) TextAlign.Center else TextAlign.Start,
                            lineHeight = AppTheme.dimensions.textSize14,
                            style = AppTheme.typography.inspireTWDCMedium
                        )
                    }
                }
                // Bottom spacer stays inside the outer if, so a product with no badge starts
                // directly with its name.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
            }

            Text(
                text = this@apply.productName, modifier = Modifier.fillMaxWidth(),
                fontSize = AppTheme.dimensions.textSize22,
                textAlign = if (isTablet) TextAlign.Center else TextAlign.Start,
                lineHeight = AppTheme.dimensions.textSize32,
                style = AppTheme.typography.inspireTWDCHeavy
            )

            // Inside this block, it is the store rating, used both in the spoken text and by the
            // star bar.
            storeRating?.let {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
                // With a count, the plural resource is picked by that count and formatted with the
                // count and the rating; for example, 12 reviews at 4.5 pass (12, 12, 4.5). Without
                // a count, a rating-only string is formatted with the rating alone.
                val accessibilityText =
                    ratingCount?.let { count ->
                        pluralStringResource(
                            StringRes.reviews_with_average_rating,
                            count,
                            count,
                            it
                        )
                    } ?: stringResource(StringResources.average_rating_only, it)
                // Click handling and Role.Button are added only when a callback is given, so a
                // non-interactive rating is not announced as a button; both branches set the same
                // description.
                val ratingModifier = if (onRatingClick != null) {
                    Modifier.clickable(onClick = onRatingClick).semantics(mergeDescendants = false) {
                        this.contentDescription = accessibilityText
                        role = Role.Button
                    }
                } else {
                    Modifier.semantics(mergeDescendants = false) {
                        this.contentDescription = accessibilityText
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().then(ratingModifier),
                    horizontalArrangement = if (isTablet) Arrangement.Center else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clearing semantics on the star bar and on the count text leaves the row's
                    // description as the only thing read, so the rating is not announced twice.
                    StoreRatingBar(
                        Modifier.clearAndSetSemantics { },
                        it,
                        starSize = AppTheme.dimensions.medium20
                    )

                    ratingCount?.let { count ->
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
                        // The count is shown only visually, in parentheses, for example 12 becomes
                        // "(12)".
                        Text(
                            text = "($count)",
                            modifier = Modifier.clearAndSetSemantics { },
                            color = AppTheme.colors.darkBlue,
                            fontSize = AppTheme.dimensions.textSize14,
                            style = AppTheme.typography.inspireTWDCMedium
                        )
                    }
                }
            }

            // A null or empty price skips both the price text and its spacer.
            price?.let {
                if (it.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))

                    Text(
                        text = it.toStyledText(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                // When the accessibility form of the price is null, the visible
                                // price string is read aloud instead.
                                this.contentDescription =
                                    priceDescription?.toString() ?: it.toString()
                            },
                        fontSize = AppTheme.dimensions.textSize16,
                        textAlign = if (isTablet) TextAlign.Center else TextAlign.Start,
                        lineHeight = AppTheme.dimensions.textSize24,
                        style = AppTheme.typography.inspireTWDCMedium
                    )
                }
            }

            // An empty icon URL is treated like a missing one, so no rating row and no spacer
            // appear.
            ratingIconUrl?.let {
                if (it.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
                    // ratingName comes from this composable's parameter, which defaults to an
                    // empty string, while ratingDescription comes from the product details.
                    showEsrbRating(
                        it,
                        ratingName,
                        ratingDescription,
                        centered = isTablet
                    )
                }
            }
            // The message section is emitted only when message details are present; its spacer
            // comes before the text.
            productInfoMessageDetails?.let { info ->
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))

                val text = info.textLabel.uppercase()
                // -1 means no custom label color was provided
                val color =
                    if (info.textColor != -1) {
                        // A packed ARGB Int builds the color; any value other than -1 is used as
                        // given.
                        Color(info.textColor)
                    } else AppTheme.colors.charcoalGray
                Text(
                    text = text,
                    color = color,
                    fontSize = AppTheme.dimensions.textSize14,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = AppTheme.dimensions.pdpBadgeLetterSpacingSize,
                    textAlign = if (isTablet) TextAlign.Center else TextAlign.Start,
                    lineHeight = AppTheme.dimensions.textSize20,
                    style = AppTheme.typography.inspireTWDCMedium
                )
            }
        }
    }

}
