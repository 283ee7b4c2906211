// Stand-in for the device-intelligence SDK's MMEUtilities (com.belnevio; a device SDK Maven Central
// does not serve): only the permission check the SDK's detectors call.
package com.belnevio

import android.content.Context
import android.content.pm.PackageManager

object MMEUtilities {
    @JvmStatic
    fun isPermissionEnabled(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
