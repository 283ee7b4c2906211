/*
 * Dagger factory that hands out the repository module's cart item mapper. It runs the null check
 * on every call to get.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cart.CartItemMapper;

public final class CartItemMapperFactory implements Factory<CartItemMapper> {
    /**
     * The factory's only state; every get goes back to this module.
     */
    private final RepositoryModule module;

    public CartItemMapperFactory(RepositoryModule module) {
        this.module = module;
    }

    public static CartItemMapperFactory create(RepositoryModule module) {
        return new CartItemMapperFactory(module);
    }

    /**
     * The CartItemMapper is whatever the module's provideWishListDetailMapper returns; it passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static CartItemMapper provideCartItemMapper(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideWishListDetailMapper());
    }

    @Override
    public CartItemMapper get() {
        // Nothing is cached here, so whether the same mapper comes back is up to the module.
        return provideCartItemMapper(this.module);
    }
}
