/*
 * Builds a MapFeatureToggle for Dagger by giving a Context and a SharedPreferenceUtilityWrapper to
 * SupportMapSettingsModule.provideMapFeatureToggle. The factory holds the module and one provider
 * per input. get resolves both providers on each call and delegates to the static provide method,
 * which rejects a null result.
 */
package com.evtetec.wdpro.support.di;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.support.map.MapFeatureToggle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportMapSettingsModule_ProvideMapFeatureToggleFactory implements Factory<MapFeatureToggle> {
  private final SupportMapSettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields a SharedPreferenceUtilityWrapper, not a platform
   * SharedPreferences.
   */
  private final Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider;

  public SupportMapSettingsModule_ProvideMapFeatureToggleFactory(SupportMapSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MapFeatureToggle get() {
    // The context provider is resolved before the preferences provider, on every call.
    return provideMapFeatureToggle(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SupportMapSettingsModule_ProvideMapFeatureToggleFactory create(
      SupportMapSettingsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
    return new SupportMapSettingsModule_ProvideMapFeatureToggleFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static MapFeatureToggle provideMapFeatureToggle(SupportMapSettingsModule instance,
      Context context, SharedPreferenceUtilityWrapper sharedPreferenceUtilityWrapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapFeatureToggle(context, sharedPreferenceUtilityWrapper));
  }
}
