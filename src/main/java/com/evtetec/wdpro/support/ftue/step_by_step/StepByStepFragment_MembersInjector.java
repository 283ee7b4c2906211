/*
 * Injects the nine dependencies of a StepByStepFragment through Dagger's MembersInjector, for any
 * view model type T bounded by FtueViewModel. Providers for each dependency are captured when the
 * injector is built. injectMembers then asks each provider for a value and passes it, with the
 * fragment, to static helpers on three classes: five on BaseFragment_MembersInjector, one on
 * ViewModelFragment_MembersInjector and three on FtueFragment_MembersInjector. The type parameter
 * only narrows which fragment type the injector accepts; the providers themselves do not depend on
 * T.
 */
package com.evtetec.wdpro.support.ftue.step_by_step;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment_MembersInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;
import com.evtetec.wdpro.support.ftue.FtueFragment_MembersInjector;
import com.evtetec.wdpro.support.ftue.FtueViewModel;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StepByStepFragment_MembersInjector<T extends FtueViewModel>
    implements MembersInjector<StepByStepFragment<T>> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider;

  /**
   * The parameters run bus, analytics, authentication, crash, navigation, then view model factory,
   * FTUE action helper, permissions util and launcher registration, an order that differs from the
   * activity injectors. Every parameter has its own type, so a swapped argument fails to compile
   * rather than misrouting a value.
   */
  public StepByStepFragment_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ftueActionHelperProvider = ftueActionHelperProvider;
    this.permissionsUtilProvider = permissionsUtilProvider;
    this.launcherRegistrationProvider = launcherRegistrationProvider;
  }

  /**
   * Generic static factory: T is inferred from the target type at the call site and affects only
   * the type of the returned injector.
   */
  public static <T extends FtueViewModel> MembersInjector<StepByStepFragment<T>> create(
      Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider) {
    return new StepByStepFragment_MembersInjector<T>(
        busProvider,
        analyticsHelperProvider,
        authenticationManagerProvider,
        crashHelperProvider,
        navigationListenerProvider,
        viewModelFactoryProvider,
        ftueActionHelperProvider,
        permissionsUtilProvider,
        launcherRegistrationProvider);
  }

  /**
   * Each provider is queried again on every call, so nine get() calls occur for every fragment
   * injected.
   */
  @Override
  public void injectMembers(StepByStepFragment<T> instance) {
    // Common fragment dependencies come first, then the view model factory, then the three
    // FTUE-specific values; an exception from any get() leaves the earlier helpers applied and
    // skips the rest.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The last three helpers belong to FtueFragment_MembersInjector and receive the fragment
    // directly, so StepByStepFragment<T> must be a type those helpers accept.
    FtueFragment_MembersInjector.injectFtueActionHelper(instance, ftueActionHelperProvider.get());
    FtueFragment_MembersInjector.injectPermissionsUtil(instance, permissionsUtilProvider.get());
    FtueFragment_MembersInjector.injectLauncherRegistration(instance, launcherRegistrationProvider.get());
  }
}
