/*
 * Dagger factory that asks ApiModule for its Rx call adapter wrapper on every get. It fails with
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;

public final class RxCallAdapterFactoryWrapperFactory implements Factory<RxCallAdapterFactoryWrapper> {
    private final ApiModule module;

    public RxCallAdapterFactoryWrapperFactory(ApiModule module) {
        this.module = module;
    }

    public static RxCallAdapterFactoryWrapperFactory create(ApiModule module) {
        return new RxCallAdapterFactoryWrapperFactory(module);
    }

    public static RxCallAdapterFactoryWrapper provideRxCallAdapterFactoryWrapper(ApiModule module) {
        // Static, so a caller holding only the module can obtain the wrapper without creating this
        // factory.
        return Preconditions.checkNotNullFromProvides(module.rxCallAdapterFactoryWrapper());
    }

    @Override
    public RxCallAdapterFactoryWrapper get() {
        return provideRxCallAdapterFactoryWrapper(this.module);
    }
}
