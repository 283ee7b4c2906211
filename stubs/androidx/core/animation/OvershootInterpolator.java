// Stand-in for androidx.core:core-animation's OvershootInterpolator (not on Maven Central).
package androidx.core.animation;

public class OvershootInterpolator implements Interpolator {
    private final android.view.animation.OvershootInterpolator interpolator = new android.view.animation.OvershootInterpolator();

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
