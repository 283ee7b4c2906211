/*
 * Fills in the dependencies of a SaveDvicFragment under Dagger's MembersInjector contract. The
 * nine javax.inject Providers are captured by the constructor or by create, and none of them is
 * resolved until injectMembers runs. On each call, injectMembers asks every provider for a value
 * once. It hands the eight shared fragment values to the static helpers on
 * BaseFragment_MembersInjector and then writes the fragment's own viewModelFactory.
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

public final class SaveDvicFragment_MembersInjector implements MembersInjector<SaveDvicFragment> {
  /**
   * The fields hold providers rather than the objects they produce, so each injection does a fresh
   * lookup. Whether that lookup yields a new object or a shared one depends on how the binding is
   * scoped in the component.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The provider yields an Optional that may be empty, and it is passed on as is; this class never
   * unwraps it.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no get call happens here, so building the injector creates none of
   * the dependencies.
   */
  public SaveDvicFragment_MembersInjector(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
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
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SaveDvicFragment> create(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new SaveDvicFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SaveDvicFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Sets the one member declared on SaveDvicFragment itself, a PaymentViewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be visible from this package. A null
   * factory is stored as given, and a null instance throws NullPointerException at the assignment.
   */
  public static void injectViewModelFactory(SaveDvicFragment instance, PaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
