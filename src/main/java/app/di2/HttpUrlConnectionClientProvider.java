/*
 * Dagger factory that obtains the HTTP connection adapter from AppModule2, which builds a new
 * adapter on every call, and rejects a null result.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.HttpUrlConnectionClientAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpUrlConnectionClientProvider implements Factory<HttpUrlConnectionClientAdapter> {
    private final AppModule2 module;

    public HttpUrlConnectionClientProvider(final AppModule2 module) {
        this.module = module;
    }

    public static HttpUrlConnectionClientProvider create(final AppModule2 module) {
        return new HttpUrlConnectionClientProvider(module);
    }

    public static HttpUrlConnectionClientAdapter provideHttpUrlConnectionClientAdapter(final AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpUrlConnectionClientAdapter());
    }

    @Override
    public HttpUrlConnectionClientAdapter get() {
        // There are no provider inputs. Each get asks the module directly, so each call yields a
        // fresh adapter unless the graph wraps this factory in a caching provider.
        return provideHttpUrlConnectionClientAdapter(module);
    }
}
