package image.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * The key encoding.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds all identifying information about this object to the given
     * {@link MessageDigest}.
     *
     * @param messageDigest The digest to add this object's data to.
     */
    void updateDiskCacheKey(MessageDigest messageDigest);

    /**
     * Redeclared so implementers supply value equality; equal keys must also return equal hash
     * codes.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
