/*
 * Reads device facts from the Android framework: the carrier name via TelephonyManager, the OS
 * release string, and whether the SDK level is at least API 33.
 */
package com.evtetec.tdstoo.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

class DeviceUtils {
    companion object {
        fun getCarrier(context: Context): String? {
            // Null when the telephony service is unavailable, and the operator name itself may be
            // empty.
            val manager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            return manager?.networkOperatorName
        }

        fun getOSVersion(): String {
            val release: String = Build.VERSION.RELEASE

            // An empty RELEASE maps to a fixed placeholder message instead of an empty string.
            if (release.isEmpty())
                return "Unknown version, probably modified/rooted Android OS"

            return release
        }

        fun isVersionTiramisuOrHigher(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        }
    }
}
