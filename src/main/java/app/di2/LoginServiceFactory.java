/*
 * Dagger factory that, on each get(), takes the session controller adapter from its provider and
 * lets RepositoryModule wrap it as a LoginService.
 */
package app.di2;

import com.evtetec.tdstoo.network.SessionCustomControllerAdapter;

import javax.inject.Provider;

import app.api.LoginService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a LoginService, built by
 * RepositoryModule.provideSessionRepository over the session controller adapter.
 */
public final class LoginServiceFactory implements Factory<LoginService> {
   private final RepositoryModule module;
   /**
    * Raw Provider; its value is cast to SessionCustomControllerAdapter in get(), so the wrong type
    * fails there with ClassCastException.
    */
   private final Provider adapterProvider;

   public LoginServiceFactory(RepositoryModule module, Provider adapterProvider) {
      this.module = module;
      this.adapterProvider = adapterProvider;
   }

   @Override
   public LoginService get() {
      // The adapter is fetched anew on every call, so caching depends on that provider.
      return provideSessionRepository(module, (SessionCustomControllerAdapter)adapterProvider.get());
   }

   /**
    * Does not touch the provider; it is first read in get().
    */
   public static LoginServiceFactory create(RepositoryModule module, Provider adapterProvider) {
      return new LoginServiceFactory(module, adapterProvider);
   }

   /**
    * A null from the module becomes a NullPointerException.
    */
   public static LoginService provideSessionRepository(RepositoryModule instance, SessionCustomControllerAdapter sessionCustomControllerAdapter) {
      return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(sessionCustomControllerAdapter));
   }
}
