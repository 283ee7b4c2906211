/*
 * Measures the child with constraints grown by twice a padding on each axis, then reports a size
 * shrunk by the same amounts, so the child overhangs its reported box; pointer handling is
 * inherited from PointerGestureNode.
 */
package app.pointer

import androidx.compose.foundation.text.handwriting.a_2
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import node.LayoutModifierNode
import unit.Constraints
import unit.offset

class HandwritingModifier(
  isEnabledProvider: () -> Boolean
) : PointerGestureNode(isEnabledProvider), LayoutModifierNode {

  override val shouldAutoInvalidate: Boolean
    get() = true

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    val heightPadding = a_2.b().roundToPx() * 2
    val widthPadding = a_2.a().roundToPx() * 2

    val placeable = measurable.measure(constraints.offset(horizontal = widthPadding, vertical = heightPadding))

    return layout(
      width = placeable.width - widthPadding, height = placeable.height - heightPadding) {
      // Moving the child back by half of each total padding centres the enlarged child over the
      // reported box.
      placeable.placeRelative(-(widthPadding / 2), -(heightPadding / 2))
    }
  }
}
