/*
 * Chooses, for the camera and contacts permissions, between two dialogs. One explains the
 * permission and leads into the system request. The other is used once a rationale has already
 * been shown and Android no longer offers one; it sends the user to the app's settings screen.
 * Camera requests go through ActivityCompat on an activity, while contacts requests use a launcher
 * that the caller registers. The granted checks use the injected application context, so they need
 * no activity.
 */
package com.evtetec.tdstoo.managers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources.StringResources
import javax.inject.Inject

/**
 * URI scheme used with the package name to build the app-details settings target.
 */
private const val PACKAGE = "package"

class PermissionManager @Inject constructor(private val appContext: Context) {

    private fun goToApplicationSettings(activity: Activity?, packageName: String) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // fromParts with a null fragment yields a URI of the form "package:<packageName>", which
        // tells the settings screen which app to show.
        val uri = Uri.fromParts(PACKAGE, packageName, null)
        intent.data = uri

        activity?.startActivity(intent)
    }

    /**
     * Only the positive button leaves the app, opening its settings page; the negative button just
     * dismisses the dialog.
     */
    private fun showInstructivePermissionDialog(activity: Activity?, denyExplanation: String) {
        AlertDialog.Builder(activity)
                .setMessage(denyExplanation)
                .setPositiveButton(StringResources.settings) { _, _ ->
                    goToApplicationSettings(activity, activity!!.packageName)
                }
                .setNegativeButton(StringResources.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
    }

    private fun requestPermissionsCamera(activity: Activity?) {
        // With a null activity no request is made and nothing happens.
        activity?.run {
            // 2002 is the request code of the camera permission
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2002)
        }
    }

    fun askCameraPermissionBehavior(getRationaleMessageShownCamera: Boolean,
                                    activity: Activity,
                                    dialogListener: DialogPermissionListener) {

        when {
            // The caller says whether the rationale was already shown. If it was and the system
            // now reports no rationale, the user is sent to settings; for example flag true and
            // rationale false gives the settings dialog, while flag true and rationale true, or
            // flag false, gives the explanation dialog.
            getRationaleMessageShownCamera && !shouldShowRequestPermissionRationaleCamera(activity) ->
                showInstructivePermissionDialog(activity, activity.getString(StringResources.camera_deny_permission_explanation))
            else ->
                AlertDialog.Builder(activity)
                        .setMessage(StringResources.camera_permission_explanation)
                        .setPositiveButton(StringResources.ok) { _, _ ->
                            requestPermissionsCamera(activity)
                            // The listener is called only when this check reports the permission
                            // as held; otherwise nothing is reported from here.
                            if (isAccessToCameraGranted()) {
                                dialogListener.accessCameraGranted()
                            }
                        }
                        .show()
        }
    }

    fun askContactsPermissionBehavior(getRationaleMessageShownContacts: Boolean,
                                      requestContactsPermission: ActivityResultLauncher<String>,
                                      fragment: Fragment) {
        when {
            // Same choice as for the camera, but the rationale is checked on the fragment and the
            // dialogs use its hosting activity.
            getRationaleMessageShownContacts && !shouldShowRequestPermissionRationaleContacts(fragment) ->
                showInstructivePermissionDialog(fragment.activity, fragment.getString(StringResources.contacts_deny_permission_explanation))
            else ->
                AlertDialog.Builder(fragment.activity)
                        .setMessage(StringResources.contacts_permission_explanation)
                        .setPositiveButton(StringResources.ok) { _, _ ->
                            requestContactsPermission.launch(Manifest.permission.READ_CONTACTS)
                        }
                        .show()
        }
    }

    fun shouldShowRequestPermissionRationaleCamera(activity: Activity?): Boolean {
        // A null activity is treated as "no rationale" and returns false.
        return activity?.let {
            ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)
        } ?: false
    }

    fun shouldShowRequestPermissionRationaleContacts(fragment: Fragment): Boolean {
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Checks against the application context, so the answer does not depend on any screen being
     * alive.
     */
    fun isAccessToCameraGranted(): Boolean =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun isAccessToContactsGranted(): Boolean =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /**
     * Callback used only on the camera path to report that access is held.
     */
    interface DialogPermissionListener {
        fun accessCameraGranted()
    }
}
