/*
 * Builds OrderHistoryRetryService from an OrderHistoryApi and a SyncSessionClient through
 * RepositoryModule.provideOrderHistoryRepository, and null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OrderHistoryApi;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;

import orderhistory.OrderHistoryRetryService;

public abstract class OrderHistoryRetryServiceFactory implements Factory<OrderHistoryRetryService> {


  public static OrderHistoryRetryService provideOrderHistoryService(RepositoryModule repositoryModule, OrderHistoryApi orderHistoryApi, SyncSessionClient sessionClient) {
    // The module method's name says repository while this method's name says service; both refer
    // to the same returned object.
    return Preconditions.checkNotNullFromProvides(repositoryModule.provideOrderHistoryRepository(orderHistoryApi, sessionClient));
  }

}
