/*
 * Dagger factory for ViewModelFactory. It keeps a provider of the map from ViewModel classes to
 * their providers, and each get() asks that provider for the map and passes it to a new
 * ViewModelFactory.
 */
package com.evtetec.wdpro.commons.viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  @Override
  public ViewModelFactory get() {
    return newInstance(providersProvider.get());
  }

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactory_Factory(providersProvider);
  }

  /**
   * Lets a caller that already holds the map build the factory without going through a provider.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new ViewModelFactory(providers);
  }
}
