/*
 * Reports whether the device has a usable connection by checking, in order, that the
 * ConnectivityManager has an active network, that its capabilities can be read, and that the
 * system has validated it. Each failing step logs why and returns false.
 */
package com.evtetec.wdpro.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.evtetec.wdpro.dlog.DLog

object CommonsNetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = connectivityManager.activeNetwork
        if (network == null) {
            DLog.d("DeviceConnectivityInterceptor: Network NOT Available, No ActiveNetwork.")
            return false
        }

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities == null) {
            DLog.d("DeviceConnectivityInterceptor: Failed to Get Network Capabilities for Network=($network)")
            return false
        }

        // VALIDATED means the platform confirmed working internet access on this network, so a
        // connected but captive or offline network counts as unavailable.
        if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            DLog.d("DeviceConnectivityInterceptor: Network NOT Available, NET_CAPABILITY_VALIDATED Capability Missing. Network=($network); Capabilities=($networkCapabilities)")
            return false
        }

        return true
    }
}
