/*
 * Fills the dependency fields of a HalfStackFragment through Dagger's MembersInjector contract.
 * The thirteen providers are captured once, by the constructor or by create, and held for the
 * injector's whole life. Each injectMembers call asks every provider for one value and hands it to
 * a static setter, so the same injector can serve many fragment instances. The setters from the
 * base, view-model and FTUE fragment injectors run first, and this class's own setter fills the
 * fragment's viewModelProviderFactory field last.
 */
package com.evtetec.wdpro.support.ftue.half_stack;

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
import com.evtetec.wdpro.support.ftue.FtueActionHelper;
import com.evtetec.wdpro.support.ftue.FtueFragment_MembersInjector;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;
import com.squareup.otto.StickyEventBus;

import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds only final provider references and no per-fragment state, so one instance can inject any
 * number of fragments one after another.
 */
public final class HalfStackFragment_MembersInjector implements MembersInjector<HalfStackFragment> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The fragment receives the Optional wrapper itself, not an unwrapped reporter, so any empty
   * check is left to the code that reads it.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Has the same type as viewModelProviderFactoryProvider, and only their positions in the
   * constructor tell the two apart. Swapping those two arguments would still compile but would
   * give each field the other factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  /**
   * Calls each provider in the order listed and passes its value straight on. If a get() call
   * throws, the setters after it never run and the fragment is left partly injected. Whether a
   * call returns a fresh object or a shared one depends on the provider, not on this method.
   */
  @Override
  public void injectMembers(HalfStackFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Fills the factory used by the view-model fragment layer. The fragment's own factory field is
    // set separately, on the last line, from the other provider.
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // These three FTUE setters give the fragment its action helper, its permission utility and its
    // activity-result launcher registration.
    FtueFragment_MembersInjector.injectFtueActionHelper(instance, ftueActionHelperProvider.get());
    FtueFragment_MembersInjector.injectPermissionsUtil(instance, permissionsUtilProvider.get());
    FtueFragment_MembersInjector.injectLauncherRegistration(instance, launcherRegistrationProvider.get());
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public HalfStackFragment_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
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
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  /**
   * Static entry point that forwards its thirteen providers to the constructor in the same order.
   * Callers must keep that order because the two ViewModelProvider.Factory parameters cannot be
   * told apart by type.
   */
  public static MembersInjector<HalfStackFragment> create(Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new HalfStackFragment_MembersInjector(busProvider, analyticsHelperProvider, 
        authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider, ftueActionHelperProvider, permissionsUtilProvider, launcherRegistrationProvider, viewModelProviderFactoryProvider);
  }

  /**
   * Writes the field directly, so the fragment's viewModelProviderFactory must be visible from
   * this package. A null argument is stored as is, with no check.
   */
  public static void injectViewModelProviderFactory(HalfStackFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
