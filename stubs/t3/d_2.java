// Stand-in for androidx.core:core-animation's Animator (named t3.d_2 in the app's shrunk build), run by android.animation.
package t3;

public abstract class d_2 {

    protected abstract android.animation.Animator platform();

    public d_2 d(final e_2 listener) {
        platform().addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(d_2.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(d_2.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(d_2.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(d_2.this);
            }
        });
        return this;
    }

    public d_2 q(long duration) {
        platform().setDuration(duration);
        return this;
    }

    public void S(long startDelay) {
        platform().setStartDelay(startDelay);
    }

    public void t() {
        platform().start();
    }
}
