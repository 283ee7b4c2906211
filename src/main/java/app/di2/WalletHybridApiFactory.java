/*
 * Static helper that builds the wallet hybrid API through ApiModule and rejects a null result.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.wallethybridclient.GetWalletHybridClient;
import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletHybridApiFactory implements Factory<WalletHybridApi> {
   /**
    * Unlike most services, the configuration comes in directly rather than through
    * OkHttpClientParameters, matching ApiModule.walletHybridApi.
    */
   public static WalletHybridApi provideWalletHybridApi(ApiModule instance, EnvironmentConfiguration environmentConfiguration, RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, GetWalletHybridClient getWalletHybridClient) {
      return Preconditions.checkNotNullFromProvides(instance.walletHybridApi(environmentConfiguration, rxCallAdapterFactoryWrapper, getWalletHybridClient));
   }
}
