package com.evtetec.tdstoo.utils

import android.content.Intent

internal object MainActivityUtils {

    /**
     * Returns true if the input intent selects the feature tab
     */
    fun isTabFeature(data: Intent?): Boolean {
        // A null intent or a missing extra gives false. The match is exact and case-sensitive.
        return data?.getStringExtra("SELECTED_TAB")?.let {
            it == "tab.feature"
        } ?: false
    }
}
