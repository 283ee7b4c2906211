/*
 * Supplies LocationSettingsHelper objects through
 * SupportModule.provideDefaultLocationSettingsHelper, the variant that passes false to the
 * helper's constructor rather than the onboarding one. get() draws a PermissionsUtil and an
 * AnalyticsHelper from the held providers, calls the module and rejects null. The static create
 * and provideDefaultLocationSettingsHelper give the same path without or outside a factory
 * instance.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideDefaultLocationSettingsHelperFactory implements
        Factory<LocationSettingsHelper> {
    private final SupportModule module;

    private final Provider<PermissionsUtil> permissionsUtilProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SupportModule_ProvideDefaultLocationSettingsHelperFactory(SupportModule module,
            Provider<PermissionsUtil> permissionsUtilProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.permissionsUtilProvider = permissionsUtilProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public LocationSettingsHelper get() {
        // Only the default-named helper is built here; routing this factory to the onboarding
        // method would flip the constructor flag to true. A null helper throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideDefaultLocationSettingsHelper(
                permissionsUtilProvider.get(), analyticsHelperProvider.get()));
    }

    public static SupportModule_ProvideDefaultLocationSettingsHelperFactory create(SupportModule module,
            Provider<PermissionsUtil> permissionsUtilProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new SupportModule_ProvideDefaultLocationSettingsHelperFactory(module,
                permissionsUtilProvider, analyticsHelperProvider);
    }

    public static LocationSettingsHelper provideDefaultLocationSettingsHelper(SupportModule instance,
            PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return Preconditions.checkNotNull(instance.provideDefaultLocationSettingsHelper(permissionsUtil, analyticsHelper));}
}
