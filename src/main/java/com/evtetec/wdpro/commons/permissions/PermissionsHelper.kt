/*
 * Checks, requests and handles the results of the permissions in the Permissions enum for
 * activities and fragments. requestPermission passes the request to grantPermissions, which picks
 * a launcher from the interfaces the target implements, based on the group of the first
 * permission. The deprecated overloads fall back to the framework request call with a request code
 * when no launcher was started. Results come back through onRequestPermissionsResult, which sorts
 * each entry into granted, denied or denied permanently using the rationale flag. It then calls
 * the optional PermissionActions and reports the result to analytics.
 */
@file:JvmName("PermissionsHelper")

package com.evtetec.wdpro.commons.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.google.common.collect.Maps.immutableEntry

/**
 * If any of these is the first requested name, the whole array goes to the location launcher.
 */
private val LOCATION_SET: Set<String> = setOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_BACKGROUND_LOCATION
)
/**
 * If any of these is the first requested name, the whole array goes to the Bluetooth launcher.
 */
private val BLUETOOTH_SET: Set<String> = setOf(
    Manifest.permission.BLUETOOTH_SCAN,
    Manifest.permission.BLUETOOTH_CONNECT,
    Manifest.permission.BLUETOOTH_ADVERTISE
)

/**
 * Counts a permission as permanently denied when it is not granted and the system does not suggest
 * showing a rationale.
 */
fun isPermissionDeniedPermanently(activity: Activity, permission: Permissions): Boolean {
    return !isPermissionGranted(activity, permission) && !shouldShowRationale(activity, permission.permissionName)
}

/**
 * Same rule as the Activity overload, but the rationale flag comes from the fragment; the fragment
 * must be attached, since its context is force-unwrapped.
 */
fun isPermissionDeniedPermanently(fragment: Fragment, permission: Permissions): Boolean {
    return !isPermissionGranted(fragment.context!!, permission) && !shouldShowRationale(fragment, permission.permissionName)
}

/**
 * Not granted while the system still suggests a rationale; among non-granted permissions this is
 * the opposite of the permanent case.
 */
fun isPermissionDenied(activity: Activity, permission: Permissions): Boolean {
    return !isPermissionGranted(activity, permission) && shouldShowRationale(activity, permission.permissionName)
}

fun isPermissionDenied(fragment: Fragment, permission: Permissions): Boolean {
    return !isPermissionGranted(fragment.context!!, permission) && shouldShowRationale(fragment, permission.permissionName)
}

fun isPermissionGranted(context: Context, permission: Permissions): Boolean {
    return ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Only the first permission picks the launcher, so callers should pass permissions of one group
 * and at least one of them. For example, requestPermission(this, CAMERA, MICROPHONE) sends both
 * names to permissionLauncher. A target that is not a ResultLauncher, or lacks the matching
 * launcher, raises UnsupportedOperationException here.
 */
@Throws(UnsupportedOperationException::class)
fun requestPermission(target: Any, vararg permissions: Permissions) {
    val requesting = permissions.map {
        it.permissionName
    }.toTypedArray()
    if (!grantPermissions(target, requesting)) {
        throw UnsupportedOperationException("target does not implement correct ResultLauncher implementation. " +
                "TARGET: ${target::class.java.canonicalName} for PERMISSION:${requesting[0]}")
    }
}

@Deprecated(
    "this method is no longer maintained. Please use {@link requestPermission} instead"
)
/**
 * Tries the launcher route first. Only when grantPermissions returns false does it fall back to
 * the fragment's own request with requestCode, whose answer arrives in the fragment's
 * onRequestPermissionsResult.
 */
fun requestPermission(fragment: Fragment, requestCode: Int, vararg permissions: Permissions) {
    val requesting = permissions.map {
        it.permissionName
    }.toTypedArray()
    if (!grantPermissions(fragment, requesting)) {
        fragment.requestPermissions(requesting, requestCode)
    }
}

@Deprecated(
    "this method is no longer maintained. Please use {@link requestPermission} instead"
)
/**
 * Activity version of the fallback above, which uses ActivityCompat with the given requestCode.
 */
fun requestPermission(activity: Activity, requestCode: Int, vararg permissions: Permissions) {
    val requesting = permissions.map {
        it.permissionName
    }.toTypedArray()
    if (!grantPermissions(activity, requesting)) {
        ActivityCompat.requestPermissions(activity, requesting, requestCode)
    }
}

/**
 * Launches the request through the launcher that matches the first permission.
 * Returns false when the target is not a ResultLauncher or lacks the matching launcher.
 */
@Throws(UnsupportedOperationException::class)
private fun grantPermissions(target: Any, permissions: Array<String>): Boolean {
    // True only means a launcher was started, not that the user granted anything.
    var granted = false
    if (target is ResultLauncher) {
        // Routing looks only at this name; for example, [CAMERA, ACCESS_FINE_LOCATION] goes wholly
        // to permissionLauncher.
        val permission = permissions.first()
        when {
            permission in LOCATION_SET -> {
                val launcher = target as? LocationPermissionLauncher ?: return granted
                launcher.locationPermissionLauncher.launch(permissions)
                granted = true
            }
            permission in BLUETOOTH_SET -> {
                val launcher = target as? BluetoothPermissionLauncher ?: return granted
                launcher.bluetoothPermissionLauncher.launch(permissions)
                granted = true
            }
            // Camera, storage and microphone all go through the same generic launcher.
            permission == Manifest.permission.CAMERA -> {
                val launcher = target as? PermissionLauncher ?: return granted
                launcher.permissionLauncher.launch(permissions)
                granted = true
            }
            permission == Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                val launcher = target as? PermissionLauncher ?: return granted
                launcher.permissionLauncher.launch(permissions)
                granted = true
            }
            permission == Manifest.permission.RECORD_AUDIO -> {
                val launcher = target as? PermissionLauncher ?: return granted
                launcher.permissionLauncher.launch(permissions)
                granted = true
            }
            permission == Manifest.permission.POST_NOTIFICATIONS -> {
                val launcher = target as? NotificationsPermissionLauncher ?: return granted
                // This launcher takes a single String, so only the first name is passed to it.
                launcher.notificationsPermissionLauncher.launch(permission)
                granted = true
            }
            else -> {
                // Reached for names outside the cases above, such as GET_ACCOUNTS from ACCOUNTS,
                // and only when the target is a ResultLauncher.
                throw UnsupportedOperationException("Permission not handled: $permission")
            }
        }
    }
    return granted
}

private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}

private fun shouldShowRationale(fragment: Fragment, permission: String): Boolean {
    return fragment.shouldShowRequestPermissionRationale(permission)
}

/**
 * Pass the arrays from the activity's result callback unchanged, so that each permission stays
 * aligned with its result code.
 */
fun onRequestPermissionsResult(
        activity: Activity,
        processedPermissions: Array<out String>,
        grantedResults: IntArray,
        analyticsHelper: AnalyticsHelper,
        permissionActions: PermissionActions? = null
) {
    processPermissionRequest(processedPermissions, grantedResults, permissionActions,
            analyticsHelper, activity = activity)
}

fun onRequestPermissionsResult(
        fragment: Fragment,
        permissions: Array<out String>,
        grantedResults: IntArray,
        analyticsHelper: AnalyticsHelper,
        permissionActions: PermissionActions? = null
) {
    processPermissionRequest(permissions, grantedResults, permissionActions,
            analyticsHelper, fragment)
}

/**
 * At least one of fragment or activity must be given; when both are given, the fragment wins, and
 * otherwise activity is force-unwrapped.
 */
private fun processPermissionRequest(permissions: Array<out String>, grantedResults: IntArray,
                                     permissionActions: PermissionActions?, analyticsHelper: AnalyticsHelper,
                                     fragment: Fragment? = null, activity: Activity? = null) {
    // Names that are not in Permissions are skipped; grantedResults is read at the same index, so
    // it must be at least as long as permissions.
    permissions.forEachIndexed { index, result ->
        Permissions.getPermissionByName(result)?.let {
            // Read after the dialog has closed; when the result is a denial, a false flag is what
            // the code classifies as permanent.
            val isDenied = fragment?.let { attachedFragment ->
                shouldShowRationale(attachedFragment, it.permissionName)
            } ?: shouldShowRationale(activity!!, it.permissionName)
            // For example, PERMISSION_DENIED with a false flag calls deniedPermanently and yields
            // PERMISSION_DENIED_PERMANENTLY_ACTION. A granted result ignores the flag, and any
            // other code yields null with no callback.
            val permissionResult = when {
                (grantedResults[index] == PackageManager.PERMISSION_DENIED && !isDenied) -> {
                    permissionActions?.deniedPermanently(it)
                    PERMISSION_DENIED_PERMANENTLY_ACTION
                }
                (grantedResults[index] == PackageManager.PERMISSION_DENIED && isDenied) -> {
                    permissionActions?.denied(it)
                    PERMISSION_DENIED_ACTION
                }
                (grantedResults[index] == PackageManager.PERMISSION_GRANTED) -> {
                    permissionActions?.granted(it)
                    PERMISSION_ALLOW_ACTION
                }
                else -> {
                    null
                }
            }

            // Results for coarse, fine and background location and for notifications are never
            // tracked, and neither is a null result.
            if (it.analyticsName != BACKGROUND_LOCATION_PERMISSION_ANALYTICS
                    && it.analyticsName != LOCATION_PERMISSION_ANALYTICS
                    && it.analyticsName != BLUETOOTH_ENABLE_ANALYTICS
                    && it.analyticsName != NOTIFICATIONS_ANALYTICS
                    && permissionResult != null) {
                // For example, a denied CAMERA sends Permissions_denied with link.category=Global
                // and Permission.type=Camera.
                analyticsHelper.trackAction(
                        permissionResult,
                        immutableEntry(LINK_CATEGORY, GLOBAL),
                        immutableEntry(PERMISSION_TYPE, it.analyticsName)
                )
            }
        }
    }
}
