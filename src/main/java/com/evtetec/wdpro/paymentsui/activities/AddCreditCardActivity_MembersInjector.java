/*
 * Fills the injectable fields of an AddCreditCardActivity from twelve Dagger providers. The
 * providers are stored when the injector is built, directly or through create, and are asked for
 * values only inside injectMembers, so every dependency is resolved per injection rather than up
 * front. injectMembers passes nine values to the BaseActivity injector and the time to the
 * FoundationStackActivity injector, then sets the activity's two view-model factory fields itself.
 * The two static inject methods can also set one field alone without touching the rest.
 */
package com.evtetec.wdpro.paymentsui.activities;

import androidx.lifecycle.ViewModelProvider;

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
 * Holds providers only, never injected values, so one instance can serve any number of activities.
 */
public final class AddCreditCardActivity_MembersInjector implements MembersInjector<AddCreditCardActivity> {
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
   * Source of the payment-specific factory; the generic factory comes from
   * viewModelFactoryProvider, and each lands in its own field.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  /**
   * Provides the androidx ViewModelProvider.Factory, a different type from the
   * PaymentViewModelFactory above.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no get() is called, so building the injector resolves nothing.
   */
  public AddCreditCardActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider, Provider<PaymentViewModelFactory> payViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
    this.payViewModelFactoryProvider = payViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, passing all twelve providers through in the same order.
   */
  public static MembersInjector<AddCreditCardActivity> create(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<Time> timeProvider, Provider<PaymentViewModelFactory> payViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddCreditCardActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, timeProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddCreditCardActivity instance) {
    // Order: the nine BaseActivity values, then time, then this class's two factories; each
    // provider's get() runs once per call here.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, 
        navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, 
        androidInjectorProvider.get());
    // The reporter comes wrapped in Optional, so an empty Optional is a legal value and is stored
    // as given.
    BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, 
        screenReporterLifecycleObserverProvider.get());
    // Time is set through the FoundationStackActivity injector, separate from the nine
    // BaseActivity values above.
    FoundationStackActivity_MembersInjector.injectTime(instance, timeProvider.get());
    // Neither factory value is checked for null before it is assigned.
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so payViewModelFactory must be non-private on
   * AddCreditCardActivity and reachable from this package.
   */
  public static void injectPayViewModelFactory(AddCreditCardActivity instance,
      PaymentViewModelFactory payViewModelFactory) {
    instance.payViewModelFactory = payViewModelFactory;
  }

  /**
   * Same direct write for the generic ViewModelProvider.Factory, usable alone to set only this
   * field.
   */
  public static void injectViewModelFactory(AddCreditCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
