/*
 * Callback that receives the new map toggle value when it changes.
 */
package com.evtetec.wdpro.support.map

interface MapFeatureToggleListener {
    fun onMapToggleChanged(toggleValue: Boolean)
}
