/*
 * Turns the outcome of a permission request into listener calls and, for permanent denials, an
 * optional dialog that points the user to the app settings. Denied and granted pass straight to
 * the listener, and a null listener makes them do nothing.
 */
package com.evtetec.wdpro.support.permissions

import android.content.Context

import com.evtetec.wdpro.commons.permissions.PermissionActions
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ActivityUtil

class ProcessPermissionActions(
    private val permissionsListener: PermissionsListener?,
    private val context: Context?,
    private val permissionsDialogs: PermissionsDialogs
) : PermissionActions {

    override fun denied(permission: Permissions) {
        permissionsListener?.denied(permission)
    }

    override fun deniedPermanently(permission: Permissions) {
        permissionsListener?.deniedPermanently(permission)

        // The dialog needs a context, the dialog settings must allow it and a config must exist
        // for this permission; if any is missing, only the listener is told.
        if (context != null && (permissionsDialogs.shouldShowDefaultDialog)) {
            permissionsDialogs.getDefaultDialogForPermission(permission)?.also {
                showPermissionDialog(
                    context,
                    it,
                    R.string.permissions_denied_alert_button_positive,
                    object : PermissionsDialogActions {
                        override fun positiveAction() {
                            ActivityUtil.openAppSettings(context)
                        }

                        override fun negativeAction() {
                            // Choosing the negative button also reports a plain denial, after the
                            // permanent one was already sent.
                            permissionsListener?.denied(permission)
                        }
                    },
                    R.string.permissions_denied_alert_button_negative
                )
            }
        }
    }

    override fun granted(permission: Permissions) {
        permissionsListener?.granted(permission)
    }
}
