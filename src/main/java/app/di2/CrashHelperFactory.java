/*
 * Supplies a CrashHelper built by AppModule from an Android Context and an
 * EnvironmentConfiguration. get fetches both from providers and forwards them through the static
 * provideCrashHelper, which rejects null. The configuration type is the one
 * EnvironmentConfigurationFactory produces.
 */
package app.di2;

import android.content.Context;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.utils.crashhandling.CrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashHelperFactory implements Factory<CrashHelper> {
  private final AppModule module;

  /**
   * Android Context, passed first to the module.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Environment configuration, passed second to the module.
   */
  private final javax.inject.Provider<EnvironmentConfiguration> configProvider;

  public CrashHelperFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvironmentConfiguration> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static CrashHelperFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvironmentConfiguration> configProvider) {
    return new CrashHelperFactory(module, contextProvider, configProvider);
  }

  /**
   * Static entry point. The result passes through Preconditions.checkNotNull before it is
   * returned.
   */
  public static CrashHelper provideCrashHelper(AppModule instance, Context context,
      EnvironmentConfiguration environmentConfiguration) {
    return Preconditions.checkNotNull(instance.provideCrashHelper(context, environmentConfiguration));
  }

  @Override
  public CrashHelper get() {
    // Both providers are asked on each get, and the factory keeps no built CrashHelper.
    return provideCrashHelper(module, contextProvider.get(), configProvider.get());
  }
}
