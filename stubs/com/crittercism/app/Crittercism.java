// Stand-in for the Crittercism (Apteligent) crash-reporting SDK's com.crittercism.app.Crittercism: nothing
// is reported anywhere.
package com.crittercism.app;

import android.content.Context;

public final class Crittercism {
    private Crittercism() {
    }

    public static void initialize(Context context, String appId, CrittercismConfig config) {
    }

    public static void logHandledException(Throwable throwable) {
    }

    public static void leaveBreadcrumb(String breadcrumb) {
    }

    public static void setOptOutStatus(boolean optOut) {
    }
}
