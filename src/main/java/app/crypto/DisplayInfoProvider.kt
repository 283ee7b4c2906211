/*
 * Reports each display's real metrics and rotation as DisplayInfo values under the displayInfo
 * field, falling back to the window manager's default display when listing displays through
 * DisplayManager fails.
 */
package app.crypto

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.core.content.getSystemService
import apistats.DeviceDataFields

public class DisplayInfoProvider(
    private val appContext: Context
) : UniqueIdProvider(DeviceDataFields.displayInfo) {

    override suspend fun queryId(): Collection<DisplayInfo> {
        val displays: List<Display> = try {
            // The !! makes a missing DisplayManager throw, so the catch below takes the fallback
            // path instead of returning nothing.
            val dm = appContext.getSystemService<DisplayManager>()!!
            dm.displays.toList()
        } catch (e: Exception) {
            // Fall back to the default display of the window manager
            val wm = appContext.getSystemService<WindowManager>()
                ?: throw IllegalStateException("WindowManager unavailable")
            @Suppress("DEPRECATION")
            listOf(wm.defaultDisplay)
        }

        // Real metrics give the full display size, not reduced by system decorations.
        return displays.map { d ->
            val metrics = DisplayMetrics().also { d.getRealMetrics(it) }
            DisplayInfo(metrics, d.rotation)
        }
    }
}
