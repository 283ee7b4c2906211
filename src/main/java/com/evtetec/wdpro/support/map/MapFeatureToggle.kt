/*
 * Contract for reading and storing whether the map feature is enabled.
 */
package com.evtetec.wdpro.support.map

interface MapFeatureToggle {

    fun isMapEnabled(): Boolean

    fun setMapEnablement(isEnable: Boolean)
}
