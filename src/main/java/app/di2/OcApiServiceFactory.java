package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OCApiAdapter;

import javax.inject.Provider;

import app.coupon.PromotionApplier;

public final class OcApiServiceFactory implements Factory<PromotionApplier> {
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
        return Preconditions.checkNotNullFromProvides(module.providePromotionRepository(ocApiAdapter));
    }

    @Override
    public PromotionApplier get() {
        // The adapter provider is read on each call.
        return provideOcApiService(this.module, (OCApiAdapter) this.adapterProvider.get());
    }
}
