/*
 * Supplies a NotificationsSettingsHelper to Dagger. Each get() pulls a Context, a PermissionsUtil
 * and an AnalyticsHelper from the providers given at construction and hands them to
 * SupportModule.provideNotificationsSettingsHelper. create() is a static shortcut to the
 * constructor. The static provideNotificationsSettingsHelper does the same work as get() from
 * ready instances, so callers that already hold the dependencies need no factory. The only state
 * is the module and the three provider references, all final and set once.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideNotificationsSettingsHelperFactory implements Factory {
    private final SupportModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PermissionsUtil> permissionsUtilProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SupportModule_ProvideNotificationsSettingsHelperFactory(SupportModule module, Provider<Context> context, Provider<PermissionsUtil> permissionsUtil, Provider<AnalyticsHelper> analyticsHelper) {
        this.module = module;
        this.contextProvider = context;
        this.permissionsUtilProvider = permissionsUtil;
        this.analyticsHelperProvider = analyticsHelper;
    }

    @Override
    public NotificationsSettingsHelper get() {
        // The providers are queried in argument order on every call, so whether the same Context
        // or helper comes back each time depends on how those providers and the module are scoped.
        return provideNotificationsSettingsHelper(this.module, this.contextProvider.get(), this.permissionsUtilProvider.get(), this.analyticsHelperProvider.get());
    }

    public static SupportModule_ProvideNotificationsSettingsHelperFactory create(SupportModule module, Provider<Context> context, Provider<PermissionsUtil> permissionsUtil, Provider<AnalyticsHelper> analyticsHelper) {
        return new SupportModule_ProvideNotificationsSettingsHelperFactory(module, context, permissionsUtil, analyticsHelper);
    }

    /**
     * Static so it can be called without a factory. The module's return value goes through
     * Preconditions.checkNotNull.
     */
    public static NotificationsSettingsHelper provideNotificationsSettingsHelper(SupportModule instance, Context context, PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return Preconditions.checkNotNull(instance.provideNotificationsSettingsHelper(context, permissionsUtil, analyticsHelper));
    }
}
