/*
 * Supplies a UserManager by handing a UserManagerFactory to AppModule.provideUserManager. get()
 * fetches and casts the factory on each call and calls the static method, which throws
 * NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.UserManager;
import com.evtetec.tdstoo.managers.UserManagerFactory;

import javax.inject.Provider;

public final class UserManagerProviderFactory implements Factory<UserManager> {
  private final AppModule module;

  /**
   * This raw provider must yield the UserManagerFactory imported from the managers package, for
   * the cast in get().
   */
  private final Provider factoryProvider;

  public UserManagerProviderFactory(AppModule module, Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static UserManagerProviderFactory create(AppModule module, Provider factoryProvider) {
    return new UserManagerProviderFactory(module, factoryProvider);
  }

  public static UserManager provideUserManager(AppModule instance, UserManagerFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(factory));
  }

  @Override
  public UserManager get() {
    return provideUserManager(module, (UserManagerFactory) factoryProvider.get());
  }
}
