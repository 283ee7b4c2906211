/*
 * Renders a titled, horizontally scrolling row of recommendation cards, leaving out products
 * flagged as mobile-excluded. It reads two integer resources, filters the module's items, works
 * out one card width so the configured count fits on screen with part of the next card showing,
 * then emits a heading and a LazyRow that hands that width and the click callback to every card.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.resources.DimenResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem

/**
 * Horizontally scrollable section showing product recommendations.
 * Filtered to exclude mobile-excluded products; item width is derived from the
 * configured number of items to show.
 *
 * @param recommendationsModule The recommendation response containing title and items.
 * @param onItemClick Callback when a recommendation item is clicked.
 */
@Composable
fun RecommendationsSection(
    recommendationsModule: RecommendationsModule,
    onItemClick: (IWishListProduct) -> Unit = {}
) {
    val context = LocalContext.current
    val itemsToShow = context.resources.getInteger(DimenResources.recommendationsItemsToShow)

    // The filter reruns only when the list returned by getItemList is not equal to the one from
    // the previous composition; otherwise the remembered result is reused.
    val filteredItems = remember(recommendationsModule.getItemList<RecommendationsModuleItem>()) {
        recommendationsModule.getItemList<RecommendationsModuleItem>().filter { item ->
            !item.getRecommendationProduct().isMobileExcluded()
        }
    }

    // When the list is empty or every product is excluded, nothing is emitted, not even the
    // heading.
    if (filteredItems.isEmpty()) return

    // Calculate item width based on screen width and config
    val screenWidthDp = context.resources.displayMetrics.widthPixels /
        context.resources.displayMetrics.density
    val medium20 = AppTheme.dimensions.medium20
    // There are itemsToShow gaps in total: itemsToShow minus one between the visible cards, plus
    // one before the partly shown card. With 3 items and a 20dp gap this gives 2 × 20 + 20 = 60dp.
    val totalGaps = (itemsToShow - 1) * medium20.value + medium20.value
    // The resource holds a whole percentage, so 50 becomes 0.5 of a card width.
    val peekFraction = context.resources.getInteger(DimenResources.recommendationsItemPercentage) / 100f
    val peekSlot = itemsToShow + peekFraction
    // For example, a 360dp screen with 3 items, 60dp of gaps and a 0.5 peek gives (360 − 60) / 3.5
    // ≈ 85.7dp per card.
    val itemWidthDp = Dp((screenWidthDp - totalGaps) / peekSlot)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val contentDescription = recommendationsModule.getTitle()
        // Section header
        Text(
            text = recommendationsModule.getTitle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.medium16)
                .semantics {
                    // Marking the title as a heading lets accessibility services navigate to it as
                    // a section start.
                    this.contentDescription = contentDescription
                    heading()
                },
            style = AppTheme.typography.inspireTWDCHeavy,
            fontSize = AppTheme.dimensions.textSize18,
            fontWeight = FontWeight.Bold,
            lineHeight = AppTheme.dimensions.textSize24,
            color = AppTheme.colors.drawerHeaderTitleColor
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium20))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimensions.medium16),
            horizontalArrangement = Arrangement.spacedBy(medium20)
        ) {
            // Every card gets the same computed width as sizeScale and the unchanged click
            // callback.
            items(filteredItems) { item ->
                RecommendationItemCard(
                    item = item,
                    sizeScale = itemWidthDp,
                    onProductClick = onItemClick
                )
            }
        }
    }
}
