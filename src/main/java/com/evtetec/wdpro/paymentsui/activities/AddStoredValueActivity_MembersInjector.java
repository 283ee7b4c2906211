/*
 * Fills the injectable fields of an AddStoredValueActivity from eleven Dagger providers. The
 * providers are stored at construction, directly or through create, and get() is called on them
 * only inside injectMembers, so dependencies resolve per injection. injectMembers hands nine
 * values to the BaseActivity injector and the time to the FoundationStackActivity injector, then
 * sets the single view-model factory field itself; injectViewModelFactory can also set that field
 * on its own.
 */
package com.evtetec.wdpro.paymentsui.activities;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;
import com.evtetec.wdpro.support.activities.FoundationStackActivity_MembersInjector;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so one injector can fill any number of activities.
 */
public final class AddStoredValueActivity_MembersInjector implements MembersInjector<AddStoredValueActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<Time> timeProvider;

  /**
   * Supplies a PaymentViewModelFactory; here the activity's viewModelFactory field takes that
   * payment type rather than the androidx ViewModelProvider.Factory.
   */
  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the eleven providers without calling get(), so constructing the injector resolves no
   * dependency.
   */
  public AddStoredValueActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider, Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor; arguments pass through in the same order.
   */
  public static MembersInjector<AddStoredValueActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider, Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new AddStoredValueActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, timeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddStoredValueActivity instance) {
    // Values go in a fixed order: nine through the BaseActivity injector, then time, then this
    // class's factory, with one get() per provider per call.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, 
        navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, 
        androidInjectorProvider.get());
    // An empty Optional from the screen reporter provider is a valid value and is stored
    // unchanged.
    BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, 
        screenReporterLifecycleObserverProvider.get());
    // The time field is filled through the FoundationStackActivity injector rather than the
    // BaseActivity one.
    FoundationStackActivity_MembersInjector.injectTime(instance, timeProvider.get());
    // The factory is assigned last and is not checked for null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be non-private on AddStoredValueActivity,
   * visible from this package, and typed to accept a PaymentViewModelFactory.
   */
  public static void injectViewModelFactory(AddStoredValueActivity instance,
      PaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
