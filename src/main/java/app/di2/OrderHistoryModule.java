package app.di2;

import com.evtetec.tdstoo.network.OrderHistoryApi;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;

import orderhistory.OrderHistoryRetryService;

public abstract class OrderHistoryModule implements lq.d_2<OrderHistoryRetryService> {


  /**
   * Static only. Returns the module's provideOrderHistoryRepository result, built from the API and
   * the session client, as an OrderHistoryRetryService.
   */
  public static OrderHistoryRetryService provideOrderHistoryService(RepositoryModule repositoryModule, OrderHistoryApi orderHistoryApi, SyncSessionClient sessionClient) {
    return lq.g_2.e(repositoryModule.provideOrderHistoryRepository(orderHistoryApi, sessionClient));
  }

}
