package app.di2;

import com.evtetec.tdstoo.network.OCApiAdapter;

import javax.inject.Provider;

import app.coupon.PromotionApplier;

public final class OcApiServiceFactory implements lq.d_2 {
    private final RepositoryModule module;
    private final Provider adapterProvider;

    public OcApiServiceFactory(RepositoryModule module, Provider provider) {
        this.module = module;
        this.adapterProvider = provider;
    }

    public static OcApiServiceFactory create(RepositoryModule module, Provider provider) {
        return new OcApiServiceFactory(module, provider);
    }

    /**
     * Despite the factory name, the result is a PromotionApplier built by
     * providePromotionRepository from the OCApiAdapter.
     */
    public static PromotionApplier provideOcApiService(RepositoryModule module, OCApiAdapter ocApiAdapter) {
        return (PromotionApplier) lq.g_2.e(module.providePromotionRepository(ocApiAdapter));
    }

    @Override
    public PromotionApplier get() {
        // The adapter provider is read on each call.
        return provideOcApiService(this.module, (OCApiAdapter) this.adapterProvider.get());
    }
}
