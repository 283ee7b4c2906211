/*
 * Assembles the SyncCommerceApiAdapter through ApiModule.syncCommerceApiAdapter from eight
 * collaborators: session values, environment configuration, the remote configuration manager, a
 * JWT client, the sync commerce client, a cookie jar, a queue interceptor and user settings. The
 * factory stores one raw provider per collaborator. get() reads them in declared order, casts each
 * to its parameter type and calls the static method, which null-checks the adapter.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.network.SyncCommerceApiAdapter;
import com.evtetec.tdstoo.network.clients.GoogleJWTClient;
import com.evtetec.tdstoo.network.interceptors.QueueItInterceptor;
import com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar;
import com.evtetec.tdstoo.network.okhttpclient.synccommerceclient.SyncCommerceClient;

import javax.inject.Provider;

public final class SyncCommerceApiAdapterFactory implements Factory<SyncCommerceApiAdapter> {
  private final ApiModule module;

  private final Provider sessionStoreProvider;

  private final Provider configurationProvider;

  private final Provider remoteConfigProvider;

  /**
   * This provider yields the GoogleJWTClient, which is the module's fourth argument.
   */
  private final Provider jwtClientProvider;

  private final Provider syncClientProvider;

  /**
   * This provider yields the cookie jar passed to the module.
   */
  private final Provider cookieJarProvider;

  /**
   * This provider yields the QueueItInterceptor.
   */
  private final Provider queueInterceptorProvider;

  private final Provider userSettingsProvider;

  /**
   * The providers are stored untyped, so the compiler cannot catch two of them being swapped; the
   * mistake shows up only as a ClassCastException in get(). Keep this order in step with create(),
   * get() and the module method.
   */
  public SyncCommerceApiAdapterFactory(ApiModule module, Provider sessionStoreProvider,
      Provider configurationProvider, Provider remoteConfigProvider,
      Provider jwtClientProvider, Provider syncClientProvider,
      Provider cookieJarProvider, Provider queueInterceptorProvider,
      Provider userSettingsProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.configurationProvider = configurationProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.jwtClientProvider = jwtClientProvider;
    this.syncClientProvider = syncClientProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.queueInterceptorProvider = queueInterceptorProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static SyncCommerceApiAdapterFactory create(ApiModule module,
      Provider sessionStoreProvider, Provider configurationProvider,
      Provider remoteConfigProvider, Provider jwtClientProvider,
      Provider syncClientProvider, Provider cookieJarProvider,
      Provider queueInterceptorProvider, Provider userSettingsProvider) {
    return new SyncCommerceApiAdapterFactory(module, sessionStoreProvider, configurationProvider, remoteConfigProvider, jwtClientProvider, syncClientProvider, cookieJarProvider, queueInterceptorProvider, userSettingsProvider);
  }

  public static SyncCommerceApiAdapter provideSyncCommerceApiAdapter(
      ApiModule instance, SessionValuesStore sessionValuesStore,
      EnvironmentConfiguration configuration,
      RemoteConfigurationManager remoteConfigurationManager, GoogleJWTClient googleJwtClient,
      SyncCommerceClient syncCommerceClient, ShopDisneyCookieJar cookieJar,
      QueueItInterceptor queueItInterceptor, UserSettingsStore userSettingsStore) {
    // A null adapter from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.syncCommerceApiAdapter(sessionValuesStore, configuration, remoteConfigurationManager, googleJwtClient, syncCommerceClient, cookieJar, queueItInterceptor, userSettingsStore));
  }

  @Override
  public SyncCommerceApiAdapter get() {
    // Each get() call reads all eight providers before the module runs. If an earlier provider or
    // cast throws, the later providers are not read and the module is not called.
    return provideSyncCommerceApiAdapter(module, (SessionValuesStore) sessionStoreProvider.get(), (EnvironmentConfiguration) configurationProvider.get(), (RemoteConfigurationManager) remoteConfigProvider.get(), (GoogleJWTClient) jwtClientProvider.get(), (SyncCommerceClient) syncClientProvider.get(), (ShopDisneyCookieJar) cookieJarProvider.get(), (QueueItInterceptor) queueInterceptorProvider.get(), (UserSettingsStore) userSettingsProvider.get());
  }
}
