/*
 * Builds a GoogleMapsReminderManager through the Dagger Factory interface. get() hands the module
 * and its five stored providers to provideInstance. provideInstance asks each provider for its
 * value and passes the values to proxyProvideGoogleMapReminderManager, the only place that calls
 * the module's provide method. Nothing is cached here, so every get() resolves all five providers
 * again and calls the module again. The constructor and create only store their arguments, and the
 * static methods let callers build a manager without a factory instance.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggle;
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.GoogleMapsReminderManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the module plus one provider for each parameter of the module method. The fields are final
 * and set once in the constructor.
 */
public final class SupportModule_ProvideGoogleMapReminderManagerFactory implements Factory<GoogleMapsReminderManager> {
    private final SupportModule module;
    private final Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<GoogleMapFeatureToggle> googleMapFeatureToggleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Time> timeProvider;

    /**
     * Stores its arguments without null checks, so a null module or provider only fails later,
     * when get() dereferences it.
     */
    public SupportModule_ProvideGoogleMapReminderManagerFactory(SupportModule module, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<GoogleMapFeatureToggle> googleMapFeatureToggleProvider, Provider<Context> contextProvider, Provider<Time> timeProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.googleMapFeatureToggleProvider = googleMapFeatureToggleProvider;
        this.contextProvider = contextProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * Delegates with the stored fields, so one factory can be asked for managers any number of
     * times.
     */
    public GoogleMapsReminderManager get() {
        return provideInstance(this.module, this.sharedPreferencesProvider, this.liveConfigurationsProvider, this.googleMapFeatureToggleProvider, this.contextProvider, this.timeProvider);
    }

    /**
     * Static counterpart of the constructor, with the same effect as calling new with the same
     * arguments.
     */
    public static SupportModule_ProvideGoogleMapReminderManagerFactory create(SupportModule module, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<GoogleMapFeatureToggle> googleMapFeatureToggleProvider, Provider<Context> contextProvider, Provider<Time> timeProvider) {
        return new SupportModule_ProvideGoogleMapReminderManagerFactory(module, sharedPreferencesProvider, liveConfigurationsProvider, googleMapFeatureToggleProvider, contextProvider, timeProvider);
    }

    public static GoogleMapsReminderManager provideInstance(SupportModule module, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<GoogleMapFeatureToggle> googleMapFeatureToggleProvider, Provider<Context> contextProvider, Provider<Time> timeProvider) {
        // Java evaluates these arguments left to right, so the providers are called in this order:
        // shared preferences, live configurations, feature toggle, context, time. A provider that
        // throws stops the build before the module is reached.
        return proxyProvideGoogleMapReminderManager(module, sharedPreferencesProvider.get(), liveConfigurationsProvider.get(), googleMapFeatureToggleProvider.get(), contextProvider.get(), timeProvider.get());
    }

    /**
     * Takes values that are already resolved, so a caller holding plain instances can build a
     * manager without providers. A null from the module makes checkNotNull throw a
     * NullPointerException instead of returning null.
     */
    public static GoogleMapsReminderManager proxyProvideGoogleMapReminderManager(SupportModule instance, SharedPreferenceUtilityWrapper sharedPreferences, LiveConfigurations liveConfigurations, GoogleMapFeatureToggle googleMapFeatureToggle, Context context, Time time) {
        // The module's return value goes through g_2.c with the @Provides null message. The
        // argument order must match provideGoogleMapReminderManager's parameters.
        return Preconditions.checkNotNull(instance.provideGoogleMapReminderManager(sharedPreferences, liveConfigurations, googleMapFeatureToggle, context, time), "Cannot return null from a non-@Nullable @Provides method");
    }
}
