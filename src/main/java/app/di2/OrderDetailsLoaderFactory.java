package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.orderhistory2.OrderDetailsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orderhistory.OrderHistoryRetryService;

public abstract class OrderDetailsLoaderFactory implements Factory<OrderDetailsLoader> {
    /**
     * Returns the OrderDetailsLoader that UseCaseModule.provideOrderDetailsLoader builds. The class
     * is abstract and only this static method is used.
     */
    public static OrderDetailsLoader create(UseCaseModule useCaseModule, OrderHistoryRetryService orderHistoryRetryService, RemoteConfigurationCache remoteConfigurationCache) {
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideOrderDetailsLoader(orderHistoryRetryService, remoteConfigurationCache));
    }
}
