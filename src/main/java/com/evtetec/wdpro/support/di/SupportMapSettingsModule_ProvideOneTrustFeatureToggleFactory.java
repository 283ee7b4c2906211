/*
 * Builds a OneTrustFeatureToggle for Dagger from a Context and a SharedPreferenceUtilityWrapper.
 * The toggle comes from SupportMapSettingsModule, the same module and inputs that build the map
 * toggle. get resolves both providers on each call and delegates to the static provide method,
 * which rejects a null result.
 */
package com.evtetec.wdpro.support.di;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.support.onetrust.OneTrustFeatureToggle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportMapSettingsModule_ProvideOneTrustFeatureToggleFactory implements Factory<OneTrustFeatureToggle> {
  private final SupportMapSettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provides a SharedPreferenceUtilityWrapper, whatever the field name suggests.
   */
  private final Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider;

  public SupportMapSettingsModule_ProvideOneTrustFeatureToggleFactory(
      SupportMapSettingsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OneTrustFeatureToggle get() {
    // The context is resolved first, then the preferences wrapper, on every call; nothing is
    // cached.
    return provideOneTrustFeatureToggle(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SupportMapSettingsModule_ProvideOneTrustFeatureToggleFactory create(
      SupportMapSettingsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider) {
    return new SupportMapSettingsModule_ProvideOneTrustFeatureToggleFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static OneTrustFeatureToggle provideOneTrustFeatureToggle(SupportMapSettingsModule instance,
      Context context, SharedPreferenceUtilityWrapper sharedPreferenceUtilityWrapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOneTrustFeatureToggle(context, sharedPreferenceUtilityWrapper));
  }
}
