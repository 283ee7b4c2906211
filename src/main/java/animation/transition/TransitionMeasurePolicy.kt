/*
 * Lays out all children stacked in one box and writes that box size into the observer's
 * measuredSize holder. Intrinsic queries return the largest child answer, or 0 when there are no
 * children. The initialized flag makes lookahead passes the source of truth: until the first
 * lookahead pass every measure reports its size, and after it only lookahead passes do.
 */
package animation.transition

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * 모든 자식을 같은 제약으로 측정해 가장 큰 너비와 높이로 (0, 0)에 배치하고,
 * 그 크기를 [observer]에 전달합니다.
 */
internal class TransitionMeasurePolicy(
    private val observer: LiveDataObserver
) : MeasurePolicy {
    /**
     * Set by the first lookahead pass and never cleared, so it stays true for the life of this
     * policy instance.
     */
    private var initialized = false
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int): Int {
        return measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int): Int {
        return measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Each child gets the parent's constraints unchanged, so any child may grow as large as
        // the parent allows.
        val measurable = measurables.map { measurable -> measurable.measure(constraints) }
        val measurablesWidth = measurable.maxOfOrNull { it.width } ?: 0
        val measurablesHeight = measurable.maxOfOrNull { it.height } ?: 0

        // When isLookingAhead is true the size is always reported and initialized is set; otherwise it is
        // reported only until then.
        when {
            isLookingAhead ->{
                initialized = true
                observer.measuredSize().value = IntSize(measurablesWidth, measurablesHeight)
            }
            !initialized -> {
                observer.measuredSize().value = IntSize(measurablesWidth, measurablesHeight)
            }
        }

        // With no children the layout is 0 by 0, and smaller children sit at the top-left corner
        // rather than being centered.
        return layout(measurablesWidth, measurablesHeight) {
            measurable.forEach { it.place(0, 0) }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
    }
}
