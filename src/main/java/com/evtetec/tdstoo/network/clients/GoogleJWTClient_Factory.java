/*
 * Supplies GoogleJWTClient instances to Dagger from three providers: the session store, the JWT
 * credentials and the token API adapter. get() reads each provider when it is called and forwards
 * the values to newInstance, which calls the GoogleJWTClient constructor with them in that order.
 * create wraps the factory constructor, and newInstance can also be used directly with ready
 * values.
 */
package com.evtetec.tdstoo.network.clients;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.ShopDisneyJwtCredentials;
import com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoogleJWTClient_Factory implements Factory<GoogleJWTClient> {
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  private final Provider<ShopDisneyJwtCredentials> jwtCredentialsProvider;

  private final Provider<GoogleTokenApiAdapter> googleTokenApiAdapterProvider;

  /**
   * The providers are read on every call, so each get() yields a separate client; dependencies are
   * shared only where a provider hands back the same object.
   */
  @Override
  public GoogleJWTClient get() {
    return newInstance(
        sessionValuesStoreProvider.get(),
        jwtCredentialsProvider.get(),
        googleTokenApiAdapterProvider.get());
  }

  public GoogleJWTClient_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<ShopDisneyJwtCredentials> jwtCredentialsProvider,
      Provider<GoogleTokenApiAdapter> googleTokenApiAdapterProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
    this.jwtCredentialsProvider = jwtCredentialsProvider;
    this.googleTokenApiAdapterProvider = googleTokenApiAdapterProvider;
  }

  public static GoogleJWTClient_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<ShopDisneyJwtCredentials> jwtCredentialsProvider,
      Provider<GoogleTokenApiAdapter> googleTokenApiAdapterProvider) {
    return new GoogleJWTClient_Factory(sessionValuesStoreProvider, jwtCredentialsProvider, googleTokenApiAdapterProvider);
  }

  /**
   * The order session store, credentials, adapter must stay in step with the GoogleJWTClient
   * constructor.
   */
  public static GoogleJWTClient newInstance(SessionValuesStore sessionValuesStore,
      ShopDisneyJwtCredentials jwtCredentials, GoogleTokenApiAdapter googleTokenApiAdapter) {
    return new GoogleJWTClient(sessionValuesStore, jwtCredentials, googleTokenApiAdapter);
  }
}
