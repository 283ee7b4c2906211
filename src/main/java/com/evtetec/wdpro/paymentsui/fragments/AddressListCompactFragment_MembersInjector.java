/*
 * Supplies an AddressListCompactFragment with its dependencies from ten Dagger providers captured
 * at construction. Nothing is resolved until injectMembers, which calls get() on every provider.
 * It puts eight results into inherited fields through BaseFragment_MembersInjector, then the
 * PaymentViewModelFactory and the ViewModelProvider.Factory into the fragment's own fields through
 * the static setters below. Providers are consulted afresh on each injection, so sharing of
 * objects between fragments is up to their bindings.
 */
package com.evtetec.wdpro.paymentsui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The Object type parameter lets this injector stand wherever a MembersInjector<Object> is needed;
 * the narrowing happens in injectMembers(Object).
 */
public final class AddressListCompactFragment_MembersInjector implements MembersInjector<Object> {
  /**
   * Holding providers defers creating each dependency until an injection actually runs.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The Optional from this provider is stored as given, so the fragment sees an empty one when no
   * reporter is bound.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Bound to payViewModelFactory, separate from viewModelFactoryProvider below, which fills a
   * field of the broader ViewModelProvider.Factory type.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores references only; no provider is asked for a value at this point.
   */
  public AddressListCompactFragment_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> payViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.payViewModelFactoryProvider = payViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds the injector from the same ten providers, in the same order, as the constructor.
   */
  public static MembersInjector<Object> create(
      Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> payViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressListCompactFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not an AddressListCompactFragment makes the cast throw
    // ClassCastException, leaving every field as it was.
    injectMembers((AddressListCompactFragment) instance);
  }

  /**
   * Runs the setters strictly in sequence; a failure in one get() leaves earlier assignments in
   * place and skips the rest.
   */
  public void injectMembers(AddressListCompactFragment instance) {
    // These eight calls target the fields the fragment inherits, using the base class's static
    // setters.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The subclass's own fields are set after all the base ones.
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field assignment, so payViewModelFactory must be visible from this package; it can be
   * called alone to replace that one field.
   */
  public static void injectPayViewModelFactory(AddressListCompactFragment instance,
      PaymentViewModelFactory payViewModelFactory) {
    instance.payViewModelFactory = payViewModelFactory;
  }

  /**
   * Assigns viewModelFactory with no null check; a null from its provider ends up in the field.
   */
  public static void injectViewModelFactory(AddressListCompactFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
