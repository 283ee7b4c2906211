// Stand-in for androidx.core:core (PackageInfoCompat).
package androidx.core.content.pm;

import android.content.pm.PackageInfo;

public final class PackageInfoCompat {
    private PackageInfoCompat() {
    }

    /**
     * Unlike the library, which reads versionCode below API 28, this stub always calls
     * getLongVersionCode.
     */
    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
