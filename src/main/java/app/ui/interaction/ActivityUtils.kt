package app.ui.interaction

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Set-up every screen runs in onCreate.
 */
object ActivityUtils {

    /** Phones show the store in portrait only; tablets follow the device. */
    @JvmStatic
    fun configure(activity: Activity) {
        if (!DeviceUtils2.isTablet()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
