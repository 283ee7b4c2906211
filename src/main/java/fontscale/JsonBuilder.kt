package fontscale

/**
 * Interpolation helpers of the font scale tables.
 */
object JsonBuilder {
    object Lerp {
        /**
         * Maps [value] from the range [valueMin]..[valueMax] onto [rangeMin]..[rangeMax], clamping
         * it to the ends of the range first; an empty value range maps to [rangeMin].
         */
        fun lerp(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
            val fraction = if (valueMin != valueMax) (value - valueMin) / (valueMax - valueMin) else 0f
            return rangeMin + (rangeMax - rangeMin) * fraction.coerceIn(0f, 1f)
        }
    }
}
