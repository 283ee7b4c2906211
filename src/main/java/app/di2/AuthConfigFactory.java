/*
 * Supplies AuthConfig by asking AppModule2 for it each time get runs. It fails with
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AuthConfig from AppModule2 with no other inputs.
 */
public final class AuthConfigFactory implements Factory<AuthConfig> {
  private final AppModule2 module;

  public AuthConfigFactory(AppModule2 module) {
    this.module = module;
  }

  public static AuthConfigFactory create(AppModule2 module) {
    return new AuthConfigFactory(module);
  }

  /**
   * Usable without a factory instance. It only delegates to the given module.
   */
  public static AuthConfig provideAuthConfig(AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideAuthConfig());
  }

  @Override
  public AuthConfig get() {
    return provideAuthConfig(module);
  }
}
