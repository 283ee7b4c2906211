/*
 * Renders review badges in Compose. BadgeSection lays out a wrapping row of only the badges whose
 * ids getBadgeResources recognizes, with a thin vertical divider between neighbours. BadgeItem
 * draws each badge as an icon plus a small label. getBadgeResources maps each known id, including
 * several aliases, to a pair of a label string resource and an icon drawable resource, and returns
 * null otherwise. As a result, unknown badges are dropped without output rather than drawn blank.
 */
package reviews.badge

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.Badge

/**
 * Draws one badge as an icon, a small gap and its label, and emits nothing when the id has no
 * resources, because the let block is skipped on null.
 */
@Composable
private fun BadgeItem(
    badge: Badge,
    modifier: Modifier = Modifier
) {
    // The lookup is repeated although BadgeSection already filtered, so a direct call with an
    // unknown badge still renders nothing.
    val badgeResources = getBadgeResources(badge.id)

    // Destructures the pair as (label string resource, icon drawable resource), matching the order
    // in which getBadgeResources builds it.
    badgeResources?.let { (textRes, iconRes) ->
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description formats the resolved label into badge_icon_accessibility, so
            // screen readers announce the badge's name.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(
                    StringResources.badge_icon_accessibility,
                    stringResource(textRes)
                ),
                modifier = Modifier.size(AppTheme.dimensions.medium20)
            )

            Spacer(modifier = Modifier.width(AppTheme.dimensions.small4))

            // The label reuses the same textRes as the icon description, so both always name the
            // same badge.
            Text(
                text = stringResource(textRes),
                fontSize = AppTheme.dimensions.textSize10,
                style = AppTheme.typography.inspireTWDCMedium
            )
        }
    }
}


/**
 * Badges appear in the map's own values iteration order, and the keys play no part in rendering.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgeSection(
    badges: Map<String, Badge>,
    modifier: Modifier = Modifier
) {
    // An empty map emits no FlowRow at all, but a non-empty map whose badges are all unknown still
    // emits an empty FlowRow.
    if (badges.isNotEmpty()) {
        // Badges wrap onto new lines when they overflow the width, spaced small8 apart
        // horizontally and small4 apart vertically.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small8),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small4)
        ) {
            // Filtering before forEachIndexed makes index count only displayable badges. For ids
            // [unknown, expert, featured], expert gets index 0 and featured gets index 1, so
            // exactly one divider is drawn.
            badges
                .values
                .filter { getBadgeResources(it.id) != null }
                .forEachIndexed { index, badge ->

                    if (index > 0) {
                        // This divider is drawn before every shown badge except the first,
                        // centered vertically, and the empty clearAndSetSemantics block hides it
                        // from accessibility services.
                        Box(
                            modifier = Modifier
                                .height(AppTheme.dimensions.medium10)
                                .width(AppTheme.dimensions.small1)
                                .background(AppTheme.colors.charcoalGray)
                                .align(Alignment.CenterVertically)
                                .clearAndSetSemantics { }
                        )

                    }
                    // Uses the default modifier, so each badge sizes to its own content.
                    BadgeItem(badge)
                }
        }
    }
}


/** Maps a badge id to its label string resource and icon drawable resource, or null if unknown. */
fun getBadgeResources(badgeId: String?): Pair<Int, Int>? =
    when (badgeId) {
        "employee", "staff", "syndicatedStaff" ->
            StringResources.badge_employee to DrawableResources.badge_icon_employee

        "expert" ->
            StringResources.badge_expert to DrawableResources.badge_icon_top

        "top1", "top10", "top25", "top50",
        "top100", "top250", "top500", "top1000" ->
            when (badgeId) {
                "top1" -> StringResources.badge_top_contributor
                "top10" -> StringResources.badge_top_10_contributor
                "top25" -> StringResources.badge_top_25_contributor
                "top50" -> StringResources.badge_top_50_contributor
                "top100" -> StringResources.badge_top_100_contributor
                "top250" -> StringResources.badge_top_250_contributor
                "top500" -> StringResources.badge_top_500_contributor
                "top1000" -> StringResources.badge_top_1000_contributor
                else -> null
            }?.let { textRes ->
                textRes to DrawableResources.badge_icon_top
            }

        "verifiedPurchaser" ->
            StringResources.badge_verified_purchaser to
                    DrawableResources.badge_icon_verified

        "incentivizedReview", "IncentivizedReviewSyndication" ->
            StringResources.badge_incentivized to
                    DrawableResources.badge_icon_incentivized

        "featured" ->
            StringResources.badge_featured to
                    DrawableResources.badge_icon_featured

        else -> null
    }
