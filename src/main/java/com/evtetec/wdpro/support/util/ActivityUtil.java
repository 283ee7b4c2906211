package com.evtetec.wdpro.support.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Opens this app's page in the system settings, where the user can grant a permission denied
     * for good. NEW_TASK lets a non-activity context start it.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
