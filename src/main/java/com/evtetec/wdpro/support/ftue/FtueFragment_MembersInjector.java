/*
 * Dagger MembersInjector for the generic FtueFragment, filling its fields from twelve Providers
 * captured at construction. injectMembers calls get on each provider at call time and assigns
 * fields in three layers. It sets eight base-fragment fields through BaseFragment_MembersInjector,
 * then the view-model factory through ViewModelFragment_MembersInjector, then FtueFragment's own
 * three fields through this class's static injectors. The type parameter T only flows through to
 * the instance type. None of the provided values depends on it, so the same set of providers
 * serves any FtueViewModel subtype.
 */
package com.evtetec.wdpro.support.ftue;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment_MembersInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The suppressions cover the raw DispatchingAndroidInjector provider and the unchecked generic
 * handling of FtueFragment<T>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FtueFragment_MembersInjector<T extends FtueViewModel> implements MembersInjector<FtueFragment<T>> {
  // Each field holds a Provider, so every injectMembers call re-resolves its dependency instead of
  // reusing a value from an earlier injection.
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  // Raw DispatchingAndroidInjector type, matching the raw type used by the base-fragment injector
  // call.
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  // The factory is set through ViewModelFragment_MembersInjector rather than by this class,
  // because the field belongs to that layer.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  // Must be supplied from the binding qualified launcherRegistration, as marked on its injector
  // method below.
  private final Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider;

  // Arguments are stored without null checks. A null provider surfaces only when injectMembers
  // calls get.
  public FtueFragment_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ftueActionHelperProvider = ftueActionHelperProvider;
    this.permissionsUtilProvider = permissionsUtilProvider;
    this.launcherRegistrationProvider = launcherRegistrationProvider;
  }

  // The caller picks T. The providers themselves are not parameterized by it, so the same
  // arguments build an injector for any FtueViewModel subtype.
  public static <T extends FtueViewModel> MembersInjector<FtueFragment<T>> create(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider) {
    return new FtueFragment_MembersInjector<T>(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider, ftueActionHelperProvider, permissionsUtilProvider, launcherRegistrationProvider);
  }

  // Order is base fields, then the view-model layer, then FtueFragment's own. An exception from
  // any get leaves the later fields unset.
  @Override
  public void injectMembers(FtueFragment<T> instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Sets the view-model layer's field between the base-fragment fields and the
    // FtueFragment-specific ones.
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFtueActionHelper(instance, ftueActionHelperProvider.get());
    injectPermissionsUtil(instance, permissionsUtilProvider.get());
    injectLauncherRegistration(instance, launcherRegistrationProvider.get());
  }

  // Static so it can run without an injector instance. It assigns the field directly, so the field
  // must be visible from this package.
  public static <T extends FtueViewModel> void injectFtueActionHelper(FtueFragment<T> instance,
      FtueActionHelper ftueActionHelper) {
    instance.ftueActionHelper = ftueActionHelper;
  }

  // Plain assignment with no null check; whatever the provider returns is stored.
  public static <T extends FtueViewModel> void injectPermissionsUtil(FtueFragment<T> instance,
      PermissionsUtil permissionsUtil) {
    instance.permissionsUtil = permissionsUtil;
  }

  // The qualifier ties this ActivityResultLauncherRegistration to the binding named
  // launcherRegistration rather than an unqualified one.
  @Named("launcherRegistration")
  public static <T extends FtueViewModel> void injectLauncherRegistration(FtueFragment<T> instance,
      ActivityResultLauncherRegistration launcherRegistration) {
    // Direct write into FtueFragment's field, which therefore cannot be private.
    instance.launcherRegistration = launcherRegistration;
  }
}
