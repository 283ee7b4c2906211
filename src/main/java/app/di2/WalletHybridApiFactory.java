package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.wallethybridclient.GetWalletHybridClient;
import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi;

import lq.d_2;
import lq.g_2;

/**
 * Static-only holder for WalletHybridApi. The API itself is built by ApiModule.walletHybridApi
 * against the wallet hybrid base URL.
 */
public abstract class WalletHybridApiFactory implements d_2 {
   public static WalletHybridApi provideWalletHybridApi(ApiModule instance, EnvironmentConfiguration environmentConfiguration, RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, GetWalletHybridClient getWalletHybridClient) {
      return g_2.e(instance.walletHybridApi(environmentConfiguration, rxCallAdapterFactoryWrapper, getWalletHybridClient));
   }
}
