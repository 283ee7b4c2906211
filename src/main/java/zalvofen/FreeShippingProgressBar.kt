/*
 * Draws a free-shipping meter: a dark rounded track across the full available width, overlaid by a
 * gradient fill whose width is that width times progress, with a round truck badge pinned to the
 * fill's right end. BoxWithConstraints supplies the width the fill fraction is taken of. Progress
 * is not clamped before use.
 */
package zalvofen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import app.resources.ColorResources
import app.resources.DrawableResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun FreeShippingProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    val gradientStart = colorResource(ColorResources.bag_free_shipping_meter_gradient_start)
    val gradientEnd = colorResource(ColorResources.bag_free_shipping_meter_gradient_end)
    // One Dp radius shared by both clip shapes and converted to pixels only inside the track's
    // draw scope.
    val cornerRadius = AppTheme.dimensions.medium28

    // maxWidth from this scope is the width the fill fraction below is taken of; the padding here
    // is only at the bottom.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimensions.medium12)
    ) {
        // Background track
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.medium16)
                .clip(RoundedCornerShape(cornerRadius))
                .align(Alignment.Center),
        ) {
            // size is the Canvas's own area, so the track spans the full width at medium16 height.
            drawRoundRect(
                color = Color.DarkGray,
                size = size,
                cornerRadius = CornerRadius(cornerRadius.toPx())
            )
        }
        // Progress fill
        Box(
            modifier = Modifier
                .width(maxWidth * progress)
        ) {
            // fillMaxWidth here fills only the parent Box, whose width is maxWidth * progress; for
            // example, 0.5 on a 320dp width gives a 160dp fill.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.medium16)
                    .clip(RoundedCornerShape(cornerRadius))
                    .align(Alignment.CenterStart),
            ) {
                // No corner radius is given, so the rounding comes only from the clip on this
                // Canvas.
                drawRoundRect(
                    brush = Brush.horizontalGradient(listOf(gradientStart, gradientEnd)),
                    size = size
                )
            }

            // The badge is aligned CenterEnd within the fill Box, so its right edge moves with the
            // end of the fill.
            Box(
                modifier = Modifier
                    .size(AppTheme.dimensions.large36)
                    .clip(CircleShape)
                    .background(colorResource(ColorResources.bag_free_shipping_meter_icon_background))
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    imageVector = ImageVector.vectorResource(DrawableResources.ic_truck_free_shipping_meter),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.medium24),
                    tint = Color.LightGray
                )
            }
        }
    }
}
