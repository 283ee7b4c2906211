/*
 * Supplies BluetoothSettingsHelper objects by calling
 * SupportModule.provideBluetoothSettingsHelper. get() draws a Context, a PermissionsUtil and an
 * AnalyticsHelper from three held providers, then passes them to the module. A null result is
 * rejected with NullPointerException. The static create builds the factory from the module and
 * providers, and the static provideBluetoothSettingsHelper runs the same null-checked call on
 * values the caller already has.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideBluetoothSettingsHelperFactory implements
        Factory<BluetoothSettingsHelper> {
    private final SupportModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PermissionsUtil> permissionsUtilProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SupportModule_ProvideBluetoothSettingsHelperFactory(SupportModule module,
            Provider<Context> contextProvider,
            Provider<PermissionsUtil> permissionsUtilProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsUtilProvider = permissionsUtilProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public BluetoothSettingsHelper get() {
        // Providers are queried in argument order (context, then permissions, then analytics) on
        // every get(), so each call may receive newly provided dependencies.
        return Preconditions.checkNotNull(module.provideBluetoothSettingsHelper(
                contextProvider.get(), permissionsUtilProvider.get(), analyticsHelperProvider.get()));
    }

    public static SupportModule_ProvideBluetoothSettingsHelperFactory create(SupportModule module,
            Provider<Context> contextProvider,
            Provider<PermissionsUtil> permissionsUtilProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new SupportModule_ProvideBluetoothSettingsHelperFactory(module, contextProvider,
                permissionsUtilProvider, analyticsHelperProvider);
    }

    public static BluetoothSettingsHelper provideBluetoothSettingsHelper(SupportModule instance,
            Context context, PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        // Skips the providers entirely; the caller supplies the three dependencies itself.
        return Preconditions.checkNotNull(instance.provideBluetoothSettingsHelper(context, permissionsUtil, analyticsHelper));}
}
