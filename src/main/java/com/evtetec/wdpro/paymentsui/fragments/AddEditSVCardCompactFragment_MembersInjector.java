/*
 * Fills the dependency fields of an AddEditSVCardCompactFragment from Dagger providers. The
 * constructor, or the static create, only stores ten javax.inject providers, so nothing is
 * resolved until injectMembers runs. That call asks each provider for a value with get(). It
 * passes the eight values for inherited fields to BaseFragment_MembersInjector setters and the two
 * view-model factories to the static setters below. Every injection asks each provider again, so
 * whether two fragments share an object depends on how that provider is bound.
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
 * Declared for Object rather than the fragment type, so it fits anywhere a MembersInjector<Object>
 * is expected; the real type check is the cast in the Object overload of injectMembers.
 */
public final class AddEditSVCardCompactFragment_MembersInjector implements MembersInjector<Object> {
  /**
   * Each field holds a provider, not a value, so resolution is deferred to injectMembers and
   * repeated on each call.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The provider yields an Optional, and that Optional, empty or not, is what reaches the
   * fragment; nothing here unwraps it.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Two factories are kept side by side: this one typed as PaymentViewModelFactory and the next as
   * the general ViewModelProvider.Factory, each bound for its own field on the fragment.
   */
  private final Provider<PaymentViewModelFactory> payViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls no get(), so a provider that would fail does not fail here
   * but later, in injectMembers.
   */
  public AddEditSVCardCompactFragment_MembersInjector(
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
   * Returns the injector under its MembersInjector<Object> type, passing the ten providers through
   * in the constructor's order.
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
    return new AddEditSVCardCompactFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, payViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts before delegating, so any object that is not an AddEditSVCardCompactFragment throws
    // ClassCastException before a single field is set.
    injectMembers((AddEditSVCardCompactFragment) instance);
  }

  /**
   * Sets the ten fields one provider at a time in this order; if a get() throws midway, fields set
   * before it keep their new values and the rest stay untouched.
   */
  public void injectMembers(AddEditSVCardCompactFragment instance) {
    // The first eight calls fill fields declared on the base fragment, through that class's own
    // static setters.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The fragment's own two fields are filled last, after every inherited one.
    injectPayViewModelFactory(instance, payViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment must make payViewModelFactory visible to this
   * package; a caller may also use this setter alone to replace just this field.
   */
  public static void injectPayViewModelFactory(AddEditSVCardCompactFragment instance,
      PaymentViewModelFactory payViewModelFactory) {
    instance.payViewModelFactory = payViewModelFactory;
  }

  /**
   * Same direct assignment for viewModelFactory with no null check, so a null from the provider is
   * stored as is.
   */
  public static void injectViewModelFactory(AddEditSVCardCompactFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
