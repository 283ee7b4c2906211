/*
 * Supplies SyncSessionClient instances to Dagger from five providers, one per constructor
 * argument. get() pulls a value from each provider when it is called and hands them to
 * newInstance, which calls the constructor. create is a static wrapper over the factory
 * constructor, and newInstance can build a client directly from values already at hand.
 */
package com.evtetec.tdstoo.network.clients;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.network.SyncCommerceApiAdapter;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncSessionClient_Factory implements Factory<SyncSessionClient> {
  /**
   * The providers are stored instead of their values, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<SyncCommerceApiAdapter> commerceApiAdapterProvider;

  private final Provider<UserInformationStore> userInfoStoreProvider;

  private final Provider<SessionValuesStore> valuesStoreProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<OneIdSessionManager> oneIdSessionManagerProvider;

  /**
   * Each call constructs a new SyncSessionClient. The user store, session store and profile are
   * shared between clients only if their providers return the same objects, which matters because
   * the client writes session IDs into those stores.
   */
  @Override
  public SyncSessionClient get() {
    return newInstance(
        commerceApiAdapterProvider.get(),
        userInfoStoreProvider.get(),
        valuesStoreProvider.get(),
        userProfileProvider.get(),
        oneIdSessionManagerProvider.get());
  }

  public SyncSessionClient_Factory(Provider<SyncCommerceApiAdapter> commerceApiAdapterProvider,
      Provider<UserInformationStore> userInfoStoreProvider,
      Provider<SessionValuesStore> valuesStoreProvider, Provider<UserProfile> userProfileProvider,
      Provider<OneIdSessionManager> oneIdSessionManagerProvider) {
    this.commerceApiAdapterProvider = commerceApiAdapterProvider;
    this.userInfoStoreProvider = userInfoStoreProvider;
    this.valuesStoreProvider = valuesStoreProvider;
    this.userProfileProvider = userProfileProvider;
    this.oneIdSessionManagerProvider = oneIdSessionManagerProvider;
  }

  public static SyncSessionClient_Factory create(
      Provider<SyncCommerceApiAdapter> commerceApiAdapterProvider,
      Provider<UserInformationStore> userInfoStoreProvider,
      Provider<SessionValuesStore> valuesStoreProvider, Provider<UserProfile> userProfileProvider,
      Provider<OneIdSessionManager> oneIdSessionManagerProvider) {
    return new SyncSessionClient_Factory(commerceApiAdapterProvider, userInfoStoreProvider, valuesStoreProvider, userProfileProvider, oneIdSessionManagerProvider);
  }

  /**
   * The argument order follows the SyncSessionClient constructor and has to be kept in step with
   * it, as does the order in get().
   */
  public static SyncSessionClient newInstance(SyncCommerceApiAdapter commerceApiAdapter,
      UserInformationStore userInfoStore, SessionValuesStore valuesStore, UserProfile userProfile,
      OneIdSessionManager oneIdSessionManager) {
    return new SyncSessionClient(commerceApiAdapter, userInfoStore, valuesStore, userProfile, oneIdSessionManager);
  }
}
