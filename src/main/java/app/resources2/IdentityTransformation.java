/*
 * Provides one shared, stateless instance through getInstance. transform ignores the context and
 * the requested width and height and returns the very object it was given.
 */
package app.resources2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import image.core.ResourceTransformation;

import com.bumptech.glide.load.engine.Resource;

// Transformation that returns the resource unchanged.
public final class IdentityTransformation implements ResourceTransformation
{
    /**
     * The field is held under the interface type and cast back in getInstance. The cast always
     * succeeds because the field is only ever assigned an instance of this class.
     */
    private static final ResourceTransformation instance = new IdentityTransformation();

    private IdentityTransformation() { }

    public static IdentityTransformation getInstance()
    {
        return (IdentityTransformation)instance;
    }

    @NonNull
    @Override
    public Resource transform(@NonNull Context context, @NonNull Resource resource,
                                        int outWidth, int outHeight)
    {
        return resource;
    }

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to any disk cache key
     * it takes part in.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {

    }
}
