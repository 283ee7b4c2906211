package app.di2;

import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Turns an AdobeAnalyticsHelper into the AnalyticsHelper type via
 * AuthAnalyticsModule.provideAnalyticsHelper.
 */
public final class AnalyticsHelperFactory implements InjectFactory<AnalyticsHelper> {
  private final AuthAnalyticsModule module;

  private final javax.inject.Provider<AdobeAnalyticsHelper> provider;

  public AnalyticsHelperFactory(AuthAnalyticsModule module,
      javax.inject.Provider<AdobeAnalyticsHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsHelperFactory create(AuthAnalyticsModule module,
      javax.inject.Provider<AdobeAnalyticsHelper> provider) {
    return new AnalyticsHelperFactory(module, provider);
  }

  /**
   * Callable without a factory. The module result passes through Preconditions2.checkNotNull.
   */
  public static AnalyticsHelper provideAnalyticsHelper(AuthAnalyticsModule instance,
      AdobeAnalyticsHelper analyticsHelper) {
    return Preconditions2.checkNotNull(instance.provideAnalyticsHelper(analyticsHelper));
  }

  @Override
  public AnalyticsHelper get() {
    // A fresh provider lookup happens on each call, and scope decides reuse.
    return provideAnalyticsHelper(module, provider.get());
  }
}
