/*
 * Wires the dependencies of a WalletFragment for Dagger's MembersInjector contract, holding ten
 * providers until injectMembers resolves them. Eight values feed the base-fragment helpers on
 * BaseFragment_MembersInjector. The fragment then gets two factories of its own: a
 * PaymentViewModelFactory in payViewModelFactory and a ViewModelProvider.Factory in
 * viewModelFactory. The field named viewModelFactory therefore has a different type here than in
 * the sibling injectors, where it holds the PaymentViewModelFactory. Each static inject method
 * sets just its own field and can be called without the full injection.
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

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  /**
   * Providers are retained and only called during injectMembers, so every injected fragment
   * triggers a new lookup, with sharing governed by the binding's scope.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * Yields an Optional that can be empty; it is forwarded without unwrapping.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  /**
   * Source of the payment-specific factory; kept apart from viewModelFactoryProvider because it
   * fills a different field with a different type.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  /**
   * Provides the androidx ViewModelProvider.Factory, which lands in the fragment's
   * viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Just stores the ten providers; with no get call, construction creates no dependencies.
   */
  public WalletFragment_MembersInjector(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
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
   * Static factory identical in effect to the constructor, exposing only the MembersInjector
   * interface.
   */
  public static MembersInjector<WalletFragment> create(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
      Provider<PaymentViewModelFactory> payViewModelFactoryProvider, 
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WalletFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // payViewModelFactory is set before viewModelFactory; neither call reads the other, so their
    // relative order has no effect on the result.
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment, so payViewModelFactory must be visible from this package. A null factory is
   * stored, and a null instance throws NullPointerException.
   */
  public static void injectPayViewModelFactory(WalletFragment instance,
      PaymentViewModelFactory payViewModelFactory) {
    instance.payViewModelFactory = payViewModelFactory;
  }

  /**
   * Takes the general ViewModelProvider.Factory, not PaymentViewModelFactory, so the type must
   * match WalletFragment's declared field. The null behaviour is the same as for
   * injectPayViewModelFactory.
   */
  public static void injectViewModelFactory(WalletFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
