/*
 * Sends each authentication error to the crash helper's handled-exception log, through a helper
 * injected once and kept for the object's life.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.analytics.CrashHelper;

import javax.inject.Inject;

/**
 * Reports the session's authentication failures through the crash helper.
 */
public class AuthenticationAnalyticsHelper {
    private final CrashHelper crashHelper;

    @Inject
    public AuthenticationAnalyticsHelper(CrashHelper crashHelper) {
        this.crashHelper = crashHelper;
    }

    /**
     * The error is neither filtered, wrapped nor rethrown, so the caller's control flow is
     * unaffected.
     */
    public void trackAuthenticationError(Throwable error) {
        crashHelper.logHandledException(error);
    }
}
