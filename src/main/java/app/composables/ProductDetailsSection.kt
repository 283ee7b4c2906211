/*
 * Shows a collapsible product-details block. A header row flips a remembered expanded flag, and an
 * animated panel below it shows HTML built from the product detail. Both the header and the panel
 * read the same flag, so one tap updates the header and the panel together. When the product has
 * safety warnings, the header also gets a warning message and an icon row, and their text changes
 * with the expanded state. onExpand runs only when the block goes from closed to open.
 */
package app.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.utils.product.ProductDetailHtmlUtil

@Composable
fun ProductDetailsSection(
    productDetail: OcApiProductDetail,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = true,
    /** Called only when user expands (opens) the section. Not called when collapsing. */
    onExpand: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // remember has no keys, so initiallyExpanded is read only on the first composition. A later
    // change to that argument does not reset the flag.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }
    val hasSafetyWarnings = productDetail.hasSafetyWarnings()
    // Keyed on productDetail, so the HTML is rebuilt only when a product detail that is not equal
    // to the last one arrives, not on each recomposition caused by toggling. context is not part
    // of the key.
    val detailsHtml = remember(productDetail) {
        ProductDetailHtmlUtil().composeDetailInfo(productDetail, context)
    }
    // Expanded selects safety_warning_below and collapsed selects safety_warning_inside. Without
    // warnings the empty string is never shown, because the header receives null for warning and
    // for content.
    val safetyWarningText =
        if (hasSafetyWarnings) {
            stringResource(
                id = if (isExpanded) StringResources.safety_warning_below
                else StringResources.safety_warning_inside
            )
        } else {
            ""
        }

    // The old value is saved before flipping so the callback sees only opening moves. For example,
    // false becomes true and onExpand runs, but true becomes false and nothing runs.
    fun toggleExpand() {
        val wasExpanded = isExpanded
        isExpanded = !isExpanded
        if (!wasExpanded) onExpand?.invoke()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.medium16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With warnings, the header gets the message and an extra lambda that draws an icon and
        // text row. Without warnings, both are null, so no extra row is drawn even though
        // showWarning is always true.
        ExpandableHeader(
            title = stringResource(id = StringResources.product_details),
            expanded = isExpanded,
            onToggle = ::toggleExpand,
            warning = if (hasSafetyWarnings) safetyWarningText else null,
            showWarning = true,
            content = if (hasSafetyWarnings) {
                {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentDescription is null because the Text beside the icon already
                        // carries the warning.
                        Image(
                            painter = painterResource(id = DrawableResources.safety_warning_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(AppTheme.dimensions.medium16)
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimensions.small8))

                        Text(
                            text = safetyWarningText,
                            color = AppTheme.colors.drawerHeaderTitleColor,
                            fontSize = AppTheme.dimensions.textSize14,
                            fontWeight = FontWeight.Normal,
                            lineHeight = AppTheme.dimensions.textSize20,
                            style = AppTheme.typography.inspireTWDCRoman
                        )
                    }

                }
            } else {
                null
            },
        )

        // The HTML panel enters by growing vertically while fading in, and leaves by shrinking
        // while fading out, each time isExpanded changes.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))

                HtmlText(
                    html = detailsHtml,
                    modifier = Modifier.fillMaxWidth(),
                    warningIcons = true
                )

            }
        }

    }
}
