/*
 * Builds the data store type this factory returns, through AppModule, from a
 * RemoteConfigurationCache, a SessionValuesStore, a UserInformationStore and a UserSettingsStore.
 * The constructor and create() only keep the module and the four providers. get() resolves them in
 * that order and hands them to the static method, which calls the module and rejects a null result
 * with NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import javax.inject.Provider;

public final class ShopDisneyDataStoreProvider implements Factory<ShopDisneyDataStore> {
  private final AppModule module;

  private final Provider<RemoteConfigurationCache> cacheProvider;

  private final Provider<SessionValuesStore> sessionProvider;

  private final Provider<UserInformationStore> userInfoProvider;

  private final Provider<UserSettingsStore> settingsProvider;

  /**
   * Stores references only. No provider is called until get(), so the order in which they are
   * built does not matter here.
   */
  public ShopDisneyDataStoreProvider(AppModule module, Provider<RemoteConfigurationCache> cacheProvider,
      Provider<SessionValuesStore> sessionProvider,
      Provider<UserInformationStore> userInfoProvider,
      Provider<UserSettingsStore> settingsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.userInfoProvider = userInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ShopDisneyDataStoreProvider create(AppModule module,
      Provider<RemoteConfigurationCache> cacheProvider,
      Provider<SessionValuesStore> sessionProvider,
      Provider<UserInformationStore> userInfoProvider,
      Provider<UserSettingsStore> settingsProvider) {
    return new ShopDisneyDataStoreProvider(module, cacheProvider, sessionProvider, userInfoProvider, settingsProvider);
  }

  public static ShopDisneyDataStore provideShopDisneyDataStore(AppModule instance,
      RemoteConfigurationCache cache, SessionValuesStore sessionValuesStore,
      UserInformationStore userInformationStore, UserSettingsStore userSettingsStore) {
    // The four stores reach the module in parameter order, and a null result never escapes this
    // method.
    return Preconditions.checkNotNullFromProvides(instance.provideShopDisneyDataStore(cache, sessionValuesStore, userInformationStore, userSettingsStore));
  }

  @Override
  public ShopDisneyDataStore get() {
    // Every call resolves all four providers, so each data store is built from the values current
    // at that moment.
    return provideShopDisneyDataStore(module, cacheProvider.get(), sessionProvider.get(), userInfoProvider.get(), settingsProvider.get());
  }
}
