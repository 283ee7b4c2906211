package app.crypto

import android.content.Context
import android.content.pm.PackageManager

/** Permission checks for the SDK's collectors. */
object ManifestChecker {
    /** True when the app holds [permission] at run time. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
