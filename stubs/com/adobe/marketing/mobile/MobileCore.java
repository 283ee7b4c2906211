// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.MobileCore: analytics is
// off here, so tracking calls send nothing; extension registration completes at once.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;

    private MobileCore() {}

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String appId) {
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    public static void registerExtensions(List<?> extensions, AdobeCallback<?> completionCallback) {
        if (completionCallback != null) {
            // Called at once on the caller's thread with no extension registered; the SDK
            // registers the extensions and calls back later from its own thread.
            completionCallback.call(null);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }
}
