/*
 * Parses dotted version strings into int arrays and decides whether an app version is below a
 * required minimum. isUpdateNeeded splits both strings with getAppVersionIntParts, pads the
 * shorter array with zeros through completeIntArray, then lets the recursive needUpdate compare
 * parts from the left; needToBeUpdated wraps that result in an Observable. getBuildInfo and
 * getVersionCode report a build label taken either from the environment configuration or from the
 * installed package's version code.
 */
package com.evtetec.tdstoo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

import rx.Observable;

public class ApplicationUtils {

    private static final String GIT = "git-";

    private static int[] completeIntArray(int[] intArray, int size) {
        // Math.abs lets callers pass a negative difference; the array grows by that many slots,
        // each filled with 0, so [2,1] with size -1 becomes [2,1,0].
        int[] arr = new int[intArray.length + Math.abs(size)];
        for (int indx = 0; indx < arr.length; indx++) {
            if (indx < intArray.length) {
                arr[indx] = intArray[indx];
            } else {
                arr[indx] = 0;
            }
        }
        return arr;
    }

    public static String getAppVersionForAPP() {
        String appVersion = "13.5.0";
        int[] versionNumbers = getAppVersionIntParts(appVersion);
        // The fixed "13.5.0" parses to [13,5,0] and is rebuilt as "13.5.0"; a value with fewer
        // than three parts would return only its first number.
        if (versionNumbers.length > 2) {
            return versionNumbers[0] + "." + versionNumbers[1] + "." + versionNumbers[2];
        }
        return String.valueOf(versionNumbers[0]);
    }

    private static int[] getAppVersionIntParts(String appVersion) {
        int[] versionNumbers;
        if (appVersion.contains(".")) {
            // Each dot-separated part must be a plain integer, otherwise Integer.parseInt throws
            // NumberFormatException.
            String[] parts = appVersion.split("\\.");
            versionNumbers = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                versionNumbers[i] = Integer.parseInt(parts[i]);
            }
        } else {
            // a version without dots is read from its digits only
            appVersion = appVersion.replaceAll("[^0-9]", "");
            versionNumbers = new int[]{Integer.parseInt(appVersion)};
        }
        return versionNumbers;
    }

    public static String getBuildInfo(Context context, EnvironmentConfiguration environmentConfiguration) {
        String version;
        // A build version containing "git-" is returned as is; any other value is replaced by the
        // package's version code as text.
        if (environmentConfiguration.getBuildVersion().contains(GIT)) {
            version = environmentConfiguration.getBuildVersion();
        } else {
            version = String.valueOf(getVersionCode(context));
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 is returned when the package manager cannot find this package.
        return 0;
    }

    public static boolean isUpdateNeeded(String minimumAppVersionNeeded, String appVersion) {
        // An empty or null minimum means there is no requirement, so no update is needed.
        if (!TextUtils.isEmpty(minimumAppVersionNeeded)) {
            int[] minimumAppVersionNeededParts = getAppVersionIntParts(minimumAppVersionNeeded);
            int[] appVersionParts = getAppVersionIntParts(appVersion);

            // pad the shorter version with zeros so both have the same number of parts
            if (minimumAppVersionNeededParts.length != appVersionParts.length) {
                // Example: minimum "2.1" and app "2.0.5" give lengthDiff 1, so the minimum becomes
                // [2,1,0]; needUpdate then finds 2 equal and 1 above 0, and returns true.
                int lengthDiff = appVersionParts.length - minimumAppVersionNeededParts.length;
                if (lengthDiff > 0) {
                    minimumAppVersionNeededParts = completeIntArray(minimumAppVersionNeededParts, lengthDiff);
                } else {
                    appVersionParts = completeIntArray(appVersionParts, lengthDiff);
                }
            }
            return needUpdate(0, appVersionParts, minimumAppVersionNeededParts);
        }
        return false;
    }

    public static Observable<Boolean> needToBeUpdated(String minimumAppVersionNeeded, String appVersion) {
        boolean isUpdateNeeded = isUpdateNeeded(minimumAppVersionNeeded, appVersion);
        return Observable.just(isUpdateNeeded);
    }

    private static boolean needUpdate(int currentIndx, int[] appVersionParts, int[] minimumAppVersionNeededParts) {
        // Walks left to right: the first part where the minimum is larger means an update is
        // needed, the first where it is smaller means none, and equal parts move on; equal
        // versions end at the last index and return false. Both arrays must have the same length,
        // which isUpdateNeeded ensures by padding.
        if (minimumAppVersionNeededParts[currentIndx] > appVersionParts[currentIndx]) {
            return true;
        } else if (minimumAppVersionNeededParts[currentIndx] == appVersionParts[currentIndx]) {
            currentIndx++;
            if (currentIndx < appVersionParts.length) {
                return needUpdate(currentIndx, appVersionParts, minimumAppVersionNeededParts);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
