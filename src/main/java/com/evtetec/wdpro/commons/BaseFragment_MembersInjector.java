/*
 * A Dagger members injector that fills eight package-visible fields of a BaseFragment from eight
 * Providers stored at construction. injectMembers fetches one value from each provider in a fixed
 * order and hands it to a static inject method that assigns a single field. It carries the same
 * dependencies as the activity injector except for the Adobe notification tracking helper, and its
 * parameter order differs: the analytics helper comes second and the Android injector last.
 */
package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Held as providers so that values are obtained per injection rather than once when this
   * injector is built.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The fragment receives a java.util.Optional here, which may be empty, not a ScreenReporter
   * directly.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public BaseFragment_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Passes its arguments positionally to the constructor, so the order here must match the
   * constructor's parameter order exactly.
   */
  public static MembersInjector<BaseFragment> create(Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider);
  }

  /**
   * Each provider's get is called exactly once per call, in the order shown; an exception from one
   * leaves later fields unassigned by this call.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectCrashHelper(instance, crashHelperProvider.get());
    injectNavigationListener(instance, navigationListenerProvider.get());
    injectScreenReporter(instance, screenReporterProvider.get());
    injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    // The Android injector is assigned last, after the screen reporter and its lifecycle observer.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, which requires BaseFragment's target fields to be non-private and
   * in this package.
   */
  public static void injectBus(BaseFragment instance, StickyEventBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(BaseFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAuthenticationManager(BaseFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectCrashHelper(BaseFragment instance, CrashHelper crashHelper) {
    instance.crashHelper = crashHelper;
  }

  public static void injectNavigationListener(BaseFragment instance,
      Navigator.NavigationListener navigationListener) {
    instance.navigationListener = navigationListener;
  }

  public static void injectScreenReporter(BaseFragment instance,
      Optional<ScreenReporter> screenReporter) {
    instance.screenReporter = screenReporter;
  }

  public static void injectScreenReporterLifecycleObserver(BaseFragment instance,
      ScreenReporterLifecycleObserver screenReporterLifecycleObserver) {
    instance.screenReporterLifecycleObserver = screenReporterLifecycleObserver;
  }

  public static void injectAndroidInjector(BaseFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
