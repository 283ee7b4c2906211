/*
 * Dagger factory that assembles LiveConfigurations from nine dependencies: four repositories, app
 * version utilities, a cache TTL utility, analytics, a Context and an IO coroutine dispatcher.
 * Each dependency arrives as a Provider stored at construction. get resolves every provider at
 * call time and hands the results to newInstance, whose argument order must match the
 * LiveConfigurations constructor. create is a static alias for the constructor. newInstance can
 * also be called directly when the dependencies are already at hand.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.DashboardRepository;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository;
import com.evtetec.wdpro.facility.repository.GlueTextRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LiveConfigurations_Factory implements Factory {
  private final Provider<ExperienceRepository> experienceRepositoryProvider;

  private final Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider;

  private final Provider<GlueTextRepository> glueTextRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  /**
   * The same CacheTTlConfigUtil type that CacheTTlConfigUtil_Factory in this package builds.
   */
  private final Provider<CacheTTlConfigUtil> cacheTTlConfigUtilProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Passed as the last constructor argument. The factory does not check which dispatcher the
   * provider returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get runs.
   */
  public LiveConfigurations_Factory(Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider,
      Provider<GlueTextRepository> glueTextRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<CacheTTlConfigUtil> cacheTTlConfigUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
    this.glueTextRepositoryProvider = glueTextRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.cacheTTlConfigUtilProvider = cacheTTlConfigUtilProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LiveConfigurations get() {
    // Providers are resolved left to right. If any of them throws, construction stops and no
    // LiveConfigurations is returned. Each call resolves all nine again, so unscoped bindings give
    // new instances on every call.
    return newInstance(experienceRepositoryProvider.get(), finderConfigurationRepositoryProvider.get(), glueTextRepositoryProvider.get(), dashboardRepositoryProvider.get(), appVersionUtilsProvider.get(), cacheTTlConfigUtilProvider.get(), analyticsHelperProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static method whose parameters match the constructor's one for one, in the same order.
   */
  public static LiveConfigurations_Factory create(
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider,
      Provider<GlueTextRepository> glueTextRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<CacheTTlConfigUtil> cacheTTlConfigUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LiveConfigurations_Factory(experienceRepositoryProvider, finderConfigurationRepositoryProvider, glueTextRepositoryProvider, dashboardRepositoryProvider, appVersionUtilsProvider, cacheTTlConfigUtilProvider, analyticsHelperProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * Builds directly from already resolved values, with no providers involved. The arguments pass
   * through unchanged and in the same order.
   */
  public static LiveConfigurations newInstance(ExperienceRepository experienceRepository,
      FinderConfigurationRepository finderConfigurationRepository,
      GlueTextRepository glueTextRepository, DashboardRepository dashboardRepository,
      AppVersionUtils appVersionUtils, CacheTTlConfigUtil cacheTTlConfigUtil,
      AnalyticsHelper analyticsHelper, Context context, CoroutineDispatcher ioDispatcher) {
    return new LiveConfigurations(experienceRepository, finderConfigurationRepository, glueTextRepository, dashboardRepository, appVersionUtils, cacheTTlConfigUtil, analyticsHelper, context, ioDispatcher);
  }
}
