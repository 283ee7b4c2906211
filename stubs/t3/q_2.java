// Stand-in for androidx.core:core-animation's OvershootInterpolator (t3.q_2 in the app's shrunk build).
package t3;

public class q_2 implements k_2 {
    private final android.view.animation.OvershootInterpolator interpolator = new android.view.animation.OvershootInterpolator();

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
