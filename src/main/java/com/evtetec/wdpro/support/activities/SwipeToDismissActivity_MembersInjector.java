/*
 * Fills the six dependencies of a SwipeToDismissActivity through Dagger's MembersInjector
 * interface. Six javax.inject providers are captured at construction. Each injectMembers call asks
 * every one of them for a value and hands it, along with the activity, to the matching static
 * helper on BaseActivity_MembersInjector. No state is kept besides the providers, so one injector
 * can serve any number of activities.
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

public final class SwipeToDismissActivity_MembersInjector implements MembersInjector<SwipeToDismissActivity> {
  /**
   * The six provider fields are final and set only in the constructor; none of them is called
   * until injectMembers runs.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  public SwipeToDismissActivity_MembersInjector(Provider<StickyEventBus> busProvider,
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
   * Static factory that returns the injector as the MembersInjector interface; its arguments go to
   * the constructor in the same order.
   */
  public static MembersInjector<SwipeToDismissActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
    return new SwipeToDismissActivity_MembersInjector(
        busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
  }

  /**
   * Calls get() on each provider at the moment of injection, so whether an activity shares an
   * object with earlier activities depends on how that provider's binding is scoped, not on this
   * class.
   */
  @Override
  public void injectMembers(SwipeToDismissActivity instance) {
    // Helpers run top to bottom; if a provider's get() throws, the helpers above have already run
    // and the ones below do not.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
  }
}
