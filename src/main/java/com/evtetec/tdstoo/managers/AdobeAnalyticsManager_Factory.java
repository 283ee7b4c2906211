/*
 * Dagger factory for AdobeAnalyticsManager. It holds one provider for each constructor argument.
 * create builds the factory, and get resolves all four providers on each call, then passes the
 * results to newInstance in constructor order. newInstance calls the constructor directly and
 * needs no providers.
 */
package com.evtetec.tdstoo.managers;

import android.content.Context;

import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.GetVppaHashedProductId;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdobeAnalyticsManager_Factory implements Factory<AdobeAnalyticsManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GetVppaHashedProductId> getHashedProductIdProvider;

  private final Provider<UserSettingsStore> userSettingsStoreProvider;

  public AdobeAnalyticsManager_Factory(Provider<Context> applicationContextProvider, Provider<UserProfile> userProfileProvider,
      Provider<GetVppaHashedProductId> getHashedProductIdProvider,
      Provider<UserSettingsStore> userSettingsStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userProfileProvider = userProfileProvider;
    this.getHashedProductIdProvider = getHashedProductIdProvider;
    this.userSettingsStoreProvider = userSettingsStoreProvider;
  }

  @Override
  public AdobeAnalyticsManager get() {
    // Providers are resolved at each get call, not when the factory is built, so each call can
    // receive whatever its providers return at that moment.
    return newInstance(applicationContextProvider.get(), userProfileProvider.get(), getHashedProductIdProvider.get(), userSettingsStoreProvider.get());
  }

  public static AdobeAnalyticsManager_Factory create(Provider<Context> applicationContextProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GetVppaHashedProductId> getHashedProductIdProvider,
      Provider<UserSettingsStore> userSettingsStoreProvider) {
    return new AdobeAnalyticsManager_Factory(applicationContextProvider, userProfileProvider, getHashedProductIdProvider, userSettingsStoreProvider);
  }

  public static AdobeAnalyticsManager newInstance(Context context,
      UserProfile userProfile, GetVppaHashedProductId getHashedProductId,
      UserSettingsStore userSettingsStore) {
    return new AdobeAnalyticsManager(context, userProfile, getHashedProductId, userSettingsStore);
  }
}
