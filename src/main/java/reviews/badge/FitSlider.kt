/*
 * Draws a read-only, labelled track with a marker icon placed at a fraction of the track's width.
 * Optional start and end captions sit beneath the track, lined up with its two ends. The track's
 * pixel width is measured after layout and kept in state, and the marker offset is worked out
 * again from it. On the first frame the width is still 0, so the marker starts one radius left of
 * the track until the measurement causes a recomposition. Screen readers get a single description
 * built from a five-step bucket of the fraction, in place of the visible texts.
 */
package reviews.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import kotlin.ranges.coerceIn

/**
 * The fraction is expected in 0..1. Values outside that range are clamped when placing the marker.
 * Null captions render as empty text.
 */
@Composable
internal fun FitSlider(
    label: String,
    fraction: Float,
    startText: String?,
    endText: String?
) {
    val density = LocalDensity.current
    val labelWidth = AppTheme.dimensions.large60

    // Width of the track in pixels. The onGloballyPositioned callback on the track Box writes it,
    // and each write recomposes and refreshes iconOffset through its remember keys.
    var sliderWidth by remember { mutableFloatStateOf(0f) }

    val iconSize = AppTheme.dimensions.medium16
    // For example, with a 300px track, fraction 0.5 and a radius of 16px, the offset is 150 - 16 =
    // 134. The icon's centre then lands at 150px.
    val iconRadius = iconSize / 2

    // Centre the icon on the fraction's position along the track
    val iconOffset = remember(sliderWidth, fraction) {
        (sliderWidth * fraction.coerceIn(0f, 1f)) - with(density) { iconRadius.toPx() }
    }

    val spacerWidth = AppTheme.dimensions.small4
    val endPadding = AppTheme.dimensions.large32
    val verticalPadding = AppTheme.dimensions.small4

    // Fills the template string with the bucketed wording for this fraction.
    val accessibilityString = stringResource(
        StringResources.reviews_fit_accessibility,
        accessibilityDescription(fraction)
    )

    // clearAndSetSemantics hides the label and captions from accessibility services and exposes
    // only accessibilityString.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = verticalPadding)
            .clearAndSetSemantics { contentDescription = accessibilityString }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.width(labelWidth),
                fontSize = AppTheme.dimensions.textSize14,
                style = AppTheme.typography.inspireTWDCRoman
            )

            // weight(1f) gives the track whatever row width is left after the label and spacers.
            // The measured width, and so the fraction, is relative to the track alone.
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .weight(1f)
                    .onGloballyPositioned { coordinates ->
                        sliderWidth = coordinates.size.width.toFloat()
                    }
            ) {
                // Progress is fixed at 1f, so this always draws a full grey bar. It serves as the
                // track, not as a value.
                LinearProgressIndicator(
                    progress = { 1f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimensions.small8)
                        .clip(RoundedCornerShape(AppTheme.dimensions.small4)),
                    color = Color.LightGray
                )

                // CenterStart makes the offset count from the track's left edge. At fraction 0 the
                // icon overhangs the left end by its radius, and at 1 it overhangs the right end
                // by its radius.
                Icon(
                    painter = painterResource(DrawableResources.ratings_mickey_blue),
                    contentDescription = null,
                    tint = AppTheme.colors.mickeyIconTint,
                    modifier = Modifier
                        .size(iconSize)
                        .offset { IntOffset(iconOffset.toInt(), 0) }
                )
            }

            // These two spacers reserve right-hand room. The caption row's end padding uses the
            // same sum, so the captions end where the track ends.
            Spacer(modifier = Modifier.width(spacerWidth))
            Spacer(modifier = Modifier.width(endPadding))
        }

        // The vertical gap reuses the small horizontal spacing value.
        Spacer(modifier = Modifier.height(spacerWidth))

        // Start padding equal to labelWidth lines the first caption up under the track's start.
        // SpaceBetween pushes the second caption to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = labelWidth, end = spacerWidth + endPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // orEmpty keeps both Text slots present, so SpaceBetween still places each caption at
            // its own end.
            Text(
                text = startText.orEmpty(),
                color = AppTheme.colors.charcoalGray,
                fontSize = AppTheme.dimensions.textSize12,
                style = AppTheme.typography.inspireTWDCRoman
            )
            Text(
                text = endText.orEmpty(),
                color = AppTheme.colors.charcoalGray,
                fontSize = AppTheme.dimensions.textSize12,
                style = AppTheme.typography.inspireTWDCRoman
            )
        }
    }
}

@Composable
private fun accessibilityDescription(fraction: Float): String {
    // Truncates toward zero: 0.3 gives 1, 0.74 gives 2, and only 1.0 or more reaches 4. Small
    // negatives such as -0.2 truncate to 0.
    val steps = (fraction * 4).toInt().coerceIn(0, 4)
    return when (steps) {
        0 -> stringResource(StringResources.reviews_fit_slider_1)
        1 -> stringResource(StringResources.reviews_fit_slider_2)
        2 -> stringResource(StringResources.reviews_fit_slider_3)
        3 -> stringResource(StringResources.reviews_fit_slider_4)
        4 -> stringResource(StringResources.reviews_fit_slider_5)
        else -> stringResource(StringResources.reviews_fit_slider_3)
    }
}
