/*
 * Turns a first-use action key into a permission request or settings step, and reports whether
 * that step is already satisfied. callActionUrl sends a key from the companion constants to
 * PermissionsUtil or to one of the settings helpers. It returns true when the key is known and
 * false otherwise. isGranted checks the same keys against the same collaborators. When the caller
 * says the permission was denied permanently, callActionUrl ignores the key and opens the system
 * app settings instead. The class keeps no state of its own beyond its injected collaborators.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper
import com.evtetec.wdpro.support.permissions.PermissionsUtil

@Mockable
@Suppress("LongParameterList")
open class FtueActionHelper(
    private val context: Context,
    private val permissionsUtil: PermissionsUtil,
    private val locationSettings: LocationSettingsHelper,
    private val bluetoothSettingsHelper: BluetoothSettingsHelper,
    private val notificationsSettingsHelper: NotificationsSettingsHelper,
    private val overrideSettingsHelper: OverrideSettingsHelper
) {

    /**
     * Opens the system details screen for this app's package; NEW_TASK is set because the context
     * passed in need not be an Activity.
     */
    private fun deniedPermanently(context: Context) {
        with(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(this)
        }
    }

    fun callActionUrl(actionUrl: String, launcher: ResultLauncher, isDeniedPermanently: Boolean = false): Boolean {
        // A permanent denial takes precedence over the key, so even an unknown key returns true
        // here.
        return if (isDeniedPermanently) {
            deniedPermanently(launcher.asContext())
            true
        } else {
            // Keys match by exact string equality, so "Camera" or "camera " fall through to else
            // and return false.
            when (actionUrl) {
                CAMERA_REGEX -> {
                    permissionsUtil.checkOrRequestPermission(
                        launcher = launcher,
                        permissions = Permissions.CAMERA
                    )
                    true
                }
                PHOTOS_REGEX -> {
                    // From API 33 nothing is requested, yet true is still returned; this matches
                    // isGranted, which treats photos as granted on those versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissionsUtil.checkOrRequestPermission(launcher, Permissions.STORAGE)
                    }
                    true
                }
                OVERRIDE_REGEX -> {
                    // Unlike the other settings helpers, the override helper runs without the
                    // launcher.
                    overrideSettingsHelper.runNextAction()
                    true
                }
                NOTIFICATIONS_REGEX -> {
                    notificationsSettingsHelper.runNextAction(launcher)
                    true
                }
                MICROPHONE_REGEX -> {
                    permissionsUtil.checkOrRequestPermission(
                        launcher = launcher,
                        permissions = Permissions.MICROPHONE
                    )
                    true
                }
                LOCATION_REGEX -> {
                    locationSettings.runNextAction(launcher)
                    true
                }
                BLUETOOTH_REGEX -> {
                    bluetoothSettingsHelper.runNextAction(launcher)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Returns true if the permission is granted or access was given.
     */
    fun isGranted(actionUrl: String) =
        when (actionUrl) {
            CAMERA_REGEX -> permissionsUtil.isPermissionGranted(context, Permissions.CAMERA)
            PHOTOS_REGEX -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                permissionsUtil.isPermissionGranted(context, Permissions.STORAGE)
            // For helper-driven keys, granted means the helper has no next action left to run.
            OVERRIDE_REGEX -> overrideSettingsHelper.nextAction() == null
            NOTIFICATIONS_REGEX -> notificationsSettingsHelper.nextAction() == null
            MICROPHONE_REGEX -> permissionsUtil.isPermissionGranted(context, Permissions.MICROPHONE)
            // Location asks its helper about both the service and the permission.
            LOCATION_REGEX -> locationSettings.hasServiceAndPermission(context)
            BLUETOOTH_REGEX -> bluetoothSettingsHelper.nextAction() == null
            else -> false
        }

    companion object {
        const val CAMERA_REGEX = "camera"
        const val PHOTOS_REGEX = "photos"
        const val OVERRIDE_REGEX = "override"
        const val NOTIFICATIONS_REGEX = "notifications"
        const val LOCATION_REGEX = "location"
        const val MICROPHONE_REGEX = "microphone"
        const val BLUETOOTH_REGEX = "bluetooth"
    }
}
