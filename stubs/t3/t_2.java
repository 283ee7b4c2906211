// Stand-in for androidx.core:core-animation's ValueAnimator (t3.t_2 in the app's shrunk build), run by android.animation.
package t3;

public class t_2 extends d_2 {
    private final android.animation.ValueAnimator animator;

    protected t_2(android.animation.ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected android.animation.Animator platform() {
        return animator;
    }

    /** Sets the interpolator. */
    public void r(k_2 interpolator) {
        animator.setInterpolator(interpolator);
    }
}
