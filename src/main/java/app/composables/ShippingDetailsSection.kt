/*
 * Renders a collapsible shipping section for one product. A header toggles a local expansion flag,
 * and an animated body below it shows HTML shipping text built from the product detail. Non-empty
 * shipping restrictions go to the header twice: as its warning and as extra text content. When
 * there are no restrictions, both of those arguments are null. The expansion flag lives only
 * inside this composable and is seeded once from the expanded parameter.
 */
package app.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.StringResources
import app.resources.StyleResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.utils.product.ProductDetailHtmlUtil

/**
 * Shipping & Delivery section with expandable HTML content
 * Displays the composed shipping info and, when present, the shipping restrictions text
 */
@Composable
fun ShippingDetailsSection(
    productDetail: OcApiProductDetail,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The remember call has no key, so later changes to the expanded argument are ignored after
    // the first composition.
    var isExpanded by remember { mutableStateOf(expanded) }

    // Use ProductDetailHtmlUtil to compose shipping info
    val shippingInfo = remember(productDetail) {
        // Keyed on productDetail, so the HTML is rebuilt only when a product detail that is not
        // equal to the previous one is passed; expanding or collapsing reuses the cached string.
        ProductDetailHtmlUtil().composeShippingInfo(productDetail)
    }

    // Null is mapped to an empty string so that both isNotEmpty checks below treat null and blank
    // restrictions alike.
    val shippingRestrictions = productDetail.shippingRestrictions ?: ""

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.medium16)
    ) {
        ExpandableHeader(
            title = stringResource(StringResources.shipping_delivery_title),
            expanded = isExpanded,
            onToggle = {
                val wasExpanded = isExpanded
                isExpanded = !isExpanded
                // Notify only when the section is opened (expanded)
                if (!wasExpanded) {
                    // The callback is optional; when it is null, opening the section only flips
                    // the local state.
                    onClick?.invoke()
                }
            },
            warning = shippingRestrictions.takeIf { it.isNotEmpty() },
            content = if (shippingRestrictions.isNotEmpty()) {
                {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
                    Text(
                        text = shippingRestrictions,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.drawerHeaderTitleColor,
                        fontSize = AppTheme.dimensions.textSize14,
                        fontWeight = FontWeight.Normal,
                        lineHeight = AppTheme.dimensions.textSize20,
                        style = AppTheme.typography.inspireTWDCRoman
                    )
                }
            } else {
                null
            }
        )

        // Only the body is animated: it expands and fades in when opening, then shrinks and fades
        // out when closing.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column {
                // This spacer sits inside the animated column, so the gap under the header also
                // disappears when the section collapses.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
                HtmlText(
                    html = shippingInfo,
                    modifier = Modifier.fillMaxWidth(),
                    textAppearance = StyleResources.product_detail_drawer_content,
                    warningIcons = false
                )
            }
        }
    }
}
