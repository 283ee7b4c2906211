package animation.transition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * Receives the size [TransitionMeasurePolicy] measures for the transitioning content.
 */
internal interface LiveDataObserver {
    fun measuredSize(): MutableState<IntSize>
}
