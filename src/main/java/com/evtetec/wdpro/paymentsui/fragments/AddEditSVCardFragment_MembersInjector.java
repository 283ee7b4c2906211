/*
 * Wires an AddEditSVCardFragment's dependencies from ten stored Dagger providers. Building the
 * injector resolves nothing. Each injectMembers call reads every provider with get() and writes
 * the results into the fragment in a fixed order: the eight fields it inherits are set through
 * BaseFragment_MembersInjector, then its own payViewModelFactory and viewModelFactory through the
 * two static setters here. Because providers are read again on every call, injecting two fragments
 * may give them the same or different objects, as each binding decides.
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
 * Typed as MembersInjector<Object> so it can be handed around without the fragment type; the cast
 * in injectMembers(Object) restores it.
 */
public final class AddEditSVCardFragment_MembersInjector implements MembersInjector<Object> {
  /**
   * Providers are kept rather than values, so each injection fetches fresh results.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * What the fragment receives is the Optional wrapper itself; an empty Optional is passed along
   * unchanged.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds payViewModelFactory, while the next provider feeds viewModelFactory; the two are
   * distinct fields with distinct declared types.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Just captures the providers; no dependency is created until injectMembers.
   */
  public AddEditSVCardFragment_MembersInjector(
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
   * Static entry point equivalent to the constructor, returning the result as
   * MembersInjector<Object>.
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
    return new AddEditSVCardFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type, before any provider is read.
    injectMembers((AddEditSVCardFragment) instance);
  }

  /**
   * Fills fields in the order written; a throwing provider stops the sequence and leaves the
   * earlier fields already assigned.
   */
  public void injectMembers(AddEditSVCardFragment instance) {
    // Inherited fields come first, each through a setter on BaseFragment_MembersInjector rather
    // than a direct write here.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Only after the base fields are set do the two fields declared on this fragment get their
    // values.
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct write to the fragment's field, which therefore must be reachable from this package;
   * usable on its own to reset just that field.
   */
  public static void injectPayViewModelFactory(AddEditSVCardFragment instance,
      PaymentViewModelFactory payViewModelFactory) {
    instance.payViewModelFactory = payViewModelFactory;
  }

  /**
   * Writes viewModelFactory without checking for null, so whatever the provider returns is stored.
   */
  public static void injectViewModelFactory(AddEditSVCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
