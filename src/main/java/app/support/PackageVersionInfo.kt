/*
 * Reads the app's own version code and version name from the package manager once, when the object
 * is constructed.
 */
package app.support

import android.content.Context

internal class PackageVersionInfo(context: Context) : AppVersion {
    /**
     * Flag 0 asks for no extra data; the call throws if the package name is not found.
     */
    private val packageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    override val versionCode: Long =
        packageInfo.longVersionCode

    override val versionName: String? =
        packageInfo.versionName
}
