/*
 * get takes a user information store and a session values store from two providers and hands them,
 * with the stored RepositoryModule, to the static provideBasketLocalRepository. Its output type is
 * an input of BasketRemoteRepositoryFactory. Its session store type is what
 * SessionValuesStoreFactory produces.
 */
package app.di2;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserInformationStore;

import app.basket4.BasketLocalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BasketLocalRepository, built by RepositoryModule.provideBasketLocalRepository from the user
 * information store and the session value store.
 */
public final class BasketLocalRepositoryFactory implements Factory<BasketLocalRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<UserInformationStore> storeProvider;

  /**
   * Provides the session values store, passed second to the module.
   */
  private final javax.inject.Provider<SessionValuesStore> sessionProvider;

  public BasketLocalRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<UserInformationStore> storeProvider,
      javax.inject.Provider<SessionValuesStore> sessionProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BasketLocalRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<UserInformationStore> storeProvider,
      javax.inject.Provider<SessionValuesStore> sessionProvider) {
    return new BasketLocalRepositoryFactory(module, storeProvider, sessionProvider);
  }

  /**
   * Store order must match provideBasketLocalRepository. The result passes through
   * Preconditions.checkNotNull.
   */
  public static BasketLocalRepository provideBasketLocalRepository(RepositoryModule instance,
      UserInformationStore userInformationStore, SessionValuesStore sessionValuesStore) {
    // A null from the module makes checkNotNull throw NullPointerException instead of returning.
    return Preconditions.checkNotNull(instance.provideBasketLocalRepository(userInformationStore, sessionValuesStore));
  }

  @Override
  public BasketLocalRepository get() {
    // The user store is fetched before the session store, and each get fetches both again.
    return provideBasketLocalRepository(module, storeProvider.get(), sessionProvider.get());
  }
}
