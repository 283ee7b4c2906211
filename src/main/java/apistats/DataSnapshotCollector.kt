package apistats

import android.content.Context
import android.content.res.Configuration
import android.view.Surface
import app.crypto.DisplayInfo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.put

/** Collects the display attributes of the device into a collection scope. */
class DisplayAttributeCollector(private val displayInfo: DisplayInfo,
		private val collector: DataSnapshotCollector) {

	/**
	 * Collects the display attributes. An attribute for which [findAttribute] returns a record is
	 * not collected; that record is added to the scope's records instead.
	 */
	suspend fun BatteryAttributeCollector.CollectionScope.collect() {
		// add returns a non-null Boolean, so the collectAttribute branch after the elvis runs only
		// when findAttribute returns null.
		findAttribute("orientation", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("orientation") {
				// Any rotation other than the four Surface constants falls through to the else
				// value.
				when (displayInfo.rotation) {
					Surface.ROTATION_0 -> "portrait"
					Surface.ROTATION_90 -> "landscape_right"
					Surface.ROTATION_180 -> "portrait_upside_down"
					Surface.ROTATION_270 -> "landscape_left"

					else -> "PORTRAIT_NORMAL"
				}
			}

		findAttribute("bounds_height", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("bounds_height") { displayInfo.metrics.heightPixels }

		findAttribute("bounds_width", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("bounds_width") { displayInfo.metrics.widthPixels }

		findAttribute("size_height", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("size_height") {
				// Screen height without the action bar, if the theme defines one
				collector.context.obtainStyledAttributes(
					intArrayOf(android.R.attr.actionBarSize)
				).let { attributes ->
					try {
						// -1 is returned when the theme lacks actionBarSize. Any value of zero or
						// less makes the result the full heightPixels.
						attributes.getDimensionPixelSize(0, -1)
					} finally {
						// Recycling in finally returns the TypedArray even when reading the
						// dimension throws.
						attributes.recycle()
					}
				}
					.takeIf { it > 0 }
					?.let { displayInfo.metrics.heightPixels - it }
					?: displayInfo.metrics.heightPixels
			}

		findAttribute("size_width", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("size_width") { displayInfo.metrics.widthPixels }

		findAttribute("color_depth", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("color_depth") { 1 }

		findAttribute("density", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("density") { displayInfo.metrics.density }

		findAttribute("density_dpi", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("density_dpi") { displayInfo.metrics.densityDpi }

		findAttribute("scaled_density", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("scaled_density") { displayInfo.metrics.scaledDensity }

		findAttribute("xdpi", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("xdpi") { displayInfo.metrics.xdpi }

		findAttribute("ydpi", emptyList())?.let { attributeRecords.add(it) }
			?: collectAttribute("ydpi") { displayInfo.metrics.ydpi }

		findAttribute("user_interface_style", setOf(DataSnapshotCollector.nightModeValue()))
			?.let { attributeRecords.add(it) }
			?: collectAttribute("user_interface_style") {
				// The mask keeps only the night bits of uiMode, which also holds the UI mode type.
				when (collector.context.resources.configuration.uiMode
						and Configuration.UI_MODE_NIGHT_MASK) {
					Configuration.UI_MODE_NIGHT_NO -> "nightmode_disabled"
					Configuration.UI_MODE_NIGHT_YES -> "nightmode_enabled"

					else -> "nightmode_undefined"
				}
			}
	}

	/**
	 * Stores the value computed by [value] under [name] in the scope's JSON builder; if computing it
	 * fails, the failure is logged and recorded in the scope.
	 */
	private inline fun BatteryAttributeCollector.CollectionScope.collectAttribute(name: String,
			value: () -> Any?) {
		// Only exceptions thrown by value are caught here. The unsupported-type exception is
		// thrown inside onSuccess, so it propagates to the caller and is not recorded.
		val result = runCatching(value)
		result.onSuccess { collected ->
			when (collected) {
				// A null result is still written, as an explicit JsonNull, so the key is present.
				null -> jsonBuilder().put(name, JsonNull)
				is String -> jsonBuilder().put(name, collected)
				is Number -> jsonBuilder().put(name, collected)
				is Boolean -> jsonBuilder().put(name, collected)
				is JsonElement -> jsonBuilder().put(name, collected)

				else -> throw IllegalArgumentException(
					"The following value is of an unsupported type: $collected")
			}
		}
		result.exceptionOrNull()?.let { error ->
			Logger.logMessage("Collection of attribute $name failed.")
			Logger.logThrowable(error)
			recordFailure(name, error)
		}
	}
}

/**
 * Collects the screen log: one object of display attributes for each display the device has.
 */
class DataSnapshotCollector(val context: Context) :
	app.crypto.UniqueIdProvider(DeviceDataFields.LogFields.screenLogs) {

	override suspend fun queryId(): JsonArray {
		val displays = app.crypto.DisplayInfoProvider(context).queryId()
		val collector = BatteryAttributeCollector(context, true)
		return buildJsonArray {
			displays.forEach { info ->
				add(collector.collectAttributes { scope ->
					with(DisplayAttributeCollector(info, this@DataSnapshotCollector)) { scope.collect() }
				})
			}
		}
	}

	companion object {
		/** The feature user_interface_style needs: the configuration's night mode. */
		@JvmStatic fun nightModeValue(): String = "night_mode"
	}
}
