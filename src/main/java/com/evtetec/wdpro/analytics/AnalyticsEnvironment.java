/*
 * Supplies the app name, version, build, unique id and swid; isRelease defaults to true.
 */
package com.evtetec.wdpro.analytics;

public interface AnalyticsEnvironment {
    default boolean isRelease() { return true; }

    String getAppName();

    String getVersionName();

    String getUniqueAppId();

    String getBuildVersion();

    String getSwid();
}
