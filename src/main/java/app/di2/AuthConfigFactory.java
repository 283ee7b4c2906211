package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds AuthConfig from AuthAnalyticsModule with no other inputs.
 */
public final class AuthConfigFactory implements InjectFactory<AuthConfig> {
  private final AuthAnalyticsModule module;

  public AuthConfigFactory(AuthAnalyticsModule module) {
    this.module = module;
  }

  public static AuthConfigFactory create(AuthAnalyticsModule module) {
    return new AuthConfigFactory(module);
  }

  public static AuthConfig provideAuthConfig(AuthAnalyticsModule instance) {
    return Preconditions2.checkNotNull(instance.provideAuthConfig());
  }

  @Override
  public AuthConfig get() {
    // The module is asked again on each call, and this factory keeps no copy.
    return provideAuthConfig(module);
  }
}
