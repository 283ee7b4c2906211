/*
 * Abstract class used only through create, which passes an OCApiAdapter and a store API client to
 * RepositoryModule to obtain the ProductRepository.
 */
package app.di2;

import com.evtetec.tdstoo.network.DisneyStoreApi;
import com.evtetec.tdstoo.network.OCApiAdapter;

import app.product2.ProductRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductRepositoryFactory implements Factory<ProductRepository> {
    public static ProductRepository create(RepositoryModule repositoryModule, OCApiAdapter ocApiAdapter, DisneyStoreApi disneyStoreApi) {
        // A null repository from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideProductRepository(ocApiAdapter, disneyStoreApi));
    }
}
