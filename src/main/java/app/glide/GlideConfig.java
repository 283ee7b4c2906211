package app.glide;

import android.content.Context;

import com.bumptech.glide.i_2;

/**
 * Base class for customising Glide. The default implementation does nothing.
 */
public abstract class GlideConfig {
    /**
     * Override to adjust the builder or defaults; this base leaves both unchanged.
     */
    public void configureGlide(Context context, com.bumptech.glide.b_2 builder, i_2 defaults) {
        // no-op
    }
}
