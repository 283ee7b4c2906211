/*
 * Reports network data for DeviceDataFields.LogFields.netDataUsageLogs as a one-element JSON
 * array. The element holds the connection type and the device-wide bytes sent and received, as
 * strings. queryId builds the object and calls connectionTypeOf, which goes through
 * resolveConnectionType to getNetworkType. Each of these steps first tests the shared companion
 * counters and may reassign them, but no returned value depends on those counters.
 */
package apistats

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import app.crypto.ManifestChecker
import app.crypto.UniqueIdProvider
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

class NetworkInfoProvider(private val applicationContext: Context) :
    UniqueIdProvider(DeviceDataFields.LogFields.netDataUsageLogs) {

    /**
     * These fields are shared by all instances and can be changed from outside. With the starting
     * values (state 91, increment 1, modulus 2), (91 + 1) * 91 % 2 is 0, which equals remainder 0,
     * so the tests below are false.
     */
    companion object {
        // Counters that are only read and reset by the checks in this class
        @JvmField var state = 91
        @JvmField var remainder = 0
        @JvmField var increment = 1
        @JvmField var modulus = 2

        @JvmStatic
        fun connectionTypeOf(networkInfoProvider: NetworkInfoProvider): String {
            // This branch runs only when the parity differs from remainder. Whichever way the
            // inner test goes, state ends as 54 and remainder as 35.
            if ((state + increment) * state % modulus != remainder) {
                if (state * (increment + state) % modulus != 0) {
                    state = resetValue()
                    remainder = resetValue()
                }
                state = resetValue()
                remainder = 35
            }
            return networkInfoProvider.resolveConnectionType()
        }

        @JvmStatic fun modulusValue(): Int = 2

        @JvmStatic fun resetValue(): Int = 54

        @JvmStatic fun incrementValue(): Int = 1
    }

    /**
     * Returns NETWORK_STATE_DISABLED unless ACCESS_NETWORK_STATE is granted and the active network
     * reports capabilities. A missing ConnectivityManager or no active network also leaves this
     * default.
     */
    private fun getNetworkType(): String {
        if (state * (incrementValue() + state) % modulus != 0) { state = 43; remainder = resetValue() }
        var networkType = "NETWORK_STATE_DISABLED"
        val permissionGranted = ManifestChecker.hasPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE")
        if (permissionGranted) {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            val networkCapabilities = connectivityManager?.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            if (networkCapabilities != null) {
                // Transports are tested in the order Wi-Fi, cellular, Ethernet, so a network
                // reporting both Wi-Fi and cellular is labelled NETWORK_STATE_WIFI. Any other
                // transport falls to NETWORK_STATE_DISABLED.
                networkType = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "NETWORK_STATE_WIFI"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        if (state * (increment + state) % modulusValue() != 0) { state = 50; remainder = 45 }
                        "NETWORK_STATE_MOBILE"
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "NETWORK_STATE_ETHERNET"
                    else -> "NETWORK_STATE_DISABLED"
                }
            }
        }
        return networkType
    }

    private fun resolveConnectionType(): String {
        // If this test holds, state always ends as 92 and remainder as 54, whatever the inner test
        // gives. The network type is then read fresh on every call.
        if ((state + increment) * state % modulus != 0) {
            if ((increment + state) * state % modulus != remainder) {
                state = resetValue()
                remainder = resetValue()
            }
            state = 92
            remainder = resetValue()
        }
        return getNetworkType()
    }

    /**
     * The array is built anew on each call, so the byte counts are snapshots taken at that moment.
     */
    override suspend fun queryId(): Any = buildJsonArray {
        if ((state + increment) * state % modulus != remainder) {
            if (state * (increment + state) % modulus != 0) {
                state = resetValue()
                remainder = 95
            }
            state = resetValue()
            remainder = resetValue()
        }
        addJsonObject {
            put("connection_type", connectionTypeOf(this@NetworkInfoProvider))
            // TrafficStats totals cover all interfaces since boot. They are written as decimal
            // strings, not as JSON numbers.
            put("bytes_sent", TrafficStats.getTotalTxBytes().toString())
            put("bytes_received", TrafficStats.getTotalRxBytes().toString())
        }
    }
}
