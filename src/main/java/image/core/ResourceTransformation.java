/*
 * A Key whose transform produces a Resource for a target output width and height.
 */
package image.core;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
