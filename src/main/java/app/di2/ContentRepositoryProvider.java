package app.di2;

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

import javax.inject.Provider;

import app.teldezo.BagPromosDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies what RepositoryModule.providePromotionsRepository builds, typed as BagPromosDataSource.
 * The adapter is resolved lazily.
 */
public final class ContentRepositoryProvider implements Factory<BagPromosDataSource> {
    private final RepositoryModule module;
    private final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider;

    public ContentRepositoryProvider(
            final RepositoryModule module,
            final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider) {
        this.module = module;
        this.contentCustomControllerAdapterProvider = contentCustomControllerAdapterProvider;
    }

    public static ContentRepositoryProvider create(
            final RepositoryModule module,
            final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider) {
        return new ContentRepositoryProvider(module, contentCustomControllerAdapterProvider);
    }

    public static BagPromosDataSource provideContentRepository(
            final RepositoryModule module,
            final ContentCustomControllerAdapter contentCustomControllerAdapter) {
        // The method name and the module call differ.
        return Preconditions.checkNotNullFromProvides(module.providePromotionsRepository(contentCustomControllerAdapter));
    }

    @Override
    public BagPromosDataSource get() {
        // Resolves the adapter provider anew on every call.
        return provideContentRepository(
                module,
                contentCustomControllerAdapterProvider.get());
    }
}
