// Stand-in for androidx.core:core-animation's ObjectAnimator (t3.p_2 in the app's shrunk build), run by android.animation.ObjectAnimator.
package t3;

import android.util.Property;

public final class p_2 extends t_2 {
    private p_2(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    /** ofFloat: animates the float property of the target through the values. */
    public static <T> p_2 b0(T target, Property<T, Float> property, float... values) {
        return new p_2(android.animation.ObjectAnimator.ofFloat(target, property, values));
    }
}
