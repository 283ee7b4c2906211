// Stand-in for androidx.core:core-animation's Animator (not on Maven Central), run by android.animation.
package androidx.core.animation;

public abstract class Animator {

    /** Animator.AnimatorListener: told when the animation starts, ends, is cancelled or repeats. */
    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }

    protected abstract android.animation.Animator platform();

    public void addListener(final AnimatorListener listener) {
        platform().addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(Animator.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(Animator.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(Animator.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(Animator.this);
            }
        });
    }

    public Animator setDuration(long duration) {
        platform().setDuration(duration);
        return this;
    }

    public void setStartDelay(long startDelay) {
        platform().setStartDelay(startDelay);
    }

    public void start() {
        platform().start();
    }
}
