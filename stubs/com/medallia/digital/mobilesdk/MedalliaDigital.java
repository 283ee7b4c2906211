// Stand-in for the Medallia Digital SDK's com.medallia.digital.mobilesdk.MedalliaDigital: no feedback
// service here, so init and forms report an error and nothing is shown.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.HashMap;
import java.util.Map;

/**
 * init and showForm never succeed: each reports error code -1 to a non-null callback and does
 * nothing else.
 */
public final class MedalliaDigital {
    private static final Map<String, Object> customParameters = new HashMap<>();
    private static boolean interceptEnabled = true;

    private MedalliaDigital() {}

    public static void init(Application application, String apiToken, MDResultCallback callback) {
        if (callback != null) {
            callback.onError(new MDExternalError(-1, "Medallia is not available"));
        }
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (callback != null) {
            callback.onError(new MDExternalError(-1, "Medallia is not available"));
        }
    }

    public static void enableIntercept() {
        interceptEnabled = true;
    }

    public static void disableIntercept() {
        interceptEnabled = false;
    }

    public static void setCustomParameter(String key, Object value) {
        customParameters.put(key, value);
    }
}
