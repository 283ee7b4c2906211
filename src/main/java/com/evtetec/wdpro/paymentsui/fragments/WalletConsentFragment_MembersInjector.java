/*
 * Injects the dependencies of a WalletConsentFragment for Dagger through the MembersInjector
 * interface. The constructor or create stores nine providers, and injectMembers later pulls one
 * value from each in a fixed sequence. The first eight values go to the shared
 * BaseFragment_MembersInjector helpers; the ninth, a PaymentViewModelFactory, is written straight
 * into the fragment's viewModelFactory field. Nothing is resolved before injectMembers is called.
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

public final class WalletConsentFragment_MembersInjector implements MembersInjector<WalletConsentFragment> {
  /**
   * Keeping the provider instead of its value delays the lookup to injection time. A scoped
   * binding may return the same bus on every call, while an unscoped one builds a new one each
   * time.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * Its value is an Optional that may be empty; it goes to the base helper untouched.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Assigns the nine providers to the final fields; calling no get here keeps construction free of
   * side effects on the graph.
   */
  public WalletConsentFragment_MembersInjector(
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
   * Static factory that simply wraps the constructor and hands the result back as a
   * MembersInjector.
   */
  public static MembersInjector<WalletConsentFragment> create(
      Provider<StickyEventBus> busProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider, 
      Provider<CrashHelper> crashHelperProvider, 
      Provider<Navigator.NavigationListener> navigationListenerProvider, 
      Provider<Optional<ScreenReporter>> screenReporterProvider, 
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider, 
      Provider<DispatchingAndroidInjector> androidInjectorProvider, 
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new WalletConsentFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletConsentFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The single member declared by WalletConsentFragment, filled only after the base members.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field with no checks, so a null factory ends up stored. The field must be
   * accessible inside this package, and a null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(WalletConsentFragment instance, PaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
