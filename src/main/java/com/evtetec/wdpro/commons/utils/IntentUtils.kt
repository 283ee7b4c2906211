package com.evtetec.wdpro.commons.utils

import android.app.PendingIntent
import android.os.Build

class IntentUtils {

    companion object {
        /**
         * Recomputed on every access. FLAG_MUTABLE only exists from API 31, and earlier
         * PendingIntents are mutable by default.
         */
        val defaultIntentFlags: Int
            get() =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // specifying mutability is only required for targetSDK 31+. we can use this for all apps
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
    }
}
