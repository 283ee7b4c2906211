/*
 * Dagger MembersInjector that fills an FtueActivity's injectable fields from eleven Providers
 * captured when the injector is built. Each injectMembers call calls get on every provider at that
 * moment, so unscoped bindings may hand out new instances on each injection. It sets the nine
 * base-activity fields through BaseActivity_MembersInjector's static helpers first, then the two
 * FtueActivity fields through this class's own static injectors. Those static injectors only
 * assign a field, so they can be called without an injector instance.
 */
package com.evtetec.wdpro.support.ftue;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The rawtypes suppression covers the raw DispatchingAndroidInjector used in the provider field
 * and the injection call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FtueActivity_MembersInjector implements MembersInjector<FtueActivity> {
  // Fields hold Providers rather than values, so resolution is deferred until injectMembers runs
  // and repeats on every call.
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  // Declared with the raw type, which is why the class suppresses rawtypes and unchecked warnings.
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  // The provider yields an Optional, so the injected screen reporter may be empty. The provider
  // itself should not return null.
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<LocationSettingsHelper> locationSettingsProvider;

  // No argument is null-checked here. A null provider fails only later, when injectMembers calls
  // get on it.
  public FtueActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<LocationSettingsHelper> locationSettingsProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.locationSettingsProvider = locationSettingsProvider;
  }

  // Static factory equivalent to the constructor, taking the same providers in the same order.
  public static MembersInjector<FtueActivity> create(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<LocationSettingsHelper> locationSettingsProvider) {
    return new FtueActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, viewModelProviderFactoryProvider, locationSettingsProvider);
  }

  // Base-activity fields are injected before FtueActivity's own. A get that throws stops injection
  // partway, and fields after it stay unset.
  @Override
  public void injectMembers(FtueActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    // The two FtueActivity-specific fields are set last, after everything inherited from the base
    // activity.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectLocationSettings(instance, locationSettingsProvider.get());
  }

  // The qualifier marks that this LocationSettingsHelper must come from the binding named
  // locationSettingsDefault, not an unqualified LocationSettingsHelper binding.
  @Named("locationSettingsDefault")
  public static void injectLocationSettings(FtueActivity instance,
      LocationSettingsHelper locationSettings) {
    // Direct field write, so the field in FtueActivity must not be private and must be reachable
    // from this package.
    instance.locationSettings = locationSettings;
  }

  public static void injectViewModelProviderFactory(FtueActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // Plain assignment with no check; a null factory from the provider is stored as is.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
