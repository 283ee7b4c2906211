// Stand-in for androidx.core:core-animation's ObjectAnimator (not on Maven Central), run by android.animation.ObjectAnimator.
package androidx.core.animation;

import android.util.Property;

public final class ObjectAnimator extends ValueAnimator {
    private ObjectAnimator(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    /** Animates the float property of the target through the values. */
    public static <T> ObjectAnimator ofFloat(T target, Property<T, Float> property, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, property, values));
    }
}
