/*
 * Describes one animation segment between a start and an end value and turns its frame numbers
 * into progress, which is a fraction of the composition's duration that containsFrame tests
 * against. Progress and the start and end values read as float or int are computed on first
 * request and then cached in fields that start at sentinel values. A keyframe with no composition,
 * made by the one-value constructor or by withValues, always reports progress 0 to 1. isStatic
 * tells whether any of the three interpolators was supplied.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    /**
     * Null for keyframes made by the value-only constructors, and the progress getters then skip
     * the frame arithmetic.
     */
    private final LottieComposition composition;
    public final Object startValue;
    /**
     * Not final, so it can be set after construction, but getEndFloat and getEndInt cache on their
     * first call and do not see later changes.
     */
    public Object endValue;
    /**
     * May be null.
     */
    public final Interpolator startInterpolator;
    /**
     * May be null.
     */
    public final Interpolator endInterpolator;
    /**
     * May be null.
     */
    public final Interpolator pathInterpolator;
    public final float startFrame;
    /**
     * Null means the segment runs to progress 1. Later assignments are not seen once
     * getEndProgress has cached its result.
     */
    public Float endFrame;

    /**
     * Each of these getters reads and casts its value only while its cache still holds its
     * starting number.
     */
    private float startFloatCache = -3.9876458E06F;
    private float endFloatCache = -3.9876458E06F;
    private int startIntCache = 784923401;
    private int endIntCache = 784923401;
    /**
     * Float.MIN_VALUE marks progress that has not been computed yet.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF pathStart = null;
    public PointF pathEnd = null;

    public Keyframe(LottieComposition composition,
                    Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        // This constructor fills only startInterpolator. The next one fills the end and path
        // interpolators and leaves startInterpolator null.
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition,
                    Object startValue, Object endValue,
                    Interpolator endInterpolator, Interpolator pathInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, Object startValue, Object endValue,
                       Interpolator startInterpolator, Interpolator endInterpolator, Interpolator pathInterpolator,
                       float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for the whole range: with no composition, progress spans 0 to 1 and isStatic
     * is true.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = endValue = value;
        startInterpolator = null;
        endInterpolator = null;
        pathInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    private Keyframe(Object startValue, Object endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = null;
        endInterpolator = null;
        pathInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Whether the given progress lies in the range start progress <= progress < end progress.
     */
    public boolean containsFrame(float frame) {
        // The range is half-open, so two keyframes meeting at 0.5 do not both contain 0.5.
        return frame >= getStartProgress() && frame < getEndProgress();
    }

    /**
     * The copy drops the composition and the interpolators, so its progress is 0 to 1 whatever
     * this keyframe's frames were.
     */
    public Keyframe withValues(Object startValue, Object endValue) {
        return new Keyframe(startValue, endValue);
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: with a 100-frame composition, startFrame 25 and endFrame 50 give a
                // duration progress of 0.25, which is added to the start progress of 0.25 to give
                // 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public float getEndFloat() {
        if (endFloatCache == -3.9876458E06F) {
            // The unboxing cast throws ClassCastException if endValue is not a Float and
            // NullPointerException if it is null.
            endFloatCache = (Float) endValue;
        }
        return endFloatCache;
    }

    public int getEndInt() {
        if (endIntCache == 784923401) {
            // Throws ClassCastException unless endValue is an Integer, and NullPointerException if
            // it is null.
            endIntCache = (Integer) endValue;
        }
        return endIntCache;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Offset from the composition's start frame divided by its duration: with start frame
            // 0 and 100 frames, a startFrame of 25 gives 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartFloat() {
        if (startFloatCache == -3.9876458E06F) {
            startFloatCache = (Float) startValue;
        }
        return startFloatCache;
    }

    public int getStartInt() {
        if (startIntCache == 784923401) {
            startIntCache = (Integer) startValue;
        }
        return startIntCache;
    }

    public boolean isStatic() {
        return startInterpolator == null && endInterpolator == null && pathInterpolator == null;
    }

    @Override public String toString() {
        // Only startInterpolator is printed. The end and path interpolators are left out.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
