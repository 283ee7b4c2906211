/*
 * Contract for reading and setting whether the Google map is enabled.
 */
package com.evtetec.wdpro.support.onetrust.googlemap

interface GoogleMapFeatureToggle {
    val isGoogleMapEnabled: Boolean
    fun setGoogleMapEnablement(isEnable: Boolean)
}
