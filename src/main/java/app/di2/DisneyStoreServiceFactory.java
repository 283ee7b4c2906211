package app.di2;

import com.evtetec.tdstoo.network.DisneyStoreApi;
import com.evtetec.tdstoo.network.OCApiAdapter;

import app.product2.ProductRepository;
import lq.d_2;
import lq.g_2;

public abstract class DisneyStoreServiceFactory implements d_2 {
    /**
     * Returns the ProductRepository that RepositoryModule builds from both the OCApiAdapter and
     * the DisneyStoreApi.
     */
    public static ProductRepository create(RepositoryModule repositoryModule, OCApiAdapter ocApiAdapter, DisneyStoreApi disneyStoreApi) {
        return (ProductRepository) g_2.e(repositoryModule.provideProductRepository(ocApiAdapter, disneyStoreApi));
    }
}
