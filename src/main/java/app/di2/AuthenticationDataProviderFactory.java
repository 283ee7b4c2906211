/*
 * Supplies AuthenticationDataProvider from AppModule2 alone. get forwards to the static method,
 * which calls the module on every request and throws NullPointerException on a null result.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AuthenticationDataProvider from AppModule2 with no other inputs.
 */
public final class AuthenticationDataProviderFactory implements Factory<AuthenticationDataProvider> {
  private final AppModule2 module;

  public AuthenticationDataProviderFactory(AppModule2 module) {
    this.module = module;
  }

  public static AuthenticationDataProviderFactory create(AppModule2 module) {
    return new AuthenticationDataProviderFactory(module);
  }

  /**
   * Static form for callers that already hold a module. It keeps no state and caches nothing.
   */
  public static AuthenticationDataProvider provideAuthenticationDataProvider(
      AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideAuthenticationDataProvider());
  }

  @Override
  public AuthenticationDataProvider get() {
    return provideAuthenticationDataProvider(module);
  }
}
