/*
 * Dagger factory that builds an AdobeNotificationTrackingHelper from an AnalyticsHelper provider.
 * get pulls an AnalyticsHelper from the provider and passes it to newInstance, which can also be
 * called directly with an existing helper.
 */
package com.evtetec.wdpro.commons.adobe;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdobeNotificationTrackingHelper_Factory implements Factory {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AdobeNotificationTrackingHelper_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AdobeNotificationTrackingHelper get() {
    // Each call builds a new helper. Any reuse of the AnalyticsHelper depends on the provider, not
    // on this factory.
    return newInstance(analyticsHelperProvider.get());
  }

  public static AdobeNotificationTrackingHelper_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AdobeNotificationTrackingHelper_Factory(analyticsHelperProvider);
  }

  public static AdobeNotificationTrackingHelper newInstance(AnalyticsHelper analyticsHelper) {
    return new AdobeNotificationTrackingHelper(analyticsHelper);
  }
}
