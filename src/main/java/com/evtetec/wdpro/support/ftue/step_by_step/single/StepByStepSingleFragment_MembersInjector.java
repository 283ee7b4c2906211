/*
 * Fills the dependency fields of a StepByStepSingleFragment for Dagger. The constructor, or the
 * static create method with the same parameter order, stores one Provider per dependency.
 * injectMembers later calls get() on each provider and passes the value to the matching static
 * setter. Inherited fields are filled through the base-class injectors in the order BaseFragment,
 * ViewModelFragment, FtueFragment, and the fragment's own viewModelProviderFactory field is set
 * last.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.single;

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
 * The thirteen providers are final fields set once in the constructor, so every injection
 * performed by this injector draws from the same sources.
 */
public final class StepByStepSingleFragment_MembersInjector implements MembersInjector {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The Optional is passed on as it is, so an absent reporter reaches the fragment as an Optional
   * rather than being unwrapped here.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the view model factory field inherited from ViewModelFragment; it has the same type as
   * viewModelProviderFactoryProvider, and the two are held apart so each field gets its own
   * binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider;

  /**
   * Feeds only the fragment's own viewModelProviderFactory field, which injectMembers sets after
   * all inherited fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  /**
   * The ninth and thirteenth parameters share the type ViewModelProvider.Factory, so swapping them
   * still compiles but routes each factory to the other field; callers must keep this order.
   */
  public StepByStepSingleFragment_MembersInjector(Provider<StickyEventBus> busProvider,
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
   * Only forwards its arguments to the constructor in the same order, so the same care about the
   * two factory providers applies here.
   */
  public static MembersInjector create(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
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
    return new StepByStepSingleFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider, ftueActionHelperProvider, permissionsUtilProvider, launcherRegistrationProvider, viewModelProviderFactoryProvider);
  }

  /**
   * Entry point for the raw MembersInjector interface; any instance that is not a
   * StepByStepSingleFragment fails with a ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((StepByStepSingleFragment) instance);
  }

  /**
   * Each provider's get() is called once per injection. Superclass fields go first, from
   * BaseFragment through FtueFragment, and this class's own field comes last.
   */
  public void injectMembers(StepByStepSingleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FtueFragment_MembersInjector.injectFtueActionHelper(instance, ftueActionHelperProvider.get());
    FtueFragment_MembersInjector.injectPermissionsUtil(instance, permissionsUtilProvider.get());
    FtueFragment_MembersInjector.injectLauncherRegistration(instance, launcherRegistrationProvider.get());
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  /**
   * Public and static so this one field can be set without building an injector or supplying the
   * other twelve dependencies; it writes the fragment's field directly, with no null check.
   */
  public static void injectViewModelProviderFactory(StepByStepSingleFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
