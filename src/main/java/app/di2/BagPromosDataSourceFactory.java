/*
 * Dagger factory for the bag promotions data source. It resolves a content adapter from its
 * provider and passes it to RepositoryModule's providePromotionsRepository. The static method lets
 * callers that already hold the adapter skip the provider, and both paths reject a null result.
 */
package app.di2;

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

import javax.inject.Provider;

import app.teldezo.BagPromosDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagPromosDataSourceFactory implements Factory<BagPromosDataSource> {
    private final RepositoryModule module;
    private final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider;

    public BagPromosDataSourceFactory(
            final RepositoryModule module,
            final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider) {
        this.module = module;
        this.contentCustomControllerAdapterProvider = contentCustomControllerAdapterProvider;
    }

    public static BagPromosDataSourceFactory create(
            final RepositoryModule module,
            final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider) {
        return new BagPromosDataSourceFactory(module, contentCustomControllerAdapterProvider);
    }

    public static BagPromosDataSource providePromotionsRepository(
            final RepositoryModule module,
            final ContentCustomControllerAdapter contentCustomControllerAdapter) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null never enters the graph.
        return Preconditions.checkNotNullFromProvides(module.providePromotionsRepository(contentCustomControllerAdapter));
    }

    @Override
    public BagPromosDataSource get() {
        // The adapter is fetched from its provider on each get, so whether instances are shared
        // depends on that provider's scope.
        return providePromotionsRepository(
                module,
                contentCustomControllerAdapterProvider.get());
    }
}
