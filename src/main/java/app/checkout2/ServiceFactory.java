/*
 * Dagger factory for SaveLocalBasket. get() asks the provider for a BasketRemoteRepository on each
 * call and passes it to newInstance, so every call builds a new SaveLocalBasket.
 */
package app.checkout2;

import javax.inject.Provider;

import app.basket4.BasketRemoteRepository;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<SaveLocalBasket> {
    private final Provider<BasketRemoteRepository> provider;

    public ServiceFactory(Provider<BasketRemoteRepository> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<BasketRemoteRepository> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Static path that builds the object directly when a repository is already at hand, without a
     * factory or provider.
     */
    public static SaveLocalBasket newInstance(BasketRemoteRepository basketRemoteRepository) {
        return new SaveLocalBasket(basketRemoteRepository);
    }

    @Override
    public SaveLocalBasket get() {
        return newInstance(this.provider.get());
    }
}
