/*
 * Dagger factory that builds the content controller adapter. get takes the Rx call adapter
 * wrapper, the OkHttp client parameters and the content client from their providers, in that
 * order, and passes them to ApiModule's contentCustomControllerAdapter. The static helper does the
 * same for callers that already hold the three values, and create is a plain alternative to the
 * constructor. Only the module and the providers are kept, and nothing is cached between calls.
 */
package app.di2;

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.contentclient.ContentClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentCustomControllerAdapterProvider implements Factory<ContentCustomControllerAdapter> {
    /**
     * The module instance that actually builds the adapter; this class only gathers its inputs.
     */
    private final ApiModule module;
    private final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider;
    private final Provider<OkHttpClientParameters> okHttpClientParametersProvider;
    private final Provider<ContentClient> contentClientProvider;

    public ContentCustomControllerAdapterProvider(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<ContentClient> contentClientProvider) {
        this.module = module;
        this.rxCallAdapterFactoryProvider = rxCallAdapterFactoryProvider;
        this.okHttpClientParametersProvider = okHttpClientParametersProvider;
        this.contentClientProvider = contentClientProvider;
    }

    public static ContentCustomControllerAdapterProvider create(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<ContentClient> contentClientProvider) {
        return new ContentCustomControllerAdapterProvider(
                module,
                rxCallAdapterFactoryProvider,
                okHttpClientParametersProvider,
                contentClientProvider);
    }

    /**
     * Use this when the dependencies are already resolved.
     */
    public static ContentCustomControllerAdapter provideContentCustomControllerAdapter(
            final ApiModule module,
            final RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
            final OkHttpClientParameters okHttpClientParameters,
            final ContentClient contentClient) {
        // The three values reach the module in the same order as its parameters.
        // checkNotNullFromProvides turns a null result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.contentCustomControllerAdapter(
                rxCallAdapterFactoryWrapper,
                okHttpClientParameters,
                contentClient));
    }

    @Override
    public ContentCustomControllerAdapter get() {
        // Each get calls all three providers before the module method, so a failure in any
        // provider shows up here before any adapter is built.
        return provideContentCustomControllerAdapter(
                module,
                rxCallAdapterFactoryProvider.get(),
                okHttpClientParametersProvider.get(),
                contentClientProvider.get());
    }
}
