/*
 * Answers whether the device's last known location lies inside the destination property bounds
 * from the map configuration, and falls back to a caller-supplied value when the location monitor
 * returns no location.
 */
package com.evtetec.wdpro.commons.utils

import com.evtetec.wdpro.commons.CommonsMapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonsLocationUtils @Inject constructor(
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: CommonsMapConfiguration,
) {

    fun isOnProperty(defaultValue: Boolean = false, refreshLocation: Boolean = false): Boolean {
        val latestLocation = locationMonitor.getLastKnownLocation(refreshLocation)
        return if (latestLocation != null) {
            LocationUtils.isLocationInBounds(
                mapConfiguration.destinationPropertyBounds,
                latestLocation,
            )
        } else {
            // With no known location the caller decides the answer, which is false by default.
            defaultValue
        }
    }
}
