/*
 * Builds a string key for a File from its path, optionally followed by a colon and its
 * last-modified time.
 */
package app.filekey;

import java.io.File;

import context.ContextProvider;

public final class FileKeyGenerator implements KeyGenerator {

    private final boolean useLastModified;

    public FileKeyGenerator(boolean useLastModified) {
        this.useLastModified = useLastModified;
    }

    @Override
    public String generateKey(Object value, ContextProvider contextProvider) {
        // The value must be a File, or the cast throws ClassCastException; a null value fails
        // later, in buildKey, on getPath.
        return buildKey((File) value, contextProvider);
    }

    public String buildKey(File value, ContextProvider contextProvider) {
        if (useLastModified) {
            // Example: path a/b.txt with lastModified 1234 gives a/b.txt:1234; a missing file
            // reports 0, giving a/b.txt:0.
            return value.getPath() + ":" + value.lastModified();
        } else {
            return value.getPath();
        }
    }
}
