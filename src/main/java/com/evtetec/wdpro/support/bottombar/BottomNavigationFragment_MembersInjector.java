/*
 * Fills the injected fields of a BottomNavigationFragment from eleven stored providers.
 * injectMembers asks each provider for a value. It hands the first eight to the
 * BaseFragment_MembersInjector setters, which cover the base-fragment members, and then sets the
 * three fields this fragment declares through its own static helpers. create is the static entry
 * point. Each static inject method can also be called alone to set one field.
 */
package com.evtetec.wdpro.support.bottombar;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.commons.utils.GlueTextUtil;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BottomNavigationFragment_MembersInjector implements MembersInjector<BottomNavigationFragment> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlueTextUtil> glueTextUtilProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are only stored here. None is called until injectMembers runs, so building the
   * injector creates no dependencies.
   */
  public BottomNavigationFragment_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GlueTextUtil> glueTextUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BottomNavigationFragment instance) {
    // Base-class members are set first, in the same order as the constructor parameters. Every
    // call takes fresh values from the providers, so injecting the same fragment again overwrites
    // its fields with whatever the providers return then.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    // The base fragment receives the Optional wrapper itself, not an unwrapped reporter, so it
    // decides how to handle an empty one.
    BaseFragment_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseFragment_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The last three setters write fields declared on BottomNavigationFragment itself. Those
    // fields must stay non-private and reachable from this package for the direct assignments
    // below to compile.
    injectGlueTextUtil(instance, glueTextUtilProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Does the same as the constructor with the same parameter order, but returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<BottomNavigationFragment> create(
      Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GlueTextUtil> glueTextUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BottomNavigationFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, androidInjectorProvider, glueTextUtilProvider, ioDispatcherProvider, viewModelFactoryProvider);
  }

  public static void injectGlueTextUtil(BottomNavigationFragment instance,
      GlueTextUtil glueTextUtil) {
    // Plain field write with no null check, so whatever the provider returned is stored as is.
    instance.glueTextUtil = glueTextUtil;
  }

  /**
   * The qualifier ties this setter to the CoroutineDispatcher binding named "ioDispatcher" rather
   * than to any other dispatcher binding.
   */
  @Named("ioDispatcher")
  public static void injectIoDispatcher(BottomNavigationFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectViewModelFactory(BottomNavigationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory set earlier, so the fragment keeps the one injected last.
    instance.viewModelFactory = viewModelFactory;
  }
}
