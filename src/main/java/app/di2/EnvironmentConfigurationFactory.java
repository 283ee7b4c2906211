/*
 * Supplies an EnvironmentConfiguration built by AppModule from an Android Context and a
 * UserSettingsStore. get reads both from providers and passes them through the static
 * provideConfiguration, which rejects a null result. The type it returns is an input of the crash
 * helper, credentials and AuthZ adapter factories.
 */
package app.di2;

import android.content.Context;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentConfigurationFactory implements Factory<EnvironmentConfiguration> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * User settings store, passed second to the module.
   */
  private final javax.inject.Provider<UserSettingsStore> storeProvider;

  public EnvironmentConfigurationFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserSettingsStore> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  public static EnvironmentConfigurationFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserSettingsStore> storeProvider) {
    return new EnvironmentConfigurationFactory(module, contextProvider, storeProvider);
  }

  /**
   * Static entry point. The result passes through Preconditions.checkNotNull before it is
   * returned.
   */
  public static EnvironmentConfiguration provideConfiguration(AppModule instance, Context context,
      UserSettingsStore userSettingsStore) {
    return Preconditions.checkNotNull(instance.provideConfiguration(context, userSettingsStore));
  }

  @Override
  public EnvironmentConfiguration get() {
    // The Context is fetched before the settings store, and both are fetched again on every get.
    return provideConfiguration(module, contextProvider.get(), storeProvider.get());
  }
}
