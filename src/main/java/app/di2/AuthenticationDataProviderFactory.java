package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds AuthenticationDataProvider from AuthAnalyticsModule with no other inputs.
 */
public final class AuthenticationDataProviderFactory implements InjectFactory<AuthenticationDataProvider> {
  private final AuthAnalyticsModule module;

  public AuthenticationDataProviderFactory(AuthAnalyticsModule module) {
    this.module = module;
  }

  public static AuthenticationDataProviderFactory create(AuthAnalyticsModule module) {
    return new AuthenticationDataProviderFactory(module);
  }

  public static AuthenticationDataProvider provideAuthenticationDataProvider(
      AuthAnalyticsModule instance) {
    return Preconditions2.checkNotNull(instance.provideAuthenticationDataProvider());
  }

  @Override
  public AuthenticationDataProvider get() {
    // A null module is accepted by the constructor and fails with NullPointerException here.
    return provideAuthenticationDataProvider(module);
  }
}
