/*
 * Provides the recommendation service by calling RepositoryModule.provideEinsteinRepository with
 * the API client, the environment configuration and the session values store. Each get() re-reads
 * the three raw providers, casts their values and delegates to the static method. As a result, the
 * module is called again every time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.einstein.EinsteinApi;

import app.api.EinsteinRecommendationService;

import javax.inject.Provider;

public final class EinsteinRepositoryFactory implements Factory<EinsteinRecommendationService> {
  private final RepositoryModule module;

  /**
   * This provider must supply the API type that EinsteinApiFactory produces, because get() casts
   * to it.
   */
  private final Provider apiProvider;

  private final Provider configurationProvider;

  /**
   * This provider must supply a SessionValuesStore, which becomes the module's third argument.
   */
  private final Provider sessionStoreProvider;

  public EinsteinRepositoryFactory(RepositoryModule module, Provider apiProvider,
      Provider configurationProvider, Provider sessionStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static EinsteinRepositoryFactory create(RepositoryModule module,
      Provider apiProvider, Provider configurationProvider,
      Provider sessionStoreProvider) {
    return new EinsteinRepositoryFactory(module, apiProvider, configurationProvider, sessionStoreProvider);
  }

  public static EinsteinRecommendationService provideEinsteinRepository(
      RepositoryModule instance, EinsteinApi api, EnvironmentConfiguration configuration,
      SessionValuesStore sessionValuesStore) {
    // Non-null is enforced: a null repository throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEinsteinRepository(api, configuration, sessionValuesStore));
  }

  @Override
  public EinsteinRecommendationService get() {
    return provideEinsteinRepository(module, (EinsteinApi) apiProvider.get(), (EnvironmentConfiguration) configurationProvider.get(), (SessionValuesStore) sessionStoreProvider.get());
  }
}
