/*
 * Fills the injected fields of a PaymentDetailsFragment from nine javax.inject providers, as a
 * Dagger MembersInjector. The providers are only stored when the injector is built, and they are
 * resolved later in injectMembers. That method writes the eight shared members through
 * BaseFragment_MembersInjector and then sets this fragment's payViewModelFactory field. Each call
 * to injectMembers asks every provider for a value once, and reuse of objects across fragments is
 * decided by the provider bindings.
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
 * Keeps no per-fragment state, so the same injector can serve every PaymentDetailsFragment it is
 * given.
 */
public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The value type is an Optional, so a binding can supply no screen reporter; it is forwarded as
   * is to the base injector.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Named payViewModelFactory here, unlike viewModelFactory in the sibling fragments, so the field
   * and setter on this fragment carry that name too.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  /**
   * Nothing is validated here; a null provider only fails with a NullPointerException once
   * injectMembers calls get() on it.
   */
  public PaymentDetailsFragment_MembersInjector(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> payViewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.payViewModelFactoryProvider = payViewModelFactoryProvider;
  }

  /**
   * Same effect as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<PaymentDetailsFragment> create(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentViewModelFactory> payViewModelFactoryProvider) {
    return new PaymentDetailsFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider);
  }

  /**
   * The order matters only in that the inherited members are all set before payViewModelFactory.
   * Running it again on the same fragment fetches fresh values from every provider and overwrites
   * the fields.
   */
  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
  }

  /**
   * Takes a ready value instead of a provider, so a factory can be set on a fragment directly.
   */
  public static void injectPayViewModelFactory(PaymentDetailsFragment instance,
      PaymentViewModelFactory payViewModelFactory) {
    // This is a direct write from another class in the package, so payViewModelFactory must not be
    // private in PaymentDetailsFragment, or this line no longer compiles.
    instance.payViewModelFactory = payViewModelFactory;
  }
}
