/*
 * Adapts Uri models whose scheme is http or https into WebUrl models and hands them to a loader
 * the registry builds for WebUrl to InputStream, so fetching is left to that delegate. handles
 * filters by scheme, while buildLoadData converts the Uri to a WebUrl through its string form
 * without checking the scheme again.
 */
package app.model.loader;

import android.net.Uri;

import image.core.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader {

    public static class HttpUriLoaderFactory implements ModelLoaderFactory {

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new HttpUriLoader(
                    registry.buildModelLoader(WebUrl.class, InputStream.class)
            );
        }
    }

    /**
     * Matched exactly against Uri.getScheme(); a Uri with no scheme gives null, which the set
     * never contains, so handlesUri returns false for it.
     */
    private static final Set allowedSchemes = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList("http",
                            "https")
            )
    );

    private final ModelLoader delegate;

    public HttpUriLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData buildLoadData(Object data, int width, int height, Options options) {
        return loadData((Uri) data, width, height, options);
    }

    @Override
    public boolean handles(Object data) {
        return handlesUri((Uri) data);
    }

    public LoadData loadData(Uri uri, int width, int height, Options options) {

        WebUrl url = new WebUrl(uri.toString());

        return delegate.buildLoadData(url, width, height, options);
    }

    public boolean handlesUri(Uri uri) {
        return allowedSchemes.contains(uri.getScheme());
    }

}
