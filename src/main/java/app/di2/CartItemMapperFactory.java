package app.di2;

import app.cart.CartItemMapper;

public final class CartItemMapperFactory implements lq.d_2 {
    private final RepositoryModule module;

    public CartItemMapperFactory(RepositoryModule module) {
        this.module = module;
    }

    public static CartItemMapperFactory create(RepositoryModule module) {
        return new CartItemMapperFactory(module);
    }

    /**
     * The CartItemMapper is whatever the module's provideWishListDetailMapper returns; it passes
     * through lq.g_2.e before the cast.
     */
    public static CartItemMapper provideCartItemMapper(RepositoryModule module) {
        return (CartItemMapper) lq.g_2.e(module.provideWishListDetailMapper());
    }

    @Override
    public CartItemMapper get() {
        return provideCartItemMapper(this.module);
    }
}
