/*
 * Supplies a StoredValueFragment with its dependencies through Dagger's MembersInjector interface.
 * Nine providers are kept from construction, and each call to injectMembers resolves all of them
 * once. It routes eight of the resulting values through the BaseFragment_MembersInjector helpers,
 * which the fragment shares with other fragments, and stores the last, a PaymentViewModelFactory,
 * in the fragment's own viewModelFactory field. injectViewModelFactory is public and static, so
 * that single field can also be set without running the full injection.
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

public final class StoredValueFragment_MembersInjector implements MembersInjector<StoredValueFragment> {
  /**
   * Each provider field is final and set once by the constructor; its get call is deferred to
   * injectMembers, so a dependency is looked up afresh for every fragment injected.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * Carries an Optional of ScreenReporter, which can be empty; the value is forwarded unchanged to
   * the base helper.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Captures the providers without calling them, so constructing the injector has no effect on the
   * dependency graph.
   */
  public StoredValueFragment_MembersInjector(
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
   * Same result as calling the constructor, but the return type exposes only MembersInjector of
   * StoredValueFragment.
   */
  public static MembersInjector<StoredValueFragment> create(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new StoredValueFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoredValueFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Sets the fragment's own field last, after all base-fragment members are in place.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write, which needs viewModelFactory to be reachable from this package. A null
   * factory is accepted and stored, and a null instance fails with NullPointerException.
   */
  public static void injectViewModelFactory(StoredValueFragment instance, PaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
