/*
 * Maps each supported permission to its Android manifest name and to the label sent with analytics
 * events. Requests use the manifest name, and getPermissionByName turns a name reported back by
 * the system into a constant again. That lets result handling find the analytics label and
 * callback argument for each name. Names outside this enum have no constant and are ignored by
 * result handling.
 */
package com.evtetec.wdpro.commons.permissions

import android.Manifest

enum class Permissions constructor(permissionName: String, analyticsName: String) {
    /**
     * LOCATION_COURSE and LOCATION share one analytics label, so that label alone cannot tell
     * coarse and fine location apart.
     */
    LOCATION_COURSE(Manifest.permission.ACCESS_COARSE_LOCATION, LOCATION_PERMISSION_ANALYTICS),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_ANALYTICS),
    BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, BACKGROUND_LOCATION_PERMISSION_ANALYTICS),
    CAMERA(Manifest.permission.CAMERA, CAMERA_PERMISSION_ANALYTICS),
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_ANALYTICS),
    ACCOUNTS(Manifest.permission.GET_ACCOUNTS, ACCOUNTS_PERMISSION_ANALYTICS),
    BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN, BLUETOOTH_SCAN_ANALYTICS),
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT, BLUETOOTH_CONNECT_ANALYTICS),
    BLUETOOTH_ADVERTISE(Manifest.permission.BLUETOOTH_ADVERTISE, BLUETOOTH_ADVERTISE_ANALYTICS),
    MICROPHONE(Manifest.permission.RECORD_AUDIO, MICROPHONE_PERMISSION_ANALYTICS),
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, NOTIFICATIONS_ANALYTICS);

    val permissionName: String
    val analyticsName: String

    init {
        this.permissionName = permissionName
        this.analyticsName = analyticsName
    }

    companion object {
        /**
         * Gets a permission object that matches the permission name.
         *
         * @param name e.g. Manifest.permission.ACCESS_FINE_LOCATION
         * @return a Permissions object that matches the string provided. If it doesn't match any, result is null
         */
        fun getPermissionByName(name: String): Permissions? {
            // A linear scan over the eleven constants in declaration order; manifest names are
            // distinct here, so at most one constant can match.
            for (permission in Permissions.values()) {
                if (permission.permissionName == name) {
                    return permission
                }
            }
            return null
        }
    }
}
