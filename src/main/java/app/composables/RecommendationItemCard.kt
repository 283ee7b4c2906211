/*
 * Renders one recommended product as a fixed-width, clickable card with a square cropped image,
 * the product name and a styled price line. The product is read from the module item, and its
 * price-and-discount text comes from a list-mode price helper and is cached until the product
 * changes. Whenever the product id changes, a launched effect reports the view through the item's
 * callback. Accessibility is handled at the card level: the column carries one button description
 * built from a label, the name and the price, and both text children clear their own semantics so
 * nothing is read twice.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper
import app.extensions.toStyledText
import app.resources.DrawableResources
import app.resources.StringResources

/**
 * The card width is sizeScale, and the image box fills that width at a 1:1 aspect ratio, so a
 * 120dp scale also gives a 120dp-tall image.
 */
@Composable
fun RecommendationItemCard(
    item: RecommendationsModuleItem,
    sizeScale: Dp,
    onProductClick: (RecommendationProduct) -> Unit,
) {
    val recProduct = item.getRecommendationProduct()
    val context = LocalContext.current
    // Notify the recommender whenever the shown product changes.
    LaunchedEffect(recProduct.getId()) {
        item.onViewRecommenderCallback()
    }
    // The helper is built again on every recomposition, but it is only used inside the remembered
    // block, so the price logic reruns only when the remember key changes.
    val priceHelper = ProductPriceHelper(ProductPriceHelper.LIST)
    // This is keyed on the whole product, while the view effect is keyed on its id only, so a new
    // product object with the same id recomputes the price without reporting the view again.
    val priceAndDiscount = remember(recProduct) {
        priceHelper.wishListApplyPriceLogic(
            context,
            recProduct.getPricesOffered(),
        )
    }

    Column(
        modifier =
        Modifier
            .width(sizeScale)
            .clickable(
                onClickLabel = context.getString(StringResources.action_go_to_product_detail),
                role = Role.Button,
            ) {
                // The handler receives the recommendation product, not the module item it came
                // from.
                onProductClick(recProduct)
            }
            .semantics {
                // The whole card is announced as one button with name and price.
                contentDescription =
                    context.getString(StringResources.recommended_product) + ". " +
                            recProduct.getName() + ". " + priceAndDiscount
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip and the white background are on the box, so the placeholder, the error image
        // and the loaded image all share the same rounded square.
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(AppTheme.dimensions.small4))
                .background(Color.White),
        ) {
            // The placeholder and error drawables are the same, so a failed load looks like one
            // still in progress, and the null description leaves the card-level text to speak for
            // the image.
            AsyncImage(
                model =
                ImageRequest.Builder(context)
                    .data(recProduct.getImageUrl())
                    .crossfade(true)
                    .placeholder(DrawableResources.image_gray_placeholder)
                    .error(DrawableResources.image_gray_placeholder)
                    .build(),
                contentDescription = null,
                modifier =
                Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
        // The name is capped at two lines and ends with an ellipsis when it runs longer.
        Text(
            text = recProduct.getName(),
            modifier =
            Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { },
            color = AppTheme.colors.drawerHeaderTitleColor,
            fontSize = AppTheme.dimensions.textSize14,
            textAlign = TextAlign.Start,
            lineHeight = AppTheme.dimensions.textSize20,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.inspireTWDCMedium,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
        // The price is limited to one line with no overflow given, so Compose's default clipping
        // cuts off any longer text.
        Text(
            text = priceAndDiscount.toStyledText(),
            modifier =
            Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { },
            fontSize = AppTheme.dimensions.textSize14,
            textAlign = TextAlign.Start,
            lineHeight = AppTheme.dimensions.textSize20,
            maxLines = 1,
            style = AppTheme.typography.inspireTWDCMedium,
        )
    }
}
