/*
 * Supplies a ProxyFactory by resolving an InvocationCallableFactory from the provider and passing
 * it to AppModule2.provideProxyFactory. Dagger's non-null check is applied to the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

public final class ProxyFactoryProvider implements Factory<ProxyFactory> {
    private final AppModule2 module;
    /**
     * A raw type; get casts its value to InvocationCallableFactory.
     */
    private final Provider provider;

    public ProxyFactoryProvider(AppModule2 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProxyFactoryProvider create(AppModule2 module, Provider provider) {
        return new ProxyFactoryProvider(module, provider);
    }

    public static ProxyFactory provideProxyFactory(AppModule2 module, InvocationCallableFactory factory) {
        return Preconditions.checkNotNullFromProvides(module.provideProxyFactory(factory));
    }

    @Override
    public ProxyFactory get() {
        // Resolved again on every call, so the provider's own scoping decides whether the callable
        // factory is shared.
        return provideProxyFactory(this.module, (InvocationCallableFactory) this.provider.get());
    }
}
