/*
 * Fills the dependency fields of a FullStackSingleFragment from thirteen javax.inject providers
 * held by one injector object. The constructor, or create, only keeps the providers, and nothing
 * is resolved until injectMembers is called. That method draws one value from each provider and
 * passes it to a static setter: the BaseFragment_MembersInjector setters first, then the
 * ViewModelFragment_MembersInjector one, then the FtueFragment_MembersInjector ones, and finally
 * this class's own injectViewModelProviderFactory. Apart from the provider references the injector
 * holds no state, so the same instance can inject many fragments one after another.
 */
package com.evtetec.wdpro.support.ftue.full_stack.single;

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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Follows Dagger's MembersInjector contract: the fragment is built elsewhere and passed in, and
 * this class only assigns its fields.
 */
public final class FullStackSingleFragment_MembersInjector implements MembersInjector<FullStackSingleFragment> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  /**
   * The provider yields an Optional, so a screen reporter that is not bound comes through as an
   * empty Optional and is forwarded unchanged rather than as null.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Shares its type with viewModelProviderFactoryProvider below but stays separate because it
   * feeds another field, the one set through ViewModelFragment_MembersInjector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<ActivityResultLauncherRegistration> launcherRegistrationProvider;

  /**
   * Feeds this fragment's own viewModelProviderFactory field; whether it returns the same factory
   * object as viewModelFactoryProvider is decided by how the two providers were bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public FullStackSingleFragment_MembersInjector(Provider<StickyEventBus> busProvider,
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
    // Stores references only; no get() call is made here, so constructing the injector creates no
    // dependency.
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

  public static MembersInjector<FullStackSingleFragment> create(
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
    // Arguments pass through in constructor order; as the two factory providers have one type,
    // swapping them would compile but fill the wrong fields.
    return new FullStackSingleFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, viewModelFactoryProvider, ftueActionHelperProvider, permissionsUtilProvider, launcherRegistrationProvider, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(FullStackSingleFragment instance) {
    // Each of the thirteen providers is asked once per call, in the order written; whether repeat
    // calls return the same object depends on the provider's scope. A provider that throws ends
    // injection there, leaving the remaining fields unset.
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
    // The fragment's own field is assigned last, after every inherited one.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  /**
   * Static, so it can be called with a fragment and a factory directly, without an injector
   * instance; the value is stored as given, with no null check.
   */
  public static void injectViewModelProviderFactory(FullStackSingleFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // A direct field write, so the field has to stay visible from this package; a private field
    // would break this line at compile time.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
