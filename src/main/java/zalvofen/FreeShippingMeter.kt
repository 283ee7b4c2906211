/*
 * Draws the free-shipping meter from one FreeShippingMeterInfo: a progress bar, a line saying
 * either that free shipping is earned or how far away it is, and a row with the coupon code and a
 * tappable restrictions link. When the model reports the threshold as met, ApplyCodeSection is
 * added below. Taps go to config: the restrictions link opens the promotion by promotionId and the
 * apply button passes couponCode to applyCoupon. Either tap does nothing when its id is null. No
 * state is held here, so every change on screen comes from a new model.
 */
package zalvofen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.R
import bag.FreeShippingConfig
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapicommercemodels.FreeShippingMeterInfo

@Composable
fun FreeShippingMeter(model: FreeShippingMeterInfo, config: FreeShippingConfig) {
    // A null couponCode still yields the label followed by a single trailing space, because
    // orEmpty turns it into an empty string.
    val codeStringContent = stringResource(R.string.free_shipping_meter_code_colon) +
            " ${model.couponCode.orEmpty()}"
    val restrictionStringContent =
        stringResource(R.string.accessibility_free_shipping_meter_restrictions_apply)
    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)

    // When not yet earned, the sentence has three parts: the bold distance, the plain "away from"
    // phrase with a space on each side, and a bold ending. For example, a distance of "$12" gives
    // a bold "$12", the plain middle and a bold end. A null distance leaves the sentence starting
    // with the space.
    val distanceStyledText = if (model.hasEarnedFreeShipping) {
        AnnotatedString(stringResource(R.string.free_shipping_meter_you_earned_free_shipping))
    } else {
        buildAnnotatedString {
            withStyle(boldStyle) {
                append(model.distanceFromThreshold ?: "")
            }
            append(
                " ${stringResource(R.string.free_shipping_meter_away_from)} "
            )
            withStyle(boldStyle) {
                append(stringResource(R.string.free_shipping))
            }
        }
    }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.small4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The normalized percentage is handed over unchanged, and no clamping happens here.
        FreeShippingProgressBar(model.percentToThresholdNormalized)
        Text(
            text = distanceStyledText,
            color = AppTheme.colors.blackTitle,
            style = AppTheme.typography.inspireTWDCRoman,
            fontSize = AppTheme.dimensions.textSize16,
            fontWeight = if (model.hasEarnedFreeShipping) FontWeight.Bold else FontWeight.Normal,

            modifier = Modifier.padding(bottom = AppTheme.dimensions.medium12)
        )
        Row {
            Text(
                text = codeStringContent,
                color = AppTheme.colors.blackTitle,
                style = AppTheme.typography.inspireTWDCRoman,
                fontSize = AppTheme.dimensions.textSize14,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.small4)
                    .semantics {
                        // Screen readers receive a lowercased copy of the same label and code
                        // instead of the text as shown.
                        contentDescription = codeStringContent.lowercase()
                    }
            )

            // The divider gets a fixed height because the Row gives it no height of its own, and
            // the horizontal padding spaces it from both texts.
            VerticalDivider(
                modifier = Modifier
                    .height(AppTheme.dimensions.medium14)
                    .padding(horizontal = AppTheme.dimensions.small4),
                thickness = AppTheme.dimensions.small1,
                color = colorResource(R.color.bag_free_shipping_meter_pipe)
            )

            Text(
                text = stringResource(R.string.promotion_bar_restrictions),
                color = AppTheme.colors.darkBlue,
                style = AppTheme.typography.inspireTWDCRoman,
                fontSize = AppTheme.dimensions.textSize14,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.small4)
                    .semantics {
                        contentDescription = restrictionStringContent
                    }
                    .clickable(
                        onClick = {
                            model.promotionId?.let { config.openPromotion(it) }
                        }
                    )
            )
        }

        // This flag is separate from hasEarnedFreeShipping, so the apply section depends only on
        // isThresholdMet.
        if (model.isThresholdMet) {
            ApplyCodeSection(
                applied = model.applied,
                onApplyCode = {
                    model.couponCode?.let { config.applyCoupon(it) }
                }
            )
        }
    }
}
