/*
 * Fills the dependency fields of an existing VideoPlayerActivity from thirteen javax.inject
 * Providers. The constructor and create only store the providers. injectMembers later calls get()
 * on each one and assigns the result. The first nine values go to base-class fields through
 * BaseActivity_MembersInjector, and the last four go to this activity's own fields through the
 * static helpers below. The helpers write fields directly, so those fields must be visible within
 * this package.
 */
package com.evtetec.wdpro.support.video;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.commons.utils.GlueTextUtil;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.c_2;

import java.util.Optional;

import javax.inject.Provider;

/**
 * As a dagger MembersInjector, this injects into an instance that already exists rather than
 * building one through a constructor.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  /**
   * Providers are kept unresolved; get() runs only during injectMembers, so each injection asks
   * every provider again, and whether a value is shared depends on how it is bound.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

  private final Provider<c_2> androidInjectorProvider;

  /**
   * Injected as a java.util.Optional, so the field receives an Optional that may be empty rather
   * than a ScreenReporter.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  private final Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private final Provider<VideoPlayerDelegate> videoPlayerDelegateProvider;

  private final Provider<ExperienceRepository> experienceRepositoryProvider;

  private final Provider<GlueTextUtil> glueTextUtilProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public VideoPlayerActivity_MembersInjector(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<c_2> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<VideoPlayerDelegate> videoPlayerDelegateProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<GlueTextUtil> glueTextUtilProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenReporterProvider = screenReporterProvider;
    this.screenReporterLifecycleObserverProvider = screenReporterLifecycleObserverProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.videoPlayerDelegateProvider = videoPlayerDelegateProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  /**
   * Same as the constructor, passing each argument through in the same order; the provider types
   * all differ, so swapped arguments do not compile.
   */
  public static MembersInjector<VideoPlayerActivity> create(Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
      Provider<c_2> androidInjectorProvider,
      Provider<Optional<ScreenReporter>> screenReporterProvider,
      Provider<ScreenReporterLifecycleObserver> screenReporterLifecycleObserverProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<VideoPlayerDelegate> videoPlayerDelegateProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<GlueTextUtil> glueTextUtilProvider) {
    return new VideoPlayerActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, androidInjectorProvider, screenReporterProvider, screenReporterLifecycleObserverProvider, reachabilityMonitorProvider, videoPlayerDelegateProvider, experienceRepositoryProvider, glueTextUtilProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Base-class fields are set first, in this fixed order, before any of this activity's own
    // fields.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseActivity_MembersInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
    BaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectScreenReporter(instance, screenReporterProvider.get());
    BaseActivity_MembersInjector.injectScreenReporterLifecycleObserver(instance, screenReporterLifecycleObserverProvider.get());
    // The last four values go to fields declared on this activity, through the static helpers of
    // this class.
    injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
    injectVideoPlayerDelegate(instance, videoPlayerDelegateProvider.get());
    injectExperienceRepository(instance, experienceRepositoryProvider.get());
    injectGlueTextUtil(instance, glueTextUtilProvider.get());
  }

  /**
   * Each helper assigns one field directly, so a single dependency can be set without going
   * through the providers.
   */
  public static void injectExperienceRepository(VideoPlayerActivity instance,
      ExperienceRepository experienceRepository) {
    instance.experienceRepository = experienceRepository;
  }

  public static void injectGlueTextUtil(VideoPlayerActivity instance, GlueTextUtil glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  /**
   * Stores the given monitor as is; a null argument leaves the field null.
   */
  public static void injectReachabilityMonitor(VideoPlayerActivity instance,
      ReachabilityMonitor reachabilityMonitor) {
    instance.reachabilityMonitor = reachabilityMonitor;
  }

  /**
   * Same pattern as the other helpers, assigning the delegate to its field.
   */
  public static void injectVideoPlayerDelegate(VideoPlayerActivity instance,
      VideoPlayerDelegate videoPlayerDelegate) {
    instance.videoPlayerDelegate = videoPlayerDelegate;
  }
}
