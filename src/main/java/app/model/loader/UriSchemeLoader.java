/*
 * Loads local Uris whose scheme is file, android.resource or content, leaving fetcher creation to
 * a ResolverDataFetcherFactory. Each of the three nested factories holds a ContentResolver, builds
 * a UriSchemeLoader with itself as that fetcher factory, and differs from the others only in which
 * fetcher class it creates for a Uri. The registry passed to build is not used.
 */
package app.model.loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import image.core.Options;

import key.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriSchemeLoader implements ModelLoader {

    /**
     * Supplies the fetcher for a Uri; the result becomes the fetcher half of the LoadData built in
     * loadData.
     */
    public interface ResolverDataFetcherFactory {

        DataFetcher buildFetcher(Uri uri);
    }

    public static class ResolverImageFactory implements ModelLoaderFactory, ResolverDataFetcherFactory {

        private final ContentResolver contentResolver;

        public ResolverImageFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new UriSchemeLoader(this);
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.i_2(contentResolver, uri);
        }
    }

    public static final class ContentResolverFactory implements ModelLoaderFactory, ResolverDataFetcherFactory {

        private final ContentResolver contentResolver;

        public ContentResolverFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new UriSchemeLoader(this);
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.a_2(contentResolver, uri);
        }
    }

    public static class ResolverStreamFactory implements ModelLoaderFactory, ResolverDataFetcherFactory {

        private final ContentResolver contentResolver;

        public ResolverStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new UriSchemeLoader(this);
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.n_2(contentResolver, uri);
        }
    }

    /**
     * Matched exactly against Uri.getScheme(); a missing scheme gives null, which is never
     * contained, and an upper-case scheme such as "FILE" does not match.
     */
    private static final Set allowedSchemes = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList("file",
                            "android.resource",
                            "content")
            )
    );

    private final ResolverDataFetcherFactory fetcherFactory;

    public UriSchemeLoader(ResolverDataFetcherFactory fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public LoadData buildLoadData(Object data, int width, int height, Options options) {
        return loadData((Uri) data, width, height, options);
    }

    /**
     * A model that is not a Uri throws ClassCastException instead of returning false.
     */
    @Override
    public boolean handles(Object data) {
        return handlesUri((Uri) data);
    }

    /**
     * Does not recheck the scheme, so callers rely on handlesUri first; the cache key is the Uri
     * itself, so loaders built from different factories produce equal keys for the same Uri.
     */
    public LoadData loadData(Uri data, int width, int height, Options options) {
        return new LoadData(new ObjectKey(data), fetcherFactory.buildFetcher(data));
    }

    public boolean handlesUri(Uri uri) {
        return allowedSchemes.contains(uri.getScheme());
    }
}
