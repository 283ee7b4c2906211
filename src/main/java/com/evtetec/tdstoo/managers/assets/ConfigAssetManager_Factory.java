/*
 * Dagger factory that builds a ConfigAssetManager from six dependencies: an OkHttp client factory,
 * a remote configuration cache, user settings, a Lottie marker validator, a scheduled asset
 * resolver and an Android Context. The providers are captured at construction and resolved only
 * inside get(), so each get() call draws values from them and returns a new ConfigAssetManager.
 * newInstance performs the same construction when the dependencies are already at hand.
 */
package com.evtetec.tdstoo.managers.assets;

import android.content.Context;

import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import app.content.ScheduledAssetResolver;
import app.splash.lottie.LottieMarkerValidator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigAssetManager_Factory implements Factory<ConfigAssetManager> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<RemoteConfigurationCache> remoteConfigurationProvider;

  private final Provider<UserSettingsStore> userSettingsStoreProvider;

  private final Provider<LottieMarkerValidator> isValidStartupFileProvider;

  private final Provider<ScheduledAssetResolver> getScheduledAssetPathProvider;

  private final Provider<Context> contextProvider;

  public ConfigAssetManager_Factory(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<RemoteConfigurationCache> remoteConfigurationProvider,
      Provider<UserSettingsStore> userSettingsStoreProvider,
      Provider<LottieMarkerValidator> isValidStartupFileProvider,
      Provider<ScheduledAssetResolver> getScheduledAssetPathProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.userSettingsStoreProvider = userSettingsStoreProvider;
    this.isValidStartupFileProvider = isValidStartupFileProvider;
    this.getScheduledAssetPathProvider = getScheduledAssetPathProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigAssetManager get() {
    // Argument order must match the ConfigAssetManager constructor. Each provider is resolved here
    // rather than earlier, so any scoping configured on a provider applies on every call.
    return newInstance(okHttpClientFactoryProvider.get(), remoteConfigurationProvider.get(), userSettingsStoreProvider.get(), isValidStartupFileProvider.get(), getScheduledAssetPathProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public static ConfigAssetManager_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<RemoteConfigurationCache> remoteConfigurationProvider,
      Provider<UserSettingsStore> userSettingsStoreProvider,
      Provider<LottieMarkerValidator> isValidStartupFileProvider,
      Provider<ScheduledAssetResolver> getScheduledAssetPathProvider,
      Provider<Context> contextProvider) {
    return new ConfigAssetManager_Factory(okHttpClientFactoryProvider, remoteConfigurationProvider, userSettingsStoreProvider, isValidStartupFileProvider, getScheduledAssetPathProvider, contextProvider);
  }

  /**
   * Builds the manager directly from resolved dependencies and bypasses the providers; get()
   * delegates here, so both paths construct it the same way.
   */
  public static ConfigAssetManager newInstance(OkHttpClientFactory okHttpClientFactory,
      RemoteConfigurationCache remoteConfigurationCache, UserSettingsStore userSettingsStore,
      LottieMarkerValidator isValidStartupFile, ScheduledAssetResolver getScheduledAssetPath,
      Context context) {
    return new ConfigAssetManager(okHttpClientFactory, remoteConfigurationCache, userSettingsStore, isValidStartupFile, getScheduledAssetPath, context);
  }
}
