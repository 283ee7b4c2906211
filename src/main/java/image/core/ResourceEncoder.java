/*
 * Writes a resource into a File under given Options and returns a boolean outcome.
 */
package image.core;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);
}
