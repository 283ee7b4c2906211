/*
 * Stores one map on/off flag as a shared-preference boolean under a fixed key. Reading it gives
 * false until a value has been written.
 */
package com.evtetec.wdpro.support.map

import android.content.Context
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper

class DefaultMapFeatureToggle(
    private val context: Context,
    private val sharedPreferences: SharedPreferenceUtilityWrapper
) : MapFeatureToggle {

    companion object {
        const val MAP_FEATURE_KEY = "MAP_FEATURE_KEY"
    }

    override fun isMapEnabled(): Boolean {
        // Gives false until setMapEnablement has stored a value.
        return sharedPreferences.getBoolean(context, MAP_FEATURE_KEY, false)
    }

    override fun setMapEnablement(isEnable: Boolean) {
        sharedPreferences.putBoolean(context, MAP_FEATURE_KEY, isEnable)
    }
}
