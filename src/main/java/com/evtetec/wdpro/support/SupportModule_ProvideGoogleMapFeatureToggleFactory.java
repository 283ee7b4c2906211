/*
 * Creates a GoogleMapFeatureToggle through SupportModule.provideGoogleMapFeatureToggle. It passes
 * in a Context, a SharedPreferenceUtilityWrapper and a Guava Optional that may or may not hold a
 * GoogleMapFeatureToggleListener. The instance get method passes the stored module and providers
 * to the static provideInstance. That method resolves the providers and calls the static proxy,
 * which invokes the module and rejects null. Unlike the other factories here, the result is not a
 * ViewModel. The static create, provideInstance and proxy methods let callers enter at any step.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggle;
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggleListener;
import com.google.common.base.Optional;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideGoogleMapFeatureToggleFactory implements Factory<GoogleMapFeatureToggle> {
  /**
   * The module that builds the toggle. A null module fails when the proxy calls it.
   */
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider;

  /**
   * The listener is wrapped in an Optional, so an absent listener is passed as an empty Optional
   * rather than null. This class does not inspect which case it is; the module handles both.
   */
  private final Provider<Optional<GoogleMapFeatureToggleListener>> googleMapFeatureToggleListenerProvider;

  public SupportModule_ProvideGoogleMapFeatureToggleFactory(SupportModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider,
      Provider<Optional<GoogleMapFeatureToggleListener>> googleMapFeatureToggleListenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.googleMapFeatureToggleListenerProvider = googleMapFeatureToggleListenerProvider;
  }

  @Override
  public GoogleMapFeatureToggle get() {
    // Nothing is cached, so every call resolves each provider and asks the module for a toggle
    // again.
    return provideInstance(module, contextProvider, sharedPreferencesProvider, googleMapFeatureToggleListenerProvider);
  }

  public static SupportModule_ProvideGoogleMapFeatureToggleFactory create(SupportModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider,
      Provider<Optional<GoogleMapFeatureToggleListener>> googleMapFeatureToggleListenerProvider) {
    return new SupportModule_ProvideGoogleMapFeatureToggleFactory(module, contextProvider, sharedPreferencesProvider, googleMapFeatureToggleListenerProvider);
  }

  public static GoogleMapFeatureToggle provideInstance(SupportModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferencesProvider,
      Provider<Optional<GoogleMapFeatureToggleListener>> googleMapFeatureToggleListenerProvider) {
    // The arguments are resolved left to right: Context, then shared preferences, then the
    // optional listener. If an earlier provider throws, the later ones are not called.
    return proxyProvideGoogleMapFeatureToggle(module, contextProvider.get(), sharedPreferencesProvider.get(), googleMapFeatureToggleListenerProvider.get());
  }

  public static GoogleMapFeatureToggle proxyProvideGoogleMapFeatureToggle(SupportModule instance,
      Context context, SharedPreferenceUtilityWrapper sharedPreferences,
      Optional<GoogleMapFeatureToggleListener> googleMapFeatureToggleListener) {
    // If the module returns null, this throws a NullPointerException with the given message. A
    // non-null toggle is returned unchanged.
    return Preconditions.checkNotNull(instance.provideGoogleMapFeatureToggle(context, sharedPreferences, googleMapFeatureToggleListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
