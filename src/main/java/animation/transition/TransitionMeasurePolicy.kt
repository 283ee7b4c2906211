package animation.transition

import h2.e0_2
import h2.f0_2
import h2.g0_2
import h2.h0_2
import h2.n_2
import h2.o_2
import h3.r_2
import h3.s_2

/**
 * 모든 자식을 같은 제약으로 측정해 가장 큰 너비와 높이로 (0, 0)에 배치하고,
 * 그 크기를 [observer]에 전달합니다.
 */
internal class TransitionMeasurePolicy(
    private val observer: LiveDataObserver
) : f0_2 {
    private var initialized = false
    /**
     * Intrinsic sizes take the largest child answer, and 0 when there are no children.
     */
    override fun o_2.a(
        measurables: List<n_2>,
        height: Int): Int {
        return measurables.maxOfOrNull { it.V(height) } ?: 0
    }

    override fun o_2.e(
        measurables: List<n_2>,
        height: Int): Int {
        return measurables.maxOfOrNull { it.j0(height) } ?: 0
    }

    override fun h0_2.c(
        measurables: List<e0_2>,
        constraints: Long
    ): g0_2 {
        // Children share one set of constraints, and width and height may come from different
        // children, e.g. 100x20 and 40x80 give 100x80.
        val measurable = measurables.map { measurable -> measurable.o0(constraints) }
        val measurablesWidth = measurable.maxOfOrNull { it.X0() } ?: 0
        val measurablesHeight = measurable.maxOfOrNull { it.R0() } ?: 0

        // When i0() is true the size is always reported and initialized is set; otherwise it is
        // reported only until then.
        when {
            i0() ->{
                initialized = true
                observer.measuredSize().setValue(r_2.b(s_2.a(measurablesWidth, measurablesHeight)))
            }
            !initialized -> {
                observer.measuredSize().setValue(r_2.b(s_2.a(measurablesWidth, measurablesHeight)))
            }
        }

        return Z(measurablesWidth, measurablesHeight) {
            measurable.forEach { it.h(0, 0) }
        }
    }

    override fun o_2.f(
        measurables: List<n_2>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull { it.g0(width) } ?: 0
    }

    override fun o_2.g(
        measurables: List<n_2>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull { it.A(width) } ?: 0
    }
}
