/*
 * Lays out the variant chips for one attribute in rows that wrap, with every chip as wide as the
 * widest label. UniformWidthChipRow composes each chip twice. The first set is measured without
 * limits, only to find the widest chip. The second set is measured at that fixed width and placed
 * left to right, wrapping when the next chip would overflow. VariantChip draws one chip, taking
 * its colours, border and enabled state from selection and orderability, and passes taps back with
 * the current selection so the row can pick the select or unselect callback.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.VariantValueAttribute
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantValue
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.VariantSelected
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

@Composable
fun UniformWidthChipRow(
    groupTitle: String,
    attributeId: String,
    variantValues: List<SingleVariantValue>,
    selectedValue: RefinementInformation.Value?,
    onVariantSelected: (RefinementInformation.Value) -> Unit,
    onVariantUnselected: (RefinementInformation.Value) -> Unit,
    modifier: Modifier = Modifier,
    selected: VariantSelected? = null,
) {
    val initialChipWidth = AppTheme.dimensions.small0
    // The measure block overwrites chipWidth with the widest measured chip, and the visible chips
    // read it in their width modifier; the measure block also forces that width through fixed
    // constraints.
    var chipWidth by remember { mutableStateOf(initialChipWidth) }
    val density = LocalDensity.current

    val horizontalSpacing = AppTheme.dimensions.medium20
    val verticalSpacing = AppTheme.dimensions.medium10

    // Spacing values in pixels between chips and between rows
    val horizontalSpacingPx = with(density) { horizontalSpacing.roundToPx() }
    val verticalSpacingPx = with(density) { verticalSpacing.roundToPx() }

    Layout(
        content = {
            // First pass: chips measured only to find the widest one, never placed
            repeat(variantValues.size) {
                // These chips get a no-op click handler and are measured but never placed, so they
                // are not drawn and take no input; they only report their natural width.
                VariantChip(
                    groupTitle = groupTitle,
                    attributeId = attributeId,
                    variantValue = variantValues[it],
                    isSelected = selectedValue?.label == variantValues[it].value.label,
                    onChipClick = { _, _ -> },
                    modifier = Modifier,
                    selected = selected,
                )
            }

            // Second pass: actual content
            repeat(variantValues.size) {
                // Selection is matched by label text, not by object identity.
                val isSelected = selectedValue?.label == variantValues[it].value.label
                VariantChip(
                    groupTitle = groupTitle,
                    attributeId = attributeId,
                    variantValue = variantValues[it],
                    isSelected = isSelected,
                    onChipClick = remember(onVariantUnselected, onVariantSelected) {
                        { value: RefinementInformation.Value, selected: Boolean ->
                            if (selected) {
                                // The chip reports whether it is currently selected, so tapping a
                                // selected chip unselects it and tapping any other chip selects
                                // it; remember keeps the same lambda until either callback
                                // changes.
                                onVariantUnselected(value)
                            } else {
                                onVariantSelected(value)
                            }
                        }
                    },
                    modifier = Modifier.width(chipWidth),
                    selected = selected,
                )
            }
        },
        modifier = modifier.fillMaxWidth(),
    ) { measurables, constraints ->
        val contentCount = variantValues.size
        // Measurables arrive in content order, so the first variantValues.size entries are the
        // hidden chips and the rest are the visible ones.
        val invisibleMeasurables = measurables.take(contentCount)
        val maxChipWidth = invisibleMeasurables.map {
            // Empty Constraints() are unbounded, giving each chip its natural width; with no
            // chips, maxOfOrNull yields null and the width falls back to 0.
            it.measure(Constraints())
        }.maxOfOrNull { it.width } ?: 0
        chipWidth = density.run {
            maxChipWidth.toDp()
        }

        // For example, natural widths of 80, 120 and 95 px give maxChipWidth 120, so all three
        // visible chips are measured at exactly 120 px.
        val realMeasurables = measurables.drop(contentCount)

        // Measure all chips at the width of the widest one
        val chipPlaceables = realMeasurables.map { measurable ->
            measurable.measure(
                Constraints.fixedWidth(maxChipWidth),
            )
        }

        val maxWidth = constraints.maxWidth
        var yPosition = 0
        var currentRowHeight = 0
        var currentX = 0

        val rows = ArrayList<List<Pair<Int, Int>>>()
        var currentRowPositions = ArrayList<Pair<Int, Int>>()

        for (placeable in chipPlaceables) {
            val chipWidthPx = placeable.width
            val chipHeight = placeable.height

            // Check if we need to start a new row
            if (currentX + chipWidthPx > maxWidth && currentRowPositions.isNotEmpty()) {
                rows.add(currentRowPositions)
                // rows has just been added to and is never empty here, so the vertical gap is
                // always added between rows.
                yPosition += currentRowHeight + if (rows.isNotEmpty()) verticalSpacingPx else 0
                currentX = 0
                currentRowHeight = 0
                currentRowPositions = ArrayList()
            }
            currentRowPositions.add(currentX to yPosition)
            // currentX includes the gap after each chip, so the next overflow check counts the
            // space before the next chip.
            currentX += chipWidthPx + horizontalSpacingPx
            currentRowHeight = maxOf(currentRowHeight, chipHeight)
        }

        // Add the last row
        if (currentRowPositions.isNotEmpty()) {
            rows.add(currentRowPositions)
            // The last row adds only its height, so totalHeight is the sum of row heights plus one
            // vertical gap between each pair of rows.
            yPosition += currentRowHeight
        }

        val totalHeight = yPosition

        // Placement walks rows in the order chips were added, so placeIndex stays aligned with
        // chipPlaceables.
        layout(maxWidth, totalHeight) {
            var placeIndex = 0
            rows.forEach { row ->
                row.forEach { (x, y) ->
                    chipPlaceables[placeIndex].place(x, y)
                    placeIndex++
                }
            }
        }
    }
}

@Composable
fun VariantChip(
    groupTitle: String,
    attributeId: String,
    variantValue: SingleVariantValue,
    isSelected: Boolean,
    onChipClick: (RefinementInformation.Value, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    selected: VariantSelected? = null,
) {
    // When a VariantSelected is given, its isOrderable decides this value's availability for the
    // attribute, using the label as both name and value; otherwise the value's own flag is used.
    val orderable = selected?.isOrderable(
        with(variantValue) {
            VariantValueAttribute(
                name = value.label,
                orderable = isOrderable,
                value = value.label,
            )
        },
        attributeId,
    ) ?: variantValue.isOrderable

    val backgroundColor = if (!orderable) {
        AppTheme.colors.colorDisable
    } else {
        Color.White
    }

    // Text colour follows the value's own isOrderable flag, not the combined orderable result used
    // for the background and the click state.
    val textColor = if (!variantValue.isOrderable) {
        AppTheme.colors.blackTitle
    } else {
        AppTheme.colors.textChipButtonColor
    }

    val borderColor = if (isSelected) {
        AppTheme.colors.textChipButtonColor
    } else {
        AppTheme.colors.greyEee
    }

    val borderSize = if (isSelected) {
        AppTheme.dimensions.small2
    } else {
        AppTheme.dimensions.small1
    }

    // Clipping before background keeps the fill inside the rounded corners. Padding after
    // clickable makes the whole padded area tappable. clearAndSetSemantics replaces the Text's
    // semantics, so accessibility services see a single button.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimensions.medium16))
            .background(backgroundColor)
            .border(borderSize, borderColor, RoundedCornerShape(AppTheme.dimensions.medium16))
            .clickable(
                enabled = orderable,
                role = Role.Button,
                onClick = {
                    onChipClick(variantValue.value, isSelected)
                },
            )
            .padding(
                horizontal = AppTheme.dimensions.medium16,
                vertical = AppTheme.dimensions.small8,
            )
            .clearAndSetSemantics {
                // The announcement is the group title plus formattedLabel, falling back to label
                // when that is null, matching the visible text.
                contentDescription =
                    "$groupTitle ${variantValue.value.formattedLabel ?: variantValue.value.label}"
                role = Role.Button
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = variantValue.value.formattedLabel ?: variantValue.value.label,
            style = AppTheme.typography.inspireTWDCMedium,
            color = textColor,
            fontSize = AppTheme.dimensions.textSize14,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
