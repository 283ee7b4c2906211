// Stand-in for the device-intelligence SDK's MMEUtilities (com.belnevio; a device SDK Maven Central
// does not serve): the permission check the SDK's detectors call, the GPS / Wi-Fi state its
// white-box policies check and the date format its logs use (and its parsing).
package com.belnevio

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MMEUtilities {
    @JvmStatic
    fun isPermissionEnabled(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** [millis] as an ISO-8601 UTC date and time, e.g. 2024-05-01T12:00:00.000Z. */
    @JvmStatic
    fun getFormattedDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    /** The epoch milliseconds of an ISO-8601 UTC date and time written by [getFormattedDateTime]. */
    @JvmStatic
    fun getEpochFromDateTime(dateTime: String): Long =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(dateTime)!!.time

    /** Whether the GPS location provider is switched on. */
    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    /** Whether Wi-Fi is switched on. */
    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.isWifiEnabled == true
}
