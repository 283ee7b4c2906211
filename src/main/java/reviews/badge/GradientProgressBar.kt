/*
 * Draws a rounded horizontal bar whose gradient fill covers a clamped fraction of its width, over
 * a solid background. The caller's modifier sets the width, and the inner fill is sized relative
 * to it.
 */
package reviews.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import kotlin.ranges.coerceIn

@Composable
fun GradientProgressBar(
    fraction: Float,
    modifier: Modifier = Modifier,
    height: Dp = AppTheme.dimensions.small8,
    cornerRadius: Dp = AppTheme.dimensions.small4,
    background: Color = AppTheme.colors.progressBackground
) {
    // Keeps the fill fraction in 0..1, so 1.3 fills the whole bar and -0.2 leaves only the
    // background.
    val clamped = fraction.coerceIn(0f, 1f)
    val gradient = Brush.horizontalGradient(
        listOf(
            AppTheme.colors.reviewsStartGradient,
            AppTheme.colors.reviewsEndGradient
        )
    )
    Box(
        modifier
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(background)
    ) {
        // The fill is clipped on its own so its right end is rounded too. The gradient spans only
        // the filled box, so the full colour range shows at any fraction.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(clamped)
                .clip(RoundedCornerShape(cornerRadius))
                .background(gradient)
        )
    }
}
