/*
 * Renders one tappable order-history entry as a vertical stack: an order number and price line, a
 * status row with a disclosure arrow, an optional first subtitle and detail line, and a row of
 * product thumbnails with an optional footnote badge. Text sizes and image sizes switch on
 * isTablet. Accessibility labels are built separately from the visible text.
 * calculateAltTextBasedOnPosition gives each thumbnail its spoken label, and getOrderText fills
 * the shared order string resource for both the visible and the spoken order line.
 */
package app.orderhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.extensions.joinChars
import app.image.CatalogCoreUrlImageView
import app.orders.model.OrderHistoryItemData
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * The isTablet default is evaluated on each call where the caller omits it, so callers can pin the
 * layout for previews or tests.
 */
@Composable
fun OrderHistoryItem(
    dataObject: OrderHistoryItemData,
    isTablet: Boolean = DeviceUtils2.isTablet(),
) {
    // The price is shown only when its isValid() check passes; otherwise an empty string is passed
    // into the format string.
    val price = if (dataObject.price.isValid()) dataObject.price.toString() else ""

    val orderText = getOrderText(price, dataObject.orderNumber)
    // The spoken variant passes orderNumber through joinChars(",") and appends a comma, so the
    // screen-reader label differs from the visible text while both use the same string resource.
    val altText = getOrderText(price, "${dataObject.orderNumber.joinChars(",")},")

    // Tapping anywhere in the column hands the caller a Pair of orderId and detailId.
    Column(
        modifier = Modifier.clickable { dataObject.onClick.invoke(dataObject.orderId to dataObject.detailId) },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = AppTheme.dimensions.small2)
                .semantics {
                    // This replaces the spoken text of the order line with altText, so screen
                    // readers never read orderText itself.
                    contentDescription = altText
                },
            text = orderText,
            color = AppTheme.colors.charcoalGray,
            fontSize = if (isTablet) AppTheme.dimensions.textSize18 else AppTheme.dimensions.textSize14,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.inspireTWDCRoman,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.small2)
                    .semantics {
                        contentDescription = "Status - ${dataObject.title}"
                    },
                text = dataObject.title,
                color = AppTheme.colors.blackTitle,
                fontSize = if (isTablet) AppTheme.dimensions.textSize22 else AppTheme.dimensions.textSize18,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.inspireTWDCRoman,
            )

            // The weighted spacer takes all leftover width, pushing the decorative disclosure
            // image (null description) to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.disclosure),
                contentDescription = null,
            )
        }

        // Only the first subtitle is ever drawn; an empty list draws nothing.
        dataObject.subtitles.firstOrNull()?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(bottom = AppTheme.dimensions.small2),
                color = AppTheme.colors.blackTitle,
                fontSize = if (isTablet) AppTheme.dimensions.textSize20 else AppTheme.dimensions.textSize16,
                fontWeight = FontWeight.Medium,
                style = AppTheme.typography.inspireTWDCRoman,
            )
        }

        dataObject.detail?.let { detail ->
            Text(
                text = detail,
                color = AppTheme.colors.charcoalGray,
                fontSize = if (isTablet) AppTheme.dimensions.textSize18 else AppTheme.dimensions.textSize14,
                fontWeight = FontWeight.Medium,
                style = AppTheme.typography.inspireTWDCRoman,
            )
        }

        // Inside the inline Column this returns from OrderHistoryItem itself, so an order with no
        // products gets neither the thumbnail row nor the footnote badge.
        if (dataObject.products.isEmpty()) return

        // maxVisible must not be negative, because take throws on a negative count.
        val itemsSize = dataObject.maxVisible
        // Singular or plural is chosen from the full product count, not from how many thumbnails
        // are shown.
        val itemsPreText =
            if (dataObject.products.size == 1) "This order contains the following product, "
            else "This order contains the following products, "
        val trailingText = dataObject.trailingText

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.small8),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium18),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: 5 products with maxVisible 3 gives indices 0 to 2, and index 2 is last.
            // With 2 products, index 1 is last. With a single shown product, index 0 is both first
            // and last, and the first-position wording wins.
            dataObject.products.take(itemsSize)
                .forEachIndexed { index, (image, desc) ->

                    val isFirstItem = index == 0
                    // The last-position check compares against the number of products actually
                    // shown, which is maxVisible capped by the product count.
                    val isLastItem = index == minOf(itemsSize, dataObject.products.size) - 1
                    // The first image is announced with the intro text, the last one with the trailing text
                    val calculatedAltText = calculateAltTextBasedOnPosition(
                        isFirstPosition = isFirstItem,
                        isLastPosition = isLastItem,
                        altText = desc,
                        preText = itemsPreText,
                        trailingText = trailingText
                    )

                    CatalogCoreUrlImageView(
                        image = image,
                        contentDescription = calculatedAltText,
                        modifier = Modifier.size(
                            if (isTablet) AppTheme.dimensions.large80 else AppTheme.dimensions.large60
                        )
                            .clip(RoundedCornerShape(AppTheme.dimensions.small4)),
                    )
                }

            // The negative x offset moves only where the badge is drawn, not its layout slot. The
            // badge therefore overlaps the last thumbnail while the row still reserves its width
            // and spacing at the end.
            dataObject.footnote?.let { footnoteText ->
                // Badge drawn over the end of the last image
                Box(
                    modifier = Modifier
                        .size(AppTheme.dimensions.large42, AppTheme.dimensions.medium25)
                        .offset(x = (if (isTablet) -43 else -38).dp)
                        .shadow(AppTheme.dimensions.small4, RoundedCornerShape(AppTheme.dimensions.medium12))
                        .clip(RoundedCornerShape(AppTheme.dimensions.medium12))
                        .background(Color.White),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.Center,
                ) {
                    // Clearing semantics keeps screen readers from announcing the badge text.
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clearAndSetSemantics { },
                        text = footnoteText,
                        color = AppTheme.colors.blackTitle,
                        fontSize = AppTheme.dimensions.textSize14,
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.inspireTWDCRoman,
                    )
                }
            }
        }
    }
}

/**
 * The first position is checked before the last, so a lone item gets only the intro text. A last
 * item "Hat" with trailing text "and 2 more" yields "Hat, and 2 more". Middle items keep their own
 * description.
 */
internal fun calculateAltTextBasedOnPosition(
    isFirstPosition: Boolean,
    isLastPosition: Boolean,
    altText: String,
    preText: String,
    trailingText: String
) = if (isFirstPosition) "$preText $altText"
else if (isLastPosition) "$altText, $trailingText"
else
    altText

/**
 * The order number and price fill the resource's arguments in that order. The function is
 * composable because stringResource needs the current composition.
 */
@Composable
private fun getOrderText(price: String, orderNumber: String) =
    stringResource(R.string.order_history_number_and_price, orderNumber, price)
