/*
 * Supplies the ConfigAssetManager built by ApiModule.configAssetManager from an HTTP client
 * factory, the remote configuration cache, user settings, a Lottie marker validator, a scheduled
 * asset resolver and a Context. Six raw providers are kept in the order of the module's
 * parameters. get() reads each one, casts it to its parameter type and calls the static method,
 * which null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.content.ScheduledAssetResolver;
import app.splash.lottie.LottieMarkerValidator;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.assets.ConfigAssetManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

public final class ConfigAssetManagerFactory implements Factory<ConfigAssetManager> {
  private final ApiModule module;

  private final Provider clientFactoryProvider;

  private final Provider remoteConfigProvider;

  private final Provider userSettingsProvider;

  /**
   * Its value goes to the module as the LottieMarkerValidator, and get() casts it to that type.
   */
  private final Provider assetProvider;

  /**
   * Its value goes to the module as the ScheduledAssetResolver, again through a cast in get().
   */
  private final Provider storageProvider;

  private final Provider contextProvider;

  /**
   * The providers are stored in the same order create() and get() use. Because the fields are
   * untyped, swapping two would only show up as a ClassCastException at runtime.
   */
  public ConfigAssetManagerFactory(ApiModule module,
      Provider clientFactoryProvider, Provider remoteConfigProvider,
      Provider userSettingsProvider, Provider assetProvider,
      Provider storageProvider, Provider contextProvider) {
    this.module = module;
    this.clientFactoryProvider = clientFactoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.assetProvider = assetProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static ConfigAssetManagerFactory create(ApiModule module,
      Provider clientFactoryProvider, Provider remoteConfigProvider,
      Provider userSettingsProvider, Provider assetProvider,
      Provider storageProvider, Provider contextProvider) {
    return new ConfigAssetManagerFactory(module, clientFactoryProvider, remoteConfigProvider, userSettingsProvider, assetProvider, storageProvider, contextProvider);
  }

  public static ConfigAssetManager provideConfigAssetManager(ApiModule instance,
      OkHttpClientFactory okHttpClientFactory,
      RemoteConfigurationCache remoteConfigurationCache, UserSettingsStore userSettingsStore,
      LottieMarkerValidator lottieMarkerValidator, ScheduledAssetResolver scheduledAssetResolver,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.configAssetManager(okHttpClientFactory, remoteConfigurationCache, userSettingsStore, lottieMarkerValidator, scheduledAssetResolver, context));
  }

  @Override
  public ConfigAssetManager get() {
    // Providers are read left to right in constructor order. A provider that yields the wrong type
    // throws ClassCastException at its cast before the module is called.
    return provideConfigAssetManager(module, (OkHttpClientFactory) clientFactoryProvider.get(), (RemoteConfigurationCache) remoteConfigProvider.get(), (UserSettingsStore) userSettingsProvider.get(), (LottieMarkerValidator) assetProvider.get(), (ScheduledAssetResolver) storageProvider.get(), (Context) contextProvider.get());
  }
}
