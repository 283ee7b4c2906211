/*
 * Builds RemoteConfigurationManager for the Dagger graph from six dependencies: a network adapter,
 * the configuration holder, the environment configuration, an asset manager, an SDK version
 * resolver and an Android Context. The constructor keeps one provider per dependency. get()
 * resolves all six on every call and passes them to newInstance, which forwards them to the
 * manager's constructor in the same order. create() is the static way to wrap the providers. The
 * argument order in the constructor, get(), create() and newInstance must stay in step, because
 * every value is passed by position.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration;

import android.content.Context;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.assets.ConfigAssetManager;
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.sdk.SdkVersionConfigResolver;

public final class RemoteConfigurationManager_Factory implements Factory<RemoteConfigurationManager> {
  private final Provider<RemoteConfigurationAdapter> remoteConfigurationAdapterProvider;

  /**
   * Yields a RemoteConfigurationHolder, which newInstance receives as its remoteConfiguration
   * argument.
   */
  private final Provider<RemoteConfigurationHolder> remoteConfigurationProvider;

  private final Provider<EnvironmentConfiguration> environmentConfigurationProvider;

  private final Provider<ConfigAssetManager> configAssetManagerProvider;

  /**
   * Supplies the SdkVersionConfigResolver, which reaches the manager as its fifth argument.
   */
  private final Provider<SdkVersionConfigResolver> getSdkVersionConfigProvider;

  private final Provider<Context> contextProvider;

  public RemoteConfigurationManager_Factory(
      Provider<RemoteConfigurationAdapter> remoteConfigurationAdapterProvider,
      Provider<RemoteConfigurationHolder> remoteConfigurationProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider,
      Provider<ConfigAssetManager> configAssetManagerProvider,
      Provider<SdkVersionConfigResolver> getSdkVersionConfigProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigurationAdapterProvider = remoteConfigurationAdapterProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.environmentConfigurationProvider = environmentConfigurationProvider;
    this.configAssetManagerProvider = configAssetManagerProvider;
    this.getSdkVersionConfigProvider = getSdkVersionConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationManager get() {
    // Resolves the providers from left to right in constructor order, and each call yields a new
    // manager.
    return newInstance(remoteConfigurationAdapterProvider.get(), remoteConfigurationProvider.get(), environmentConfigurationProvider.get(), configAssetManagerProvider.get(), getSdkVersionConfigProvider.get(), contextProvider.get());
  }

  public static RemoteConfigurationManager_Factory create(
      Provider<RemoteConfigurationAdapter> remoteConfigurationAdapterProvider,
      Provider<RemoteConfigurationHolder> remoteConfigurationProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider,
      Provider<ConfigAssetManager> configAssetManagerProvider,
      Provider<SdkVersionConfigResolver> getSdkVersionConfigProvider,
      Provider<Context> contextProvider) {
    return new RemoteConfigurationManager_Factory(remoteConfigurationAdapterProvider, remoteConfigurationProvider, environmentConfigurationProvider, configAssetManagerProvider, getSdkVersionConfigProvider, contextProvider);
  }

  /**
   * Can be used without providers when all six values already exist. No argument is checked for
   * null here.
   */
  public static RemoteConfigurationManager newInstance(
      RemoteConfigurationAdapter remoteConfigurationAdapter,
      RemoteConfigurationHolder remoteConfiguration,
      EnvironmentConfiguration environmentConfiguration, ConfigAssetManager configAssetManager,
      SdkVersionConfigResolver getSdkVersionConfig, Context context) {
    return new RemoteConfigurationManager(remoteConfigurationAdapter, remoteConfiguration, environmentConfiguration, configAssetManager, getSdkVersionConfig, context);
  }
}
