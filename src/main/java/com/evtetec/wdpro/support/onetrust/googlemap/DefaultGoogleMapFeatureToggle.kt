/*
 * Stores the Google map on/off flag in shared preferences under one key and reads it back,
 * defaulting to off when nothing is stored.
 */
package com.evtetec.wdpro.support.onetrust.googlemap

import android.content.Context
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper
import com.google.common.base.Optional

class DefaultGoogleMapFeatureToggle(
    private val context: Context,
    private val sharedPreferences: SharedPreferenceUtilityWrapper,
    private val googleMapFeatureToggleCallback: Optional<GoogleMapFeatureToggleListener>
) : GoogleMapFeatureToggle {

    override val isGoogleMapEnabled: Boolean
        get() = sharedPreferences.getBoolean(context, GOOGLE_MAP_FEATURE_FLAG, false)

    override fun setGoogleMapEnablement(isEnable: Boolean) {
        sharedPreferences.putBoolean(context, GOOGLE_MAP_FEATURE_FLAG, isEnable)
        // The value is written before the optional listener is told, so a listener reading
        // isGoogleMapEnabled sees the new value.
        if (googleMapFeatureToggleCallback.isPresent) {
            googleMapFeatureToggleCallback.get().onGoogleMapToggleChanged(isEnable)
        }
    }

    companion object {
        private const val GOOGLE_MAP_FEATURE_FLAG = "googleMapKey"
    }
}
