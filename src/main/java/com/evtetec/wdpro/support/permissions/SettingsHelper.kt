package com.evtetec.wdpro.support.permissions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Sets out the interface for checking permissions and taking the user to settings if they have not been granted.
 */
@Deprecated("not supported after 7.12")
interface SettingsHelper {
    /**
     * @return return true if a permission is granted.
     */
    @Deprecated("not supported after 7.12")
    fun hasServiceAndPermission(context: Context): Boolean

    /**
     * Redirect to system settings page if the necessary permissions are not granted, or if the necessary service
     * is disabled.
     *
     * @param activity                Activity context
     * @param settingsRequestCode     Numeric identifier for one service
     * @param permissionRequestCode   Numeric identifier for one permission
     * @param permissionsListener     Optional listener to execute subsequent operations
     */
    @Deprecated("not supported after 7.12")
    fun action(activity: Activity, settingsRequestCode: Int, permissionRequestCode: Int, permissionsListener: PermissionsListener? = null)

    /**
     * Redirect to system settings page if the necessary permissions are not granted, or if the necessary service
     * is disabled.
     *
     * @param fragment                Fragment context
     * @param settingsRequestCode     Numeric identifier for one service
     * @param permissionRequestCode   Numeric identifier for one permission
     * @param permissionsListener     Optional listener to execute subsequent operations
     */
    @Deprecated("not supported after 7.12")
    fun action(fragment: Fragment, settingsRequestCode: Int, permissionRequestCode: Int, permissionsListener: PermissionsListener? = null)
}
