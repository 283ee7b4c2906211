package app.di2;

import com.evtetec.tdstoo.network.OCApiAdapter;

import app.api.ShopListService;

public abstract class OcApiModule implements lq.d_2 {

    /**
     * Binds ShopListService to the repository that RepositoryModule.provideOcRepository builds
     * from the OCApiAdapter.
     */
    public static ShopListService provideOcApi(RepositoryModule repositoryModule,
                                        OCApiAdapter ocApiAdapter) {
        return lq.g_2.e(repositoryModule.provideOcRepository(ocApiAdapter));
    }
}
