/*
 * Wraps another drawable and draws it scaled and centred inside this drawable's bounds. On each
 * bounds change, onBoundsChange asks SizeMath for a multiplier from the inner intrinsic size, the
 * bounds size and the scale mode. It then stores an offset and a scale, which draw applies to the
 * canvas. Alpha, colour filter, tint, state, level and animation calls are forwarded to the inner
 * drawable. Invalidation and scheduling requests from the inner drawable are passed up through
 * this one, which registers itself as the inner drawable's callback.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.math.MathKt;

import sizing.ScaleMode;

public final class ScaledDrawable extends Drawable implements Drawable.Callback, Animatable {

    private final Drawable drawable;

    private final ScaleMode scaleType;

    private float offsetX;
    private float offsetY;
    /**
     * Set by onBoundsChange and read by draw. Until bounds are first set, draw uses no offset and
     * a scale of 1.
     */
    private float scale;

    public ScaledDrawable(Drawable drawable, ScaleMode scaleType) {
        this.drawable = drawable;
        this.scaleType = scaleType;

        scale = 1.0f;

        // Without this, invalidations from the inner drawable, such as animation frames, would not
        // reach the host of this wrapper.
        drawable.setCallback(this);
    }

    @Override public void draw(Canvas canvas) {
        // Restoring in finally puts the canvas back to its earlier transform even if the inner
        // draw throws, so later drawing is not shifted or scaled.
        final int restore = canvas.save();
        try {
            canvas.translate(offsetX, offsetY);
            canvas.scale(scale, scale);
            drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(restore);
        }
    }

    @Override public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override public ColorFilter getColorFilter() {
        return drawable.getColorFilter();
    }

    @Override public boolean isRunning() {
        // False when the inner drawable is not Animatable. start and stop are then no-ops.
        return drawable instanceof Animatable && ((Animatable) drawable).isRunning();
    }

    /**
     * Reports the inner drawable's unscaled size, not its size after scaling.
     */
    @Override public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override protected void onBoundsChange(Rect bounds) {
        final int srcWidth = drawable.getIntrinsicWidth();
        final int srcHeight = drawable.getIntrinsicHeight();

        // Android reports -1 for drawables without an intrinsic size. The else branch then
        // stretches the inner drawable over the bounds with no transform.
        if (srcWidth > 0 && srcHeight > 0) {
            final int dstWidth = bounds.width();
            final int dstHeight = bounds.height();

            // Example: a 100x50 source in 200x200 bounds with a multiplier of 2 scales to 200x100,
            // which gives offsets of 0 and 50.
            final double scale = decoding.SizeMath.computeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scaleType);

            // Center the scaled content inside the bounds
            final int offsetX = MathKt.roundToInt((dstWidth - srcWidth * scale) / 2d);
            final int offsetY = MathKt.roundToInt((dstHeight - srcHeight * scale) / 2d);

            // The inner drawable keeps its own size at the origin. Its position and size come only
            // from the canvas transform in draw.
            drawable.setBounds(0, 0, srcWidth, srcHeight);

            // draw() translates by the bounds origin plus the centring offset first and then scales.
            this.offsetX = bounds.left + offsetX;
            this.offsetY = bounds.top + offsetY;
            // The local scale shadows this field, which is why this is written out.
            this.scale = (float) scale;
        } else {
            drawable.setBounds(bounds);

            this.offsetX = 0f;
            this.offsetY = 0f;
            this.scale = 1f;
        }
    }

    /**
     * Returning the inner drawable's result tells the framework whether its appearance changed and
     * a redraw is needed.
     */
    @Override protected boolean onStateChange(int[] state) {
        return drawable.setState(state);
    }

    @Override protected boolean onLevelChange(int level) {
        return drawable.setLevel(level);
    }

    @Override public void setTint(int tint) {
        drawable.setTint(tint);
    }

    @Override public void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override public void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override public void setTintBlendMode(BlendMode blendMode) {
        drawable.setTintBlendMode(blendMode);
    }

    @Override public void start() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override public void stop() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /**
     * Requests from the inner drawable are re-issued as this drawable's own, with this drawable as
     * the source.
     */
    @Override public void invalidateDrawable(Drawable who) {
        this.invalidateSelf();
    }

    @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.scheduleSelf(what, when);
    }

    @Override public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }
}
