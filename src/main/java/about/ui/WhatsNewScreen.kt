/*
 * Draws a screen that announces a feature: a fixed logo, an uppercased title, an illustration from
 * the caller, a description and two stacked buttons, on a vertical blue gradient. All text, the
 * image resource and the three actions come from the caller. The composable keeps no state and
 * only reports taps and back presses through the callbacks. A tablet check made once per
 * composition sets the text sizes, and dimension resources set the spacing.
 */
package about.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.resources.DimenIds as DSLDimenIds
import app.resources.DrawableResources as DSLDrawableResources
import app.resources.StringResources as DSLStringResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.compose.ui.composables.button.BaseButtonState
import com.evtetec.tdstoo.compose.ui.composables.button.PrimaryButton
import com.evtetec.tdstoo.compose.ui.composables.button.WhiteOutlinedButton
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun WhatsNewScreen(
    title: String,
    description: String,
    @DrawableRes imageId: Int,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButton: () -> Unit,
    onSecondaryButton: () -> Unit,
    onBack: () -> Unit
) {
    // While this screen is in the composition, the system back gesture goes to onBack instead of
    // the default back behaviour, so the caller decides what back does.
    BackHandler(onBack = onBack)
    // Both text blocks use this value: a tablet gets textSize40 for the title and textSize20 for
    // the description, a phone gets textSize20 and textSize16.
    val isTablet = DeviceUtils2.isTablet()
    // The gradient runs from darkBlueGradient at the top to lightBlueGradient at the bottom of the
    // column's own bounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        AppTheme.colors.darkBlueGradient,
                        AppTheme.colors.lightBlueGradient
                    )
                )
            ), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = DSLDrawableResources.disneystore_logo_flat_white),
            contentDescription = stringResource(id = DSLStringResources.shop_disney_logo),
            modifier = Modifier
                .padding(bottom = dimensionResource(id = DSLDimenIds.margin_12))
                .size(
                    width = dimensionResource(id = DSLDimenIds.disney_store_logo_width),
                    height = dimensionResource(id = DSLDimenIds.disney_store_logo_height)
                )
        )
        // The title is shown uppercased with wider letter spacing, but the semantics block passes
        // the title as given to accessibility services, so "New wallet" is displayed as "NEW
        // WALLET" and announced as "New wallet".
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DSLDimenIds.margin_16),
                    end = dimensionResource(id = DSLDimenIds.margin_16),
                    bottom = dimensionResource(id = DSLDimenIds.dimen_48)
                )
                .semantics {
                    contentDescription = title
                },
            color = AppTheme.colors.textWhite,
            fontSize = if (isTablet) AppTheme.dimensions.textSize40 else AppTheme.dimensions.textSize20,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
            style = AppTheme.typography.inspireTWDCMedium,
        )
        // A null content description marks the illustration as decorative, so screen readers skip
        // it. It is drawn at the wallet image size whatever imageId is passed.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = dimensionResource(id =DSLDimenIds.dimen_48))
                .size(
                    width = dimensionResource(id = DSLDimenIds.wallet_image_width),
                    height = dimensionResource(id = DSLDimenIds.wallet_image_height)
                ),
        )
        // The description is centred and inset by margin_40 rather than the title's margin_16, so
        // longer text wraps into a narrower block.
        Text(
            text = description,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DSLDimenIds.margin_40),
                    end = dimensionResource(id = DSLDimenIds.margin_40),
                    bottom = dimensionResource(id = DSLDimenIds.dimen_36)
                ),
            color = AppTheme.colors.textWhite,
            fontSize = if (isTablet) AppTheme.dimensions.textSize20 else AppTheme.dimensions.textSize16,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.inspireTWDCRoman,
        )

        // Both buttons take the dimen_280 width, so they line up. Only this one has bottom
        // padding, which makes the gap between them.
        PrimaryButton(
            state = BaseButtonState(),
            primaryText = primaryButtonText,
            onClick = onPrimaryButton,
            modifier = Modifier
                .padding(bottom = dimensionResource(id = DSLDimenIds.margin_16))
                .width(dimensionResource(id = DSLDimenIds.dimen_280))
        )
        WhiteOutlinedButton(
            state = BaseButtonState(),
            text = secondaryButtonText,
            onClick = onSecondaryButton,
            modifier = Modifier.width(dimensionResource(id = DSLDimenIds.dimen_280))
        )
    }
}
