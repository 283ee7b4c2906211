/*
 * Checks, through Play services' SettingsClient, whether the location settings meet a
 * high-accuracy request. The launcher overload calls onSuccess when they do. When the failure is
 * resolvable, it launches the resolution through the launcher's ActivityResultLauncher, so the
 * user's choice arrives in that launcher's result callback. The Context overload returns the raw
 * task.
 */
package com.evtetec.wdpro.support.permissions

import android.content.Context
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import androidx.activity.result.IntentSenderRequest

class LocationServiceChecker {

    fun checkHighAccuracy(
        launcher: LocationServiceLauncher,
        onSuccess: (() -> Unit)?
    ) {
        val task = getTask(launcher.asContext())
        task.addOnSuccessListener {
            onSuccess?.invoke()
        }
        task.addOnFailureListener {
            // A failure that is not resolvable triggers nothing, and onSuccess is not called.
            if (it is ResolvableApiException) {
                val resolution = it.resolution

                val request =
                    IntentSenderRequest.Builder(resolution).build()
                launcher.locationServiceLauncher.launch(request)
            }
        }
    }

    fun checkHighAccuracy(context: Context): Task<LocationSettingsResponse> {
        return getTask(context)
    }

    /**
     * Builds a new high-accuracy request on each call. Both public overloads use it, so they check
     * the same settings.
     */
    private fun getTask(context: Context): Task<LocationSettingsResponse> {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        return client.checkLocationSettings(builder.build())
    }
}
