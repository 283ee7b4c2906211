/*
 * get takes the concrete helper from its provider and lets AppModule2 return it under the wider
 * AnalyticsHelper type, rejecting a null result.
 */
package app.di2;

import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns an AdobeAnalyticsHelper into the AnalyticsHelper type via
 * AppModule2.provideAnalyticsHelper.
 */
public final class AnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AppModule2 module;

  /**
   * Supplies the concrete helper that the module converts. It is called once per get.
   */
  private final javax.inject.Provider<AdobeAnalyticsHelper> provider;

  public AnalyticsHelperFactory(AppModule2 module,
      javax.inject.Provider<AdobeAnalyticsHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsHelperFactory create(AppModule2 module,
      javax.inject.Provider<AdobeAnalyticsHelper> provider) {
    return new AnalyticsHelperFactory(module, provider);
  }

  /**
   * Callable without a factory. The module result passes through Preconditions.checkNotNull.
   */
  public static AnalyticsHelper provideAnalyticsHelper(AppModule2 instance,
      AdobeAnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNull(instance.provideAnalyticsHelper(analyticsHelper));
  }

  @Override
  public AnalyticsHelper get() {
    // Nothing is cached here, so repeated get calls each go back to the provider and the module.
    return provideAnalyticsHelper(module, provider.get());
  }
}
