/*
 * Sets up a SwipeToDismissWithConfirmPanelActivity by implementing Dagger's MembersInjector for
 * it. It keeps six javax.inject providers. On every injectMembers call it pulls one value from
 * each provider and passes it with the activity to the static helper of the same name in
 * BaseActivity_MembersInjector. The providers are the only state, so one injector can be reused
 * across activity instances.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SwipeToDismissWithConfirmPanelActivity_MembersInjector implements MembersInjector<SwipeToDismissWithConfirmPanelActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  /**
   * Stores the providers as given; nothing is resolved here, so building the injector does not
   * create any of the six dependencies.
   */
  public SwipeToDismissWithConfirmPanelActivity_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, returning the interface
   * type so callers need not name this class.
   */
  public static MembersInjector<SwipeToDismissWithConfirmPanelActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    return new SwipeToDismissWithConfirmPanelActivity_MembersInjector(
        busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
  }

  /**
   * Each call fetches values again via get(), so injecting two activities makes two rounds of
   * provider calls; whether they yield the same objects depends on the binding behind each
   * provider.
   */
  @Override
  public void injectMembers(SwipeToDismissWithConfirmPanelActivity instance) {
    // The calls happen in this fixed order; a provider that throws stops the sequence, so the
    // helpers above it have run and those below it are skipped.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
  }
}
