package ui.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope.Companion.DefaultFilterQuality
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

/**
 * A composable that lays out and draws a given [Painter].
 *
 * The given [painter] is drawn with these modifiers stacked on the [modifier]:
 *
 * 1. semantics modifier that specifies the contentDescription, if one is given
 * 2. clipToBounds to ensure the draw region for a painter does not exceed
 * the composable bounds.
 * 3. paint modifier to draw the provided painter into the draw region.
 *
 * @param painter to draw into the composable
 * @param contentDescription text used by accessibility services to describe what this image
 *  represents
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content
 * @param alignment Optional alignment parameter used to place the [painter] in the given
 * bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 * used if the bounds are a different size from the intrinsic size of the [painter].
 * @param alpha Optional opacity to be applied to the [painter] when it is rendered
 * onscreen the default renders the [painter] completely opaque
 * @param colorFilter Optional colorFilter to apply for the [painter] when it is rendered onscreen
 */
@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    // Without a description the image gets no semantics at all, so accessibility services neither
    // read it nor announce the Image role.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }

    // Order matters here. The caller's modifier applies first. clipToBounds comes before paint so
    // that drawing which overflows, as with ContentScale.Crop, is cut at the bounds. paint comes
    // last so it draws into what remains.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = ImageMeasurePolicy
    )
}

/**
 * A composable that lays out and draws a given [ImageBitmap] by wrapping it in a
 * remembered [BitmapPainter] and passing it to [Image].
 *
 * @param bitmap to draw into the composable
 * @param contentDescription text used by accessibility services to describe what this image
 *  represents
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content
 * @param alignment Optional alignment parameter used to place the [ImageBitmap] in the given
 * bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 * used if the bounds are a different size from the intrinsic size of the [ImageBitmap].
 * @param alpha Optional opacity to be applied to the [ImageBitmap] when it is rendered onscreen
 * @param colorFilter Optional [ColorFilter] to apply for the [ImageBitmap] when it is rendered
 * onscreen
 * @param filterQuality sampling quality used when the [ImageBitmap] is scaled
 */
@Composable
fun ImageBitmap(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DefaultFilterQuality
) = Image(
    remember(bitmap) { BitmapPainter(bitmap, filterQuality = filterQuality) },
    contentDescription,
    modifier,
    alignment,
    contentScale,
    alpha,
    colorFilter,
)

// Takes the minimum size of the constraints; the modifiers decide the actual size
private object ImageMeasurePolicy : MeasurePolicy {
    // Layout has no children, so measurables is always empty. The paint modifier raises the
    // minimum constraints to the painter's scaled intrinsic size, so reporting the minimum yields
    // that size. For example, a 100x50 painter under 0..300 constraints with Fit lays out at
    // 100x50. With no intrinsic size, no size modifier and loose constraints, the result is 0x0.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(constraints.minWidth, constraints.minHeight) {}
}
