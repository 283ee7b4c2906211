/*
 * Builds the ShopListService from an OCApiAdapter by delegating to
 * RepositoryModule.provideOcRepository in one static method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OCApiAdapter;

import app.api.ShopListService;

public abstract class ShopListServiceFactory implements Factory<ShopListService> {

    public static ShopListService provideOcRepository(RepositoryModule repositoryModule,
                                        OCApiAdapter ocApiAdapter) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideOcRepository(ocApiAdapter));
    }
}
