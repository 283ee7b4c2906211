/*
 * Dagger factory that exposes the repository module's product item mapper. Nothing is cached, so
 * each get calls into the module again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cart.ProductItemMapper;

public final class ProductItemMapperFactory implements Factory<ProductItemMapper> {
    /**
     * The only state. The lifetime of the mapper is whatever the module's method gives it.
     */
    private final RepositoryModule module;

    public ProductItemMapperFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ProductItemMapperFactory create(RepositoryModule module) {
        return new ProductItemMapperFactory(module);
    }

    /**
     * The ProductItemMapper is whatever the module's provideWishListHeaderMapper returns; it
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProductItemMapper provideProductItemMapper(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideWishListHeaderMapper());
    }

    @Override
    public ProductItemMapper get() {
        return provideProductItemMapper(this.module);
    }
}
