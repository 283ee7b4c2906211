// Stand-in for androidx.dynamicanimation (SpringAnimation): moves a view property to the spring's final
// position following the damped spring's motion.
package androidx.dynamicanimation.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private SpringForce mSpring;

    public SpringAnimation(View view, ViewProperty property) {
        super(view, property);
    }

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        mSpring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return mSpring;
    }

    public SpringAnimation setSpring(SpringForce force) {
        mSpring = force;
        return this;
    }

    public void animateToFinalPosition(float finalPosition) {
        if (mSpring == null) {
            mSpring = new SpringForce(finalPosition);
        } else {
            // While running, this changes only the spring; the running animator keeps the target
            // it captured and start() returns, unlike the library, which redirects the running
            // animation.
            mSpring.setFinalPosition(finalPosition);
        }
        start();
    }

    public void skipToEnd() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }

    @Override
    public void start() {
        if (mSpring == null || mSpring.getFinalPosition() == Float.MAX_VALUE) {
            throw new UnsupportedOperationException("Incomplete SpringAnimation: Either final position or a spring "
                    + "force needs to be set.");
        }
        if (isRunning()) {
            return;
        }
        final float from = mStartValueIsSet ? mValue : mProperty.getValue(mView);
        final float to = mSpring.getFinalPosition();
        final SpringForce spring = mSpring;
        final double settle = spring.settleTime();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (settle * 1000));
        // The start velocity is ignored here, unlike the library.
        animator.setInterpolator(input -> (float) spring.fractionAt(input * settle));
        animator.addUpdateListener(a -> dispatchUpdate(from + (to - from) * (float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                    dispatchUpdate(to);
                    dispatchEnd(false);
                }
            }
        });
        mStartValueIsSet = false;
        mAnimator = animator;
        dispatchUpdate(from);
        animator.start();
    }
}
