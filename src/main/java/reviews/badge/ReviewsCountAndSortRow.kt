/*
 * Draws a full-width row with a pluralised review count on one side and a sort-order picker on the
 * other. The picker holds only its own open or closed flag. The chosen order belongs to the
 * caller, which gets each pick through onSortByChanged and must pass it back as currentSortBy
 * before the label changes.
 */
package reviews.badge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.StringRes
import app.resources.StringResources
import app.review.ReviewSortOrder
import androidx.compose.material.icons.filled.ArrowDropDown

/**
 * Stateless entry point that shows count and currentSortBy exactly as given.
 */
@Composable
fun ReviewsCountAndSortRow(
    count: Int,
    currentSortBy: ReviewSortOrder,
    onSortByChanged: (ReviewSortOrder) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the count to the start edge and the picker to the end edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is passed twice: once to choose the locale's plural form and once as the
        // format argument. For 3, the form for 3 is chosen and 3 is filled into it.
        Text(
            text = pluralStringResource(StringRes.review_value, count, count),
            fontSize = AppTheme.dimensions.textSize14,
            style = AppTheme.typography.inspireTWDCRoman
        )

        SortByDropdown(currentSortBy, onSortByChanged)
    }
}

@Composable
private fun SortByDropdown(
    currentSortBy: ReviewSortOrder,
    onSortByChanged: (ReviewSortOrder) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This flag is remembered, so the menu stays open while the parent recomposes. It starts
    // closed and resets when the picker leaves composition.
    var isDropdownExpanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringResources.sort_by),
            fontSize = AppTheme.dimensions.textSize14,
            color = MaterialTheme.colorScheme.inverseSurface,
            style = AppTheme.typography.inspireTWDCRoman
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.small6))

        // The Box gives the DropdownMenu its anchor, so the menu opens at the tapped order label.
        Box {
            // Only this inner row is clickable, so tapping the caption does not open the menu.
            Row(
                modifier = Modifier.clickable { isDropdownExpanded = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If currentSortBy is NONE, its label still shows here even though the menu never
                // offers it.
                Text(
                    text = stringResource(currentSortBy.resId),
                    fontSize = AppTheme.dimensions.textSize14,
                    style = AppTheme.typography.inspireTWDCHeavy
                )
                // The arrow has no description because the order text beside it carries the
                // meaning.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.medium24),
                    tint = AppTheme.colors.charcoalGray
                )
            }

            // Dismissing the menu, for example by tapping outside, only closes it. Choosing an
            // option reports it first and then closes the menu. Choosing the order already in use
            // still calls onSortByChanged.
            DropdownMenu(
                expanded = isDropdownExpanded,
                onDismissRequest = { isDropdownExpanded = false }
            ) {
                // NONE is not offered as a selectable sort option
                ReviewSortOrder.entries
                    .filter { it != ReviewSortOrder.NONE }
                    .forEach { option ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = stringResource(option.resId),
                                    fontSize = AppTheme.dimensions.textSize14,
                                    style = AppTheme.typography.inspireTWDCMedium
                                )
                            },
                            onClick = {
                                onSortByChanged(option)
                                isDropdownExpanded = false
                            }
                        )
                    }
            }
        }
    }
}
