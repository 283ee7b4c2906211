/*
 * Deprecated helpers that ask Play services whether the current location settings satisfy a
 * high-accuracy location request. The first overload reports success through an optional callback.
 * On a resolvable failure, it starts the system resolution dialog from an Activity with the given
 * request code. The second overload only returns the pending task for the caller to observe.
 */
package com.evtetec.wdpro.support.permissions

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.evtetec.wdpro.dlog.DLog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

@Deprecated(
    "not supported after 7.13 use LocationServiceChecker",
    ReplaceWith("")
)
/**
 * Resolution only starts when a request code is given, the failure is resolvable and the context
 * is an Activity. Any other failure leads to no action.
 */
fun checkHighAccuracy(context: Context,
                      requestCode: Int? = null,
                      deviceCheckSuccessfulResponse: DeviceCheckSuccessfulResponse? = null,
                      isAlwaysShow: Boolean = false){

    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        .setAlwaysShow(isAlwaysShow)
    val client: SettingsClient = LocationServices.getSettingsClient(context)
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

    task.addOnSuccessListener { locationSettingsResponse ->
        deviceCheckSuccessfulResponse?.onSuccess()
    }
    task.addOnFailureListener { exception ->
        if (requestCode != null && exception is ResolvableApiException && context is Activity){
            try {
                exception.startResolutionForResult(context, requestCode)
            } catch (sendEx: IntentSender.SendIntentException) {
                // A failure to send the resolution intent is logged and not rethrown.
                DLog.e(sendEx,"Error while expecting resolution for High accuracy check")
            }
        }
    }
}

@Deprecated(
    "not supported after 7.13 use LocationServiceChecker",
    ReplaceWith("")
)
fun checkHighAccuracy(context: Context): Task<LocationSettingsResponse>{

    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    // Unlike the first overload, this one leaves alwaysShow at the builder's default.
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val client: SettingsClient = LocationServices.getSettingsClient(context)
    return client.checkLocationSettings(builder.build())
}
