package app.di2;

import app.cart.ProductItemMapper;

public final class ProductItemMapperFactory implements lq.d_2 {
    private final RepositoryModule module;

    public ProductItemMapperFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ProductItemMapperFactory create(RepositoryModule module) {
        return new ProductItemMapperFactory(module);
    }

    /**
     * The ProductItemMapper is whatever the module's provideWishListHeaderMapper returns; it
     * passes through lq.g_2.e before the cast.
     */
    public static ProductItemMapper provideProductItemMapper(RepositoryModule module) {
        return (ProductItemMapper) lq.g_2.e(module.provideWishListHeaderMapper());
    }

    @Override
    public ProductItemMapper get() {
        return provideProductItemMapper(this.module);
    }
}
