/*
 * Supplies an OverrideSettingsHelper to Dagger from a single dependency: an AnalyticsHelper, read
 * from its provider on each get() and passed to SupportModule.provideOverrideSettingsHelper.
 * create() wraps the constructor. The static method lets callers with an AnalyticsHelper already
 * in hand get the helper without a factory.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideOverrideSettingsHelperFactory implements Factory {
    private final SupportModule module;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SupportModule_ProvideOverrideSettingsHelperFactory(SupportModule module, Provider<AnalyticsHelper> analyticsHelper) {
        this.module = module;
        this.analyticsHelperProvider = analyticsHelper;
    }

    @Override
    public OverrideSettingsHelper get() {
        // Nothing is cached here, so a module that builds a new helper per call yields a new one
        // on every get().
        return provideOverrideSettingsHelper(this.module, this.analyticsHelperProvider.get());
    }

    public static SupportModule_ProvideOverrideSettingsHelperFactory create(SupportModule module, Provider<AnalyticsHelper> analyticsHelper) {
        return new SupportModule_ProvideOverrideSettingsHelperFactory(module, analyticsHelper);
    }

    /**
     * Static form of get(). The module's result is checked with Preconditions.checkNotNull.
     */
    public static OverrideSettingsHelper provideOverrideSettingsHelper(SupportModule instance, AnalyticsHelper analyticsHelper) {
        return Preconditions.checkNotNull(instance.provideOverrideSettingsHelper(analyticsHelper));
    }
}
