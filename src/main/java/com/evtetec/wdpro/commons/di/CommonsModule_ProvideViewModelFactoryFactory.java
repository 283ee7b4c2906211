/*
 * Supplies the ViewModelProvider.Factory by passing a map from ViewModel class to ViewModel
 * provider into CommonsModule.provideViewModelFactory, then null-checking the result.
 */
package com.evtetec.wdpro.commons.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideViewModelFactoryFactory implements Factory {
  /**
   * Provides the whole map, not single view models; the map's values are providers, so holding
   * them does not build any ViewModel.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public CommonsModule_ProvideViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on each get(), so each new factory wraps the map as it stands at
    // that call.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideViewModelFactory(providersProvider.get()));
  }

  public static CommonsModule_ProvideViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new CommonsModule_ProvideViewModelFactoryFactory(providersProvider);
  }

  /** Proxies {@link CommonsModule#provideViewModelFactory(Map)}. */
  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideViewModelFactory(providers));
  }
}
