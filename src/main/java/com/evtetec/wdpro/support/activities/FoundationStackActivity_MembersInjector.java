/*
 * Supplies the dependency fields of a FoundationStackActivity after construction, as a Dagger
 * MembersInjector. Ten javax.inject Providers are captured by the constructor or create, and none
 * is queried until injectMembers. That method calls get on each provider in turn. It routes nine
 * results through BaseActivity_MembersInjector's static setters and the Time result through this
 * class's injectTime.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds only final provider references, so one injector can be applied to many
 * FoundationStackActivity objects, each receiving the provider results current at its own
 * injection.
 */
public final class FoundationStackActivity_MembersInjector implements MembersInjector<FoundationStackActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The provider yields an Optional, and the activity gets that Optional unchanged, empty or not;
   * there is no presence check here.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<Time> timeProvider;

  /**
   * Keeps the providers as given with no null checks; since each parameter is a different Provider
   * type, swapped arguments are rejected at compile time.
   */
  public FoundationStackActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * Static factory mirroring the constructor's ten providers and order; it does nothing but
   * construct and return the injector as a MembersInjector.
   */
  public static MembersInjector<FoundationStackActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider) {
    return new FoundationStackActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, timeProvider);
  }

  /**
   * Fills the nine inherited fields before time, with a fresh provider get for each field on every
   * call. If a get throws partway, the fields already written keep their values and the remaining
   * ones are skipped, so the activity can end up partly injected.
   */
  @Override
  public void injectMembers(FoundationStackActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    // The base setters do not include time, so the public static injectTime sets it; other code
    // may call that method directly with any Time.
    injectTime(instance, timeProvider.get());
  }

  /**
   * Direct field assignment that lets a null time through. It relies on FoundationStackActivity
   * having a non-final time field visible from this package, and it throws NullPointerException if
   * instance is null.
   */
  public static void injectTime(FoundationStackActivity instance, Time time) {
    instance.time = time;
  }
}
