/*
 * Pairs a display's metrics with its rotation value.
 */
package app.crypto

import android.util.DisplayMetrics

data class DisplayInfo(

		val metrics:  DisplayMetrics,
		val rotation: Int,
)
