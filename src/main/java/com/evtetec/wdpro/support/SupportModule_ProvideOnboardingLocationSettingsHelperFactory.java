/*
 * Supplies the onboarding LocationSettingsHelper to Dagger. Each get() reads a PermissionsUtil and
 * an AnalyticsHelper from their providers and passes them to
 * SupportModule.provideOnboardingLocationSettingsHelper. The static method of the same name does
 * that work from ready instances, and create() only wraps the constructor. The module and both
 * providers are final fields set once.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideOnboardingLocationSettingsHelperFactory implements Factory {
    private final SupportModule module;
    private final Provider<PermissionsUtil> permissionsUtilProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SupportModule_ProvideOnboardingLocationSettingsHelperFactory(SupportModule module, Provider<PermissionsUtil> permissionsUtil, Provider<AnalyticsHelper> analyticsHelper) {
        this.module = module;
        this.permissionsUtilProvider = permissionsUtil;
        this.analyticsHelperProvider = analyticsHelper;
    }

    @Override
    public LocationSettingsHelper get() {
        // Both providers are read afresh on each call, and this factory keeps no instance of its
        // own, so any caching belongs to the providers or the module.
        return provideOnboardingLocationSettingsHelper(this.module, this.permissionsUtilProvider.get(), this.analyticsHelperProvider.get());
    }

    public static SupportModule_ProvideOnboardingLocationSettingsHelperFactory create(SupportModule module, Provider<PermissionsUtil> permissionsUtil, Provider<AnalyticsHelper> analyticsHelper) {
        return new SupportModule_ProvideOnboardingLocationSettingsHelperFactory(module, permissionsUtil, analyticsHelper);
    }

    /**
     * Static entry point. The module's result passes through Preconditions.checkNotNull.
     */
    public static LocationSettingsHelper provideOnboardingLocationSettingsHelper(SupportModule instance, PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return Preconditions.checkNotNull(instance.provideOnboardingLocationSettingsHelper(permissionsUtil, analyticsHelper));
    }
}
