/*
 * Renders a product's promotions as a padded column. OffersSection keeps only promotions whose
 * long callout can be displayed, wraps each in a PromotionItemState whose click listener forwards
 * to onDetailsClick with the promotions-detail section, and passes each wrapped item to
 * PromotionItem. One remaining promotion is shown directly. Two or more sit behind an
 * ExpandableHeader whose toggle flips a remembered isExpanded flag, which drives an animated
 * reveal of the list. PromotionItem turns each row into one clickable, button-role accessibility
 * node that calls onDetailsClick directly with the item it was given.
 */
package app.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.fragments.args.ProductDetailSection
import app.promotion.PromotionConfig
import app.promotion.PromotionItemState
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion
import androidx.compose.ui.semantics.heading

/**
 * Offers section composable.
 *
 * Shows the promotions whose long callout can be displayed: a single one directly,
 * several behind an expandable header.
 */
@Composable
fun OffersSection(
    promotions: List<ProductPromotion>,
    onDetailsClick: ((section: ProductDetailSection, promotion: PromotionConfig) -> Unit)? = null,
    initiallyExpanded: Boolean = false
) {
    // Filtering happens on every recomposition, so the count, the first-item flag and the
    // single-versus-list choice all come from the filtered list, not from the incoming one.
    val visiblePromotions = promotions.filter { it.longCalloutCanDisplay() }
    // isFirst is judged after filtering: if the promotion at input index 0 cannot display, the one
    // at input index 1 becomes index 0 and gets the flag.
    val promotionItems = visiblePromotions.mapIndexed { index, promotion ->
        PromotionItemState(
            promotion = promotion,
            isFirst = index == 0,
            onItemClickListener = { promo ->
                onDetailsClick?.invoke(ProductDetailSection.PROMOTIONS_DETAIL, promo)
            }
        )
    }
    // Returning here emits nothing at all, so an empty or fully filtered list leaves no padding,
    // header or spacer in the layout.
    if (promotionItems.isEmpty()) return

    val isSinglePromotion = promotionItems.size == 1
    // remember has no key, so initiallyExpanded is read only on first composition; later changes
    // to the argument do not reset the user's toggle. Plain remember also does not keep the flag
    // across activity recreation.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.medium16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (isSinglePromotion) {
            PromotionItem(promotionItems.first(), onDetailsClick)
        } else {
            // The count shown is the filtered size; for example, 5 promotions of which 3 can
            // display gives a header count of 3.
            ExpandableHeader(
                title = stringResource(
                    StringResources.special_offers_with_count,
                    promotionItems.size
                ),
                expanded = isExpanded,
                onToggle = { isExpanded = !isExpanded }
            )

            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The spacer sits inside the animated block, so the gap under the header
                    // appears and collapses together with the list instead of staying when
                    // collapsed.
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))

                    promotionItems.forEachIndexed { index, item ->
                        PromotionItem(item, onDetailsClick)
                        // Dividers go only between items: with 3 items, one follows index 0 and
                        // one follows index 1, and none follows the last.
                        if (index < promotionItems.size - 1) {
                            Divider(
                                modifier = Modifier.padding(vertical = AppTheme.dimensions.medium16)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PromotionItem(
    promotion: PromotionConfig,
    onDetailsClick: ((ProductDetailSection, PromotionConfig) -> Unit)?
) {
    // The row announces this combined label, and the title Text below clears its own semantics, so
    // the title is not read out twice.
    val accessibilityText = "${stringResource(StringResources.promotion)} ${promotion.title}"
    val viewDetails = stringResource(StringResources.view_details)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = viewDetails) {
                onDetailsClick?.invoke(ProductDetailSection.PROMOTIONS_DETAIL, promotion)
            }
            .semantics {
                contentDescription = accessibilityText
                role = Role.Button
                // Marking the row as a heading lets screen-reader users jump between promotions
                // with heading navigation.
                heading()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative; its null description keeps it out of the accessibility tree.
        Image(
            painter = painterResource(DrawableResources.promotion_icon),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimensions.medium20)
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
        // weight(1f) gives the text column all width left after the fixed icon and spacer, so long
        // titles wrap instead of pushing past the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = promotion.title,
                modifier = Modifier.clearAndSetSemantics { },
                color = AppTheme.colors.textChipButtonColor,
                fontSize = AppTheme.dimensions.textSize14,
                lineHeight = AppTheme.dimensions.textSize20,
                style = AppTheme.typography.inspireTWDCMedium
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small4))
            Text(
                text = stringResource(StringResources.see_details),
                color = AppTheme.colors.blueEnd,
                fontSize = AppTheme.dimensions.textSize14,
                lineHeight = AppTheme.dimensions.textSize20,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}
