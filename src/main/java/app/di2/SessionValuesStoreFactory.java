package app.di2;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import lq.InjectFactory;
import lq.Preconditions2;
import remoteconfig.cache.SessionSource;

/**
 * Builds SessionValuesStore from a SessionSource through AppModule.
 */
public final class SessionValuesStoreFactory implements InjectFactory<SessionValuesStore> {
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
   * Preconditions2.checkNotNull.
   */
  public static SessionValuesStore provideSessionValuesStore(AppModule instance,
      SessionSource sessionSource) {
    return Preconditions2.checkNotNull(instance.provideSessionValuesStore(sessionSource));
  }

  @Override
  public SessionValuesStore get() {
    // The source is resolved from the provider on each call.
    return provideSessionValuesStore(module, provider.get());
  }
}
