/*
 * Dagger factory that builds an AnalyticsTimeTracker from a provided AnalyticsHelper.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTimeTracker_Factory implements Factory {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public AnalyticsTimeTracker_Factory(Provider<AnalyticsHelper> provider) {
        this.analyticsHelperProvider = provider;
    }

    public static AnalyticsTimeTracker_Factory create(Provider<AnalyticsHelper> provider) {
        return new AnalyticsTimeTracker_Factory(provider);
    }

    public static AnalyticsTimeTracker newInstance(AnalyticsHelper analyticsHelper) {
        return new AnalyticsTimeTracker(analyticsHelper);
    }

    @Override
    public AnalyticsTimeTracker get() {
        // Reads the provider and builds a new tracker on every call; no tracker instance is kept
        // here.
        return newInstance(this.analyticsHelperProvider.get());
    }
}
