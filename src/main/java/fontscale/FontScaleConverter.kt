/*
 * Maps between sp and dp by piecewise linear interpolation over two parallel lookup tables, and
 * works in either direction by swapping which array is the input. The init check requires equal,
 * nonzero lengths. interpolate also relies on the input array being sorted ascending for
 * binarySearch, works on the absolute value and restores the sign at the end. Equality and hashing
 * compare array contents.
 */
package fontscale

import android.content.res.FontScaleConverter as FontScale
import kotlin.math.abs
import kotlin.math.sign

/** Piecewise linear converter that converts SP values to DP and vice-versa */
class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : FontScale {

    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float) = interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float) = interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?) = when {
        this === other -> true
        other == null -> false
        other !is FontScaleConverter -> false
        !fromSpValues.contentEquals(other.fromSpValues) -> false
        !toDpValues.contentEquals(other.toDpValues) -> false
        else -> true
    }

    /**
     * The content-based hash matches the contentEquals checks in equals, so converters with equal
     * tables give equal hashes.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString() = "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"

    companion object {
        private fun interpolate(x: Float, xArray: FloatArray, yArray: FloatArray): Float {
            val xInputUnsigned = abs(x)
            val xuSign = sign(x)
            // The search uses the magnitude, so negative inputs mirror positive ones: -12 is
            // looked up as 12 and the result is negated at the end.
            var index = xArray.binarySearch(xInputUnsigned)
            val yOutputUnsigned = if (index >= 0) {
                yArray[index]
            } else {
                index++ // binarySearch returned -(insertion point) - 1
                index = -index // Now we have the insertion point
                val indexBelow = index - 1
                // For example, with a last pair of 100 sp to 200 dp, an input of -150 returns (200
                // / 100) * -150 = -300 directly and skips the sign step below.
                if (indexBelow >= xArray.size - 1) {
                    // Past the last entry: scale by the last ratio, keeping the sign of x
                    val xMax = xArray[xArray.size - 1]
                    val yMax = yArray[xArray.size - 1]
                    // A zero last input value would make the ratio a division by zero, so this
                    // case returns 0 instead.
                    return if (xMax == 0f) {
                        0f
                    } else {
                        (yMax / xMax) * x
                    }
                } else {
                    val x0: Float
                    val x1: Float
                    val y0: Float
                    val y1: Float
                    // An input below the first entry interpolates on a segment that starts at the
                    // origin and ends at the first pair.
                    if (indexBelow == -1) {
                        x0 = 0f
                        x1 = xArray[0]
                        y0 = 0f
                        y1 = yArray[0]
                    } else {
                        // Here the input lies strictly between the neighbouring entries indexBelow
                        // and index, because exact hits were handled above.
                        x0 = xArray[indexBelow]
                        x1 = xArray[index]
                        y0 = yArray[indexBelow]
                        y1 = yArray[index]
                    }
                    JsonBuilder.Lerp.lerp(y0, y1, x0, x1, xInputUnsigned)
                }
            }
            // The sign of x is reapplied; sign(0) is 0, so an input of zero always maps to zero.
            return xuSign * yOutputUnsigned
        }
    }
}
