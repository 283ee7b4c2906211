// Stand-in for androidx.core:core-animation's AnticipateInterpolator (t3.g_2 in the app's shrunk build).
package t3;

public class g_2 implements k_2 {
    private final android.view.animation.AnticipateInterpolator interpolator = new android.view.animation.AnticipateInterpolator();

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
