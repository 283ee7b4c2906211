/*
 * Puts RepositoryModule's promotion provider behind a Factory. The module and an OCApiAdapter
 * provider are stored at construction, and each get() pulls an adapter and asks the module for a
 * PromotionApplier.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OCApiAdapter;

import javax.inject.Provider;

import app.coupon.PromotionApplier;

public final class PromotionApplierFactory implements Factory<PromotionApplier> {
    private final RepositoryModule module;
    /**
     * Raw Provider, so its element type is unchecked until get() casts it to OCApiAdapter; any
     * other type fails there with ClassCastException.
     */
    private final Provider adapterProvider;

    public PromotionApplierFactory(RepositoryModule module, Provider provider) {
        this.module = module;
        this.adapterProvider = provider;
    }

    public static PromotionApplierFactory create(RepositoryModule module, Provider provider) {
        return new PromotionApplierFactory(module, provider);
    }

    /**
     * The result is a PromotionApplier built by RepositoryModule.providePromotionRepository from
     * the OCApiAdapter.
     */
    public static PromotionApplier providePromotionRepository(RepositoryModule module, OCApiAdapter ocApiAdapter) {
        // A null module result raises NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.providePromotionRepository(ocApiAdapter));
    }

    @Override
    public PromotionApplier get() {
        // The adapter provider is read on each call.
        return providePromotionRepository(this.module, (OCApiAdapter) this.adapterProvider.get());
    }
}
