/*
 * Builds AdobeAnalyticsHelper instances for Dagger from three providers: an analytics environment,
 * a crash helper and a products formatting util. create wraps the providers in a factory, and
 * get() resolves each provider and hands the results to newInstance, which calls the helper's
 * constructor. newInstance can also be called directly with dependencies that are already
 * resolved, skipping the providers.
 */
package com.evtetec.wdpro.analytics;

import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdobeAnalyticsHelper_Factory implements Factory {
  private final Provider<AnalyticsEnvironment> environmentProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProductsCustomFormattingUtil> productsCustomFormattingUtilProvider;

  public AdobeAnalyticsHelper_Factory(Provider<AnalyticsEnvironment> environmentProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProductsCustomFormattingUtil> productsCustomFormattingUtilProvider) {
    this.environmentProvider = environmentProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.productsCustomFormattingUtilProvider = productsCustomFormattingUtilProvider;
  }

  public static AdobeAnalyticsHelper_Factory create(
      Provider<AnalyticsEnvironment> environmentProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProductsCustomFormattingUtil> productsCustomFormattingUtilProvider) {
    return new AdobeAnalyticsHelper_Factory(environmentProvider, crashHelperProvider, productsCustomFormattingUtilProvider);
  }

  public static AdobeAnalyticsHelper newInstance(AnalyticsEnvironment environment,
      CrashHelper crashHelper, ProductsCustomFormattingUtil util) {
    return new AdobeAnalyticsHelper(environment, crashHelper, util);
  }

  @Override
  public AdobeAnalyticsHelper get() {
    // Every get() call asks each provider again, in the order environment, crash helper, util, so
    // whether instances are shared depends on how those providers are scoped.
    return newInstance(environmentProvider.get(), crashHelperProvider.get(), productsCustomFormattingUtilProvider.get());
  }
}
