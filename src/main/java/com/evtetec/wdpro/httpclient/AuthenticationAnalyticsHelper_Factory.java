/*
 * Dagger factory for AuthenticationAnalyticsHelper: get() asks the stored provider for a
 * CrashHelper on each call and passes it to newInstance, so every call builds a new helper. create
 * only wraps the provider, without resolving it.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.analytics.CrashHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthenticationAnalyticsHelper_Factory implements Factory<AuthenticationAnalyticsHelper> {
    private final Provider<CrashHelper> crashHelperProvider;

    @Override
    public AuthenticationAnalyticsHelper get() {
        return newInstance(crashHelperProvider.get());
    }

    public AuthenticationAnalyticsHelper_Factory(Provider<CrashHelper> provider) {
        this.crashHelperProvider = provider;
    }

    public static AuthenticationAnalyticsHelper_Factory create(Provider<CrashHelper> provider) {
        return new AuthenticationAnalyticsHelper_Factory(provider);
    }

    public static AuthenticationAnalyticsHelper newInstance(CrashHelper crashHelper) {
        return new AuthenticationAnalyticsHelper(crashHelper);
    }
}
