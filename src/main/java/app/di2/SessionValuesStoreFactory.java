/*
 * Supplies a SessionValuesStore built by AppModule from a SessionSource. get reads the source from
 * its provider and routes it through the static method, which rejects null.
 * BasketLocalRepositoryFactory takes this store type as its second input.
 */
package app.di2;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import remoteconfig.cache.SessionSource;

public final class SessionValuesStoreFactory implements Factory<SessionValuesStore> {
  private final AppModule module;

  private final javax.inject.Provider<SessionSource> provider;

  public SessionValuesStoreFactory(AppModule module,
      javax.inject.Provider<SessionSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionValuesStoreFactory create(AppModule module,
      javax.inject.Provider<SessionSource> provider) {
    return new SessionValuesStoreFactory(module, provider);
  }

  /**
   * Static entry point for callers that already hold a SessionSource. The result goes through
   * Preconditions.checkNotNull.
   */
  public static SessionValuesStore provideSessionValuesStore(AppModule instance,
      SessionSource sessionSource) {
    // A null from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideSessionValuesStore(sessionSource));
  }

  @Override
  public SessionValuesStore get() {
    // The source is fetched again on every get.
    return provideSessionValuesStore(module, provider.get());
  }
}
