// Stand-in for androidx.core:core-animation's AnticipateInterpolator (not on Maven Central).
package androidx.core.animation;

public class AnticipateInterpolator implements Interpolator {
    /**
     * Default tension only, unlike the library.
     */
    private final android.view.animation.AnticipateInterpolator interpolator = new android.view.animation.AnticipateInterpolator();

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
