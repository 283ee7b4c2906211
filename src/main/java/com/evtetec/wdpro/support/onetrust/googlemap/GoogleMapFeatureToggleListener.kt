/*
 * Callback that receives each new Google map enablement value when set.
 */
package com.evtetec.wdpro.support.onetrust.googlemap

interface GoogleMapFeatureToggleListener {
    fun onGoogleMapToggleChanged(toggleValue: Boolean)
}
