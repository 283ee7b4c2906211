/*
 * Stands in for a real location source by loading a map from names to coordinates out of a JSON
 * asset once, at construction. It serves one mutable Location that setLocation moves to a chosen
 * entry. Every update request answers at once by passing that same Location object to the injected
 * listener. The bounds check also reads that object. Until setLocation runs, the Location has
 * latitude and longitude 0.
 */
package com.evtetec.wdpro.commons.monitor

import android.content.Context
import android.location.Location
import com.evtetec.wdpro.commons.R
import com.evtetec.wdpro.commons.utils.LatitudeLongitude
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds
import com.evtetec.wdpro.dlog.DLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlin.text.Charsets

/**
 * A fake implementation of [LocationMonitor]. It returns immediately with location info read from a mock JSON asset.
 */
@Instrumented
class FakeLocationManager @Inject constructor(
    val context: Context,
    val listener: LocationMonitor.LocationMonitorListener
) : LocationMonitor {

    data class LocationMockItem(val name: String, val latitude: Double = 0.0, val longitude: Double = 0.0)

    val locations: Map<String, LocationMockItem>
    private var currentLocation: Location

    /**
     * Reads the whole asset named by the string resource in a single read sized by available(). An
     * IOException while reading yields an empty string; Gson turns that into null, and the init
     * block turns null into an empty map.
     */
    private fun getJsonString(resId: Int): String {
        val inputStream: InputStream = context.resources.assets.open(context.getString(resId))
        val jsonString = try {
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            DLog.e(ex, "Error parsing Fake Location JSON")
            ""
        }
        return jsonString
    }

    init {
        val jsonString = getJsonString(R.string.locations_mock)
        // The TypeToken keeps the generic map type at runtime, so Gson builds LocationMockItem
        // values rather than plain maps.
        val typeToken = object : TypeToken<Map<String, LocationMockItem>?>() {}.type
        locations =
            GsonInstrumentation.fromJson(
                Gson(),
                jsonString,
                typeToken
            ) as Map<String, LocationMockItem>?
                ?: emptyMap()
        currentLocation = Location(LOCATION_SOURCE)
    }

    override fun getLastKnownLocation(refresh: Boolean): Location {
        return currentLocation
    }

    override fun isLastKnownLocationInBounds(bounds: LatitudeLongitudeBounds?): Boolean {
        // A null bounds counts as out of bounds instead of throwing.
        return if (bounds != null) {
            bounds.contains(LatitudeLongitude(currentLocation.latitude, currentLocation.longitude))
        } else {
            false
        }
    }

    override fun removeRepeatingLocationUpdates(tag: String) {}

    override fun scheduleRepeatingLocationUpdates(
        minTimeMillis: Long,
        minDistanceMeters: Float,
        tag: String?,
        lowPower: Boolean
    ) {
        listener.onLocationUpdate(currentLocation)
    }

    override fun scheduleSingleLocationUpdate(lowPower: Boolean) {
        listener.onLocationUpdate(currentLocation)
    }

    /**
     * Mutates the shared Location in place, so any caller holding a Location returned earlier sees
     * the new values.
     */
    fun setLocation(key: String) {
        val obj = locations[key]
        // An unknown key does not fail: setLocation("missing") places the location at 0.0, 0.0
        // with 1 m accuracy.
        currentLocation.latitude = obj?.latitude ?: 0.0
        currentLocation.longitude = obj?.longitude ?: 0.0
        currentLocation.accuracy = 1.0f
        currentLocation.time = System.currentTimeMillis()
        currentLocation.speed = 0.0f
        currentLocation.altitude = 1.0

        currentLocation.bearing = 0.0f
    }

    companion object {
        private const val LOCATION_SOURCE = "fake_location"
    }
}
