/*
 * A Dagger members injector that fills nine package-visible fields of a BaseActivity from nine
 * Providers held since construction. The create factory and the constructor only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers then calls get on each
 * provider once and passes the value to the matching static inject method, which assigns one
 * field. The static methods can also be called one at a time to set a single field without a full
 * injection.
 */
package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept rather than the values they supply, so each injectMembers call asks every
   * provider again at that moment.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider yields a java.util.Optional, so the activity's screenReporter field holds that
   * wrapper, which may be empty, not a ScreenReporter itself.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  /**
   * Only stores the providers; no provider is called and no argument is checked for null here.
   */
  public BaseActivity_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
  }

  /**
   * The arguments are forwarded positionally to the constructor, so the two parameter lists must
   * keep the same order and types.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider) {
    return new BaseActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider);
  }

  /**
   * Calls get once per provider in this fixed order, from bus through the lifecycle observer; if a
   * get call throws, the fields assigned before it stay set and the later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectBus(instance, busProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectNavigationListener(instance, navigationListenerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectCrashHelper(instance, crashHelperProvider.get());
    injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    // This assigns the dispatching injector the activity holds; this injector does not itself
    // inject anything into it.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectScreenReporter(instance, screenReporterProvider.get());
    injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
  }

  /**
   * Writes the field directly, so BaseActivity must keep bus and the other target fields
   * non-private and in this package for these helpers to compile.
   */
  public static void injectBus(BaseActivity instance, StickyEventBus bus) {
    instance.bus = bus;
  }

  public static void injectAuthenticationManager(BaseActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectNavigationListener(BaseActivity instance,
      Navigator.NavigationListener navigationListener) {
    instance.navigationListener = navigationListener;
  }

  public static void injectAnalyticsHelper(BaseActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectCrashHelper(BaseActivity instance, CrashHelper crashHelper) {
    instance.crashHelper = crashHelper;
  }

  public static void injectAdobeNotificationTrackingHelper(BaseActivity instance,
      AdobeNotificationTrackingHelper adobeNotificationTrackingHelper) {
    instance.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
  }

  public static void injectAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectScreenReporter(BaseActivity instance,
      Optional<ScreenReporter> screenReporter) {
    instance.screenReporter = screenReporter;
  }

  public static void injectScreenReporterLifecycleObserver(BaseActivity instance,
      ScreenReporterLifecycleObserver screenReporterLifecycleObserver) {
    instance.screenReporterLifecycleObserver = screenReporterLifecycleObserver;
  }
}
