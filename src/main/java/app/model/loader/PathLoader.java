/*
 * Turns string paths into Uri models and forwards them to a Uri loader picked by one of three
 * factories, which differ only in the data type requested from the registry: InputStream,
 * ParcelFileDescriptor or AssetFileDescriptor. handles accepts every string, so rejection happens
 * later, when loadData returns null because the path is empty or the delegate does not handle the
 * parsed Uri.
 */
package app.model.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import image.core.Options;

import java.io.File;
import java.io.InputStream;

public class PathLoader implements ModelLoader {

    private final ModelLoader delegate;

    private static Uri parseUri(String path) {
        final Uri uri;

        if (TextUtils.isEmpty(path)) {
            uri = null;
        } else if (path.charAt(0) == '/') {
            uri = fileUri(path);
        } else {

            final Uri parsed = Uri.parse(path);
            if (parsed.getScheme() == null) {
                uri = fileUri(path);
            } else {
                uri = parsed;
            }
        }

        return uri;
    }

    private static Uri fileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public LoadData buildLoadData(Object data, int width, int height, Options options) {
        return loadData((String) data, width, height, options);
    }

    @Override
    public boolean handles(Object data) {
        return handlesPath((String) data);
    }

    public boolean handlesPath(String path) {
        return true;
    }

    public static class StreamFactory implements ModelLoaderFactory {

        @Override
        public ModelLoader build(ModelRegistry registry) {

            return new PathLoader(
                     registry.buildModelLoader(Uri.class, InputStream.class)
            );
        }
    }

    public static class ParcelDescriptorFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new PathLoader(
                     registry.buildModelLoader(Uri.class, ParcelFileDescriptor.class)
            );
        }
    }

    public static final class AssetDescriptorFactory implements ModelLoaderFactory {

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new PathLoader(
                     registry.buildModelLoader(Uri.class, AssetFileDescriptor.class)
            );
        }
    }

    public PathLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    public LoadData loadData(String path, int width, int height, Options options) {

        final Uri uri = parseUri(path);

        // The null check has to come first, otherwise delegate.handles would be given a null Uri.
        return uri != null && delegate.handles(uri)
                ? delegate.buildLoadData(uri, width, height, options)
                : null;

    }

}
