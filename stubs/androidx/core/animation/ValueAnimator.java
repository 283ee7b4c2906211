// Stand-in for androidx.core:core-animation's ValueAnimator (not on Maven Central), run by android.animation.
package androidx.core.animation;

public class ValueAnimator extends Animator {
    private final android.animation.ValueAnimator animator;

    protected ValueAnimator(android.animation.ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected android.animation.Animator platform() {
        return animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
