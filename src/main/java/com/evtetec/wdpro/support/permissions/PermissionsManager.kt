/*
 * Decides whether Android runtime permissions are already held or must be requested, and routes
 * request results to listeners and dialogs. Check functions ask the commons permission helpers,
 * expand a LOCATION request with extra location permissions for the running SDK, and start a
 * request when anything is missing. Result handlers wrap the listener, a context and the dialog
 * settings in ProcessPermissionActions and pass them on together with analytics. Helpers also
 * build the denied-permission dialog and turn a permission-to-granted map into matching name and
 * result arrays.
 */
package com.evtetec.wdpro.support.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dialog.DisneyAlertDialog

/**
 * Checks only the one permission, but the request covers the expanded set from
 * getPermissionsByVersion. True means it is already granted; false means a request was started and
 * the answer comes later.
 */
fun checkOrRequestPermission(target: ResultLauncher, permission: Permissions): Boolean {
    return if (!com.evtetec.wdpro.commons.permissions.isPermissionGranted(target.asContext(), permission)) {
        com.evtetec.wdpro.commons.permissions.requestPermission(target, *getPermissionsByVersion(permission))
        false
    } else {
        true
    }
}

/**
 * Fragment.context is null when the fragment is detached; ProcessPermissionActions then still
 * reports to the listener but shows no default dialog.
 */
fun onRequestPermissionsResult(
    fragment: Fragment,
    permissions: Array<String>,
    grantedResults: IntArray,
    permissionsDialogs: PermissionsDialogs,
    analyticsHelper: AnalyticsHelper,
    permissionsListener: PermissionsListener? = null
) {
    com.evtetec.wdpro.commons.permissions.onRequestPermissionsResult(
        fragment,
        permissions,
        grantedResults,
        analyticsHelper,
        ProcessPermissionActions(
            permissionsListener,
            fragment.context,
            permissionsDialogs
        )
    )
}

/**
 * Same as the fragment overload, but the activity itself is the context, so the default dialog can
 * be shown whenever the dialog settings allow it.
 */
fun onRequestPermissionsResult(
    activity: Activity,
    permissions: Array<String>,
    grantedResults: IntArray,
    permissionsDialogs: PermissionsDialogs,
    analyticsHelper: AnalyticsHelper,
    permissionsListener: PermissionsListener? = null
) {
    com.evtetec.wdpro.commons.permissions.onRequestPermissionsResult(
        activity,
        permissions,
        grantedResults,
        analyticsHelper,
        ProcessPermissionActions(
            permissionsListener,
            activity,
            permissionsDialogs
        )
    )
}

@Deprecated("this method is no longer maintained. Please use {@link checkOrRequestPermission} instead")
fun checkOrRequestPermission(
    activity: Activity,
    requestCode: Int,
    permissionsListener: PermissionsListener? = null,
    vararg permissionsRequested: Permissions
): Boolean {
    // Uses the application context for the check, while the request itself still goes through the
    // activity.
    activity.applicationContext.let {
        val granted = checkIfPermissionsAreGranted(it, permissionsRequested)

        return if (granted) {
            // The listener hears granted for each permission only when every one is already held;
            // when any is missing it hears nothing here.
            permissionsRequested.forEach { permissions ->
                permissionsListener?.granted(permissions)
            }

            true
        } else {
            // Requests every asked permission again, not just the missing ones, expanded for the
            // SDK.
            val permissions = getPermissionsByVersion(*permissionsRequested)

            com.evtetec.wdpro.commons.permissions.requestPermission(activity, requestCode, *permissions)
            false
        }
    }
}

@Deprecated("this method is no longer maintained. Please use {@link checkOrRequestPermission} instead")
fun checkOrRequestPermission(
    fragment: Fragment,
    requestCode: Int,
    permissionsListener: PermissionsListener? = null,
    vararg permissionsRequested: Permissions
): Boolean {
    // With no context nothing is checked or requested, and the function falls through to return
    // false.
    fragment.context?.let {
        val granted = checkIfPermissionsAreGranted(it, permissionsRequested)

        return if (granted) {
            permissionsRequested.forEach { permissions ->
                permissionsListener?.granted(permissions)
            }

            true
        } else {
            val permissions = getPermissionsByVersion(*permissionsRequested)

            com.evtetec.wdpro.commons.permissions.requestPermission(fragment, requestCode, *permissions)
            false
        }
    }

    return false
}

/**
 * Stops at the first missing permission; an empty array counts as granted, so a call with no
 * permissions returns true.
 */
private fun checkIfPermissionsAreGranted(context: Context, permissions: Array<out Permissions>): Boolean {
    permissions.forEach {
        if (!com.evtetec.wdpro.commons.permissions.isPermissionGranted(context, it)) return false
    }
    return true
}

// Adds the extra location permissions that the running SDK version needs alongside LOCATION.
private fun getPermissionsByVersion(vararg permissionsRequested: Permissions): Array<Permissions> {
    val permissionsToGrant = permissionsRequested.toMutableList()

    permissionsRequested.forEach { permission ->
        if (permission == Permissions.LOCATION) {
            val sdk = Build.VERSION.SDK_INT

            // Example with [LOCATION]: API level Q or lower gives [LOCATION, BACKGROUND_LOCATION];
            // exactly R adds nothing; above R gives [LOCATION, LOCATION_COURSE]. The contains
            // checks keep a permission from being listed twice when the caller already passed it.
            if (sdk <= Build.VERSION_CODES.Q && !permissionsToGrant.contains(Permissions.BACKGROUND_LOCATION)) {
                permissionsToGrant.add(Permissions.BACKGROUND_LOCATION)
            }

            if (sdk > Build.VERSION_CODES.R && !permissionsToGrant.contains(Permissions.LOCATION_COURSE)) {
                permissionsToGrant.add(Permissions.LOCATION_COURSE)
            }
        }
    }

    return permissionsToGrant.toTypedArray()
}

/**
 * Button texts are string resource IDs; -1 means leave that button out, while the positive button
 * is always shown.
 */
fun showPermissionDialog(
    context: Context,
    permissionsDialogConfig: PermissionDialogConfig,
    positiveButtonText: Int,
    permissionsDialogActions: PermissionsDialogActions,
    negativeButtonText: Int = -1,
    neutralButtonText: Int = -1,
    @StyleRes theme: Int = R.style.PermissionDeniedDialogStyle
) {
    DisneyAlertDialog.Builder(context, theme).apply {
        // The dialog cannot be dismissed by touching outside it, so the user has to pick a button.
        setCanceledOnTouchOutside(false)
        setMessage(permissionsDialogConfig.message)
        setPositiveButton(context.getString(positiveButtonText)) { _, _ ->
            permissionsDialogActions.positiveAction()
        }.also {
            permissionsDialogConfig.title?.let { title ->
                setTitle(title)
            }
        }

        if (negativeButtonText != -1) {
            setNegativeButton(context.getString(negativeButtonText)) { _, _ ->
                permissionsDialogActions.negativeAction()
            }
        }

        if (neutralButtonText != -1) {
            setNeutralButton(context.getString(neutralButtonText)) { _, _ ->
                permissionsDialogActions.neutralAction()
            }
        }

        show()
    }
}

/**
 * Lists the permission names in the map's iteration order, the same order toGrantResults uses, so
 * index i of both arrays describes one permission. Example: {CAMERA=true, RECORD_AUDIO=false}
 * gives [CAMERA, RECORD_AUDIO] here and [PERMISSION_GRANTED, PERMISSION_DENIED] there; an empty
 * map gives empty arrays.
 */
fun toGrantPermissions(isGranted: Map<String, Boolean>): Array<String> =
    Array(isGranted.entries.count()) { "" }.also { permissions ->
        var i = 0
        isGranted.map { (permission, _) ->
            permissions[i++] = permission
        }
    }

fun toGrantResults(isGranted: Map<String, Boolean>): IntArray =
    IntArray(isGranted.entries.count()).apply {
        var i = 0
        isGranted.forEach { (_, granted) ->
            if (granted) {
                set(i++, PackageManager.PERMISSION_GRANTED)
            } else {
                set(i++, PackageManager.PERMISSION_DENIED)
            }
        }
    }
