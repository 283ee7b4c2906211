package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.orderhistory2.OrderDetailsLoader;
import lq.d_2;
import lq.g_2;
import orderhistory.OrderHistoryRetryService;

public abstract class RemoteConfigFactory implements d_2 {
    /**
     * Returns the OrderDetailsLoader that UseCaseModule.provideOrderHistoryStore builds. The class
     * is abstract and only this static method is used.
     */
    public static OrderDetailsLoader create(UseCaseModule useCaseModule, OrderHistoryRetryService orderHistoryRetryService, RemoteConfigurationCache remoteConfigurationCache) {
        return (OrderDetailsLoader) g_2.e(useCaseModule.provideOrderHistoryStore(orderHistoryRetryService, remoteConfigurationCache));
    }
}
