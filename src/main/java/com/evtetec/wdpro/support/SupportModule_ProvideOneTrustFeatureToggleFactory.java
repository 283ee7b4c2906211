/*
 * Supplies a OneTrustFeatureToggle to Dagger. get() passes the module and the context and
 * shared-preferences providers to provideInstance, which resolves both and calls the module
 * through proxyProvideOneTrustFeatureToggle. No instance is kept, so each get() calls the module
 * anew.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.support.onetrust.OneTrustFeatureToggle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideOneTrustFeatureToggleFactory implements Factory<OneTrustFeatureToggle> {
    private final SupportModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider;

    /**
     * Stores the module and both providers exactly as given. A null is not noticed until get()
     * uses it.
     */
    public SupportModule_ProvideOneTrustFeatureToggleFactory(SupportModule module, Provider<Context> contextProvider, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public OneTrustFeatureToggle get() {
        return provideInstance(this.module, this.contextProvider, this.sharedPreferencesProvider);
    }

    public static SupportModule_ProvideOneTrustFeatureToggleFactory create(SupportModule module, Provider<Context> contextProvider, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
        return new SupportModule_ProvideOneTrustFeatureToggleFactory(module, contextProvider, sharedPreferencesProvider);
    }

    /**
     * Resolves the context provider before the shared-preferences one, because Java evaluates
     * arguments left to right.
     */
    public static OneTrustFeatureToggle provideInstance(SupportModule module, Provider<Context> contextProvider, Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
        return proxyProvideOneTrustFeatureToggle(module, contextProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Accepts already resolved values, so it can be called without providers. A null from the
     * module becomes a NullPointerException rather than a null return.
     */
    public static OneTrustFeatureToggle proxyProvideOneTrustFeatureToggle(SupportModule instance, Context context, SharedPreferenceUtilityWrapper sharedPreferences) {
        // The module result passes through g_2.c with the @Provides null message.
        return Preconditions.checkNotNull(instance.provideOneTrustFeatureToggle(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
