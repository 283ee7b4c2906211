/*
 * Supplies CartManager by pulling a CartManagerFactory from the provider and passing it to
 * AppModule.provideCartManager. The result gets Dagger's non-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.managers.CartManagerFactory;

import javax.inject.Provider;

public final class CartManagerProvider implements Factory<CartManager> {
    private final AppModule module;
    /**
     * A raw Provider. Its value is cast to CartManagerFactory in get, so any other type raises
     * ClassCastException.
     */
    private final Provider provider;

    public CartManagerProvider(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartManagerProvider create(AppModule module, Provider provider) {
        return new CartManagerProvider(module, provider);
    }

    public static CartManager provideCartManager(AppModule module, CartManagerFactory factory) {
        return Preconditions.checkNotNullFromProvides(module.provideCartManager(factory));
    }

    @Override
    public CartManager get() {
        // Both the factory lookup and the cart manager creation run again on every call; nothing
        // is held between calls.
        return provideCartManager(this.module, (CartManagerFactory) this.provider.get());
    }
}
