/*
 * Fills the injected fields of a PaymentOptionsFragment from nine javax.inject providers, as a
 * Dagger MembersInjector. Creating the injector stores the providers, and their values are fetched
 * only inside injectMembers. There, eight values go to BaseFragment_MembersInjector's static
 * setters, and the last one is set on the fragment's own viewModelFactory. Each injection calls
 * every provider once, so instance sharing across fragments follows the provider bindings rather
 * than anything in this class.
 */
package com.evtetec.wdpro.paymentsui.fragments;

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
 * The provider fields are its only state, so one injector can fill any number of
 * PaymentOptionsFragment instances.
 */
public final class PaymentOptionsFragment_MembersInjector implements MembersInjector<PaymentOptionsFragment> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The Optional value type lets the binding supply no screen reporter; it is handed to the base
   * injector unchanged.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Providers are taken as given; a null one causes a NullPointerException only once injectMembers
   * calls its get().
   */
  public PaymentOptionsFragment_MembersInjector(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does what the constructor does, but the caller sees only the MembersInjector interface.
   */
  public static MembersInjector<PaymentOptionsFragment> create(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new PaymentOptionsFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Every inherited member is set before viewModelFactory. Calling it again on the same fragment
   * re-runs each get() and overwrites the fields.
   */
  @Override
  public void injectMembers(PaymentOptionsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Takes a finished value rather than a provider, in the same form as the base setters, so it can
   * be called on a fragment directly.
   */
  public static void injectViewModelFactory(PaymentOptionsFragment instance,
      PaymentViewModelFactory viewModelFactory) {
    // Because this writes the field directly from another class, viewModelFactory in
    // PaymentOptionsFragment must stay non-private for this line to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
