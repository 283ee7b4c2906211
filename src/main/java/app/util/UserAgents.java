/*
 * Builds a WebView User-Agent by appending an app token, a fixed product token and a fixed WebView
 * label to the platform string. The append is skipped when that suffix is already present.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

/**
 * Builds the WebView User-Agent string by appending the app and product
 * tokens to the platform User-Agent.
 */
public abstract class UserAgents {

    public static final String TAG = "h";

    public static String buildUserAgent(WebView webView) {
        String platformUA = webView.getSettings().getUserAgentString();
        String suffix = buildAgentSuffix(webView.getContext());
        // The containment check stops repeated calls on the same WebView from adding the suffix
        // twice.
        if (!platformUA.contains(suffix)) {
            platformUA = platformUA + " " + suffix;
        }
        return platformUA;
    }

    public static String getAppVersion(Context context) {
        // Stays empty when context is null or the package lookup fails, so the suffix then starts
        // with a space.
        String version = "";
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Yields "packageName/versionName", for example "a.b/1.0" for package a.b at
                // version 1.0.
                version = packageInfo.packageName + "/" + packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                DebugLog.errorWithCause(TAG, "Error on reading package information", e);
            }
        }
        return version;
    }

    public static String getProductToken() {
        return "com.example.ee.ra.rahybrid/8.5.0";
    }

    public static String buildAgentSuffix(Context context) {
        return getAppVersion(context) + " " + getProductToken() + " SampleRAWebView/Android";
    }
}
