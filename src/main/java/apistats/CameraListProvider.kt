/*
 * Builds a JSON array describing each camera the system CameraManager reports, with one object per
 * camera id, as the value returned by queryId of a UniqueIdProvider subclass. queryId reads each
 * camera's CameraCharacteristics and turns lens direction, largest JPEG output size, high-speed
 * frame-rate range, zoom, ISO range and several feature flags into named fields. It hands
 * resolution and frame-rate extraction to two private helpers, both of which receive that camera's
 * stream configuration map. Missing characteristics become zero, false or JSON null depending on
 * the field.
 */
package apistats

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import app.crypto.UniqueIdProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

/**
 * The superclass receives a log field key and an InputWatcher built from the same context as its
 * fallback.
 */
class CameraListProvider(private val context: Context) : UniqueIdProvider(
    soleId = DeviceDataFields.LogFields.cameraInfoLogs,
    fallback = InputWatcher(context, 21)
) {
    @Throws(CameraAccessException::class)
    override suspend fun queryId(): JsonArray {
        // The safe cast gives null instead of throwing, and a null manager skips the loop, so the
        // result is an empty array.
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager

        return buildJsonArray {
            cameraManager?.cameraIdList?.forEach { id ->
                addJsonObject {
                    val characteristics = cameraManager.getCameraCharacteristics(id)

                    // Camera ids are strings, and toInt throws NumberFormatException for an id
                    // that isn't a decimal integer, which ends the whole query.
                    put("camera_id", id.toInt())
                    put(
                        "lens_facing", when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                            CameraCharacteristics.LENS_FACING_FRONT -> "Front"
                            CameraCharacteristics.LENS_FACING_BACK -> "Back"
                            else -> "Unspecified"
                        }
                    )

                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val maxResolution =
                        map?.let { getMaxResolution(it) }
                    // Both dimensions are written as 0 when there is no configuration map or no
                    // JPEG output sizes.
                    put("max_resolution_width", maxResolution?.first ?: 0)
                    put("max_resolution_height", maxResolution?.second ?: 0)

                    val fpsRange = map?.let {
                        getFpsRange(characteristics, it)
                    }

                    // These become JSON null unless the camera supports constrained high-speed
                    // video.
                    put("min_frame_rate", fpsRange?.first)
                    put("max_frame_rate", fpsRange?.second)

                    val maxZoomFactor =
                        characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                    put("max_zoom_factor", maxZoomFactor ?: 0f)

                    val sensorSensitivityRange =
                        characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
                    // A sensitivity range of 100 to 3200 is written as the string "100,3200".
                    val isoValues = if (sensorSensitivityRange != null)
                        "${sensorSensitivityRange.lower},${sensorSensitivityRange.upper}"
                    else null
                    put("iso_values", isoValues)

                    val afModes =
                        characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                    // True only when the AF mode list exists and includes CONTROL_AF_MODE_AUTO.
                    put("auto_focus_supported", afModes?.contains(CameraMetadata.CONTROL_AF_MODE_AUTO) == true)

                    val autoExposureLockAvailable =
                        characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE)
                    put("auto_exposure_lock_supported", autoExposureLockAvailable ?: false)

                    val isFlashAvailable =
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    put("flash_supported", isFlashAvailable ?: false)

                    val maxFaceCount =
                        characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT)
                    // A missing or zero maximum face count counts as unsupported.
                    put("face_detection_supported", (maxFaceCount ?: 0) != 0)

                    val aelCompensationRange =
                        characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
                    // True only when both bounds are nonzero, so a range of -12 to 12 gives true
                    // and 0 to 0 gives false.
                    put(
                        "ev_compensation_supported",
                        if (aelCompensationRange != null) (aelCompensationRange.upper != 0 && aelCompensationRange.lower != 0) else false
                    )

                    val maxAfRegions =
                        characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)
                    put("ev_metering_supported", maxAfRegions != 0)
                }
            }
        }
    }

    /**
     * Width and height maxima are taken independently, so sizes 4000x3000 and 4608x2592 give
     * (4608, 3000), and a null or empty JPEG size list gives null.
     */
    private fun getMaxResolution(map: StreamConfigurationMap): Pair<Int, Int>? {
        val size = map.getOutputSizes(ImageFormat.JPEG).takeUnless { it.isNullOrEmpty() }
        return if (size != null) Pair(
            first = size.maxOf { it.width },
            second = size.maxOf { it.height }
        ) else null
    }

    /**
     * Returns a range only for cameras listing the constrained high-speed video capability, taking
     * the lowest lower bound and the highest upper bound, so ranges [30,120] and [120,240] give
     * (30, 240).
     */
    private fun getFpsRange(
        characteristics: CameraCharacteristics,
        map: StreamConfigurationMap
    ): Pair<Int, Int>? {
        val capabilities =
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        return if (capabilities?.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) == true) {
            val fpsRanges = map.highSpeedVideoFpsRanges
            if (!fpsRanges.isNullOrEmpty()) Pair(fpsRanges.minOf { it.lower }, fpsRanges.maxOf { it.upper })
            else null
        } else null
    }
}
