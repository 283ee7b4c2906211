// Stand-in for androidx.dynamicanimation (DynamicAnimation): animates a view property over time, here on a
// framework ValueAnimator (so it follows the main looper's clock).
package androidx.dynamicanimation.animation;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {
    public abstract static class ViewProperty {
        final String mPropertyName;

        ViewProperty(String name) {
            mPropertyName = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }
    };

    public static final ViewProperty TRANSLATION_Y = new ViewProperty("translationY") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }
    };

    public static final ViewProperty ALPHA = new ViewProperty("alpha") {
        @Override
        public void setValue(View view, float value) {
            view.setAlpha(value);
        }

        @Override
        public float getValue(View view) {
            return view.getAlpha();
        }
    };

    public static final ViewProperty SCALE_X = new ViewProperty("scaleX") {
        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty("scaleY") {
        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }
    };

    public static final ViewProperty ROTATION = new ViewProperty("rotation") {
        @Override
        public void setValue(View view, float value) {
            view.setRotation(value);
        }

        @Override
        public float getValue(View view) {
            return view.getRotation();
        }
    };

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }

    final View mView;
    final ViewProperty mProperty;
    float mValue;
    boolean mStartValueIsSet;
    float mVelocity;
    ValueAnimator mAnimator;
    private final ArrayList<OnAnimationEndListener> mEndListeners = new ArrayList<>();
    private final ArrayList<OnAnimationUpdateListener> mUpdateListeners = new ArrayList<>();

    DynamicAnimation(View view, ViewProperty property) {
        mView = view;
        mProperty = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartValue(float startValue) {
        mValue = startValue;
        mStartValueIsSet = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        mVelocity = startVelocity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        // Adds the listener again even if it is already registered, so it is called twice; the
        // library skips a listener it already holds.
        mEndListeners.add(listener);
        return (T) this;
    }

    public void removeEndListener(OnAnimationEndListener listener) {
        mEndListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public T addUpdateListener(OnAnimationUpdateListener listener) {
        // Accepts a listener while the animation runs and, like end listeners, allows duplicates;
        // the library throws UnsupportedOperationException if the animation is running.
        mUpdateListeners.add(listener);
        return (T) this;
    }

    public void removeUpdateListener(OnAnimationUpdateListener listener) {
        mUpdateListeners.remove(listener);
    }

    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    public void cancel() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
            dispatchEnd(true);
        }
    }

    void dispatchUpdate(float value) {
        mValue = value;
        mProperty.setValue(mView, value);
        for (OnAnimationUpdateListener l : new ArrayList<>(mUpdateListeners)) {
            // mVelocity is never advanced here, so listeners always get the start velocity; the
            // library reports the current velocity on each frame.
            l.onAnimationUpdate(this, value, mVelocity);
        }
    }

    void dispatchEnd(boolean canceled) {
        for (OnAnimationEndListener l : new ArrayList<>(mEndListeners)) {
            l.onAnimationEnd(this, canceled, mValue, mVelocity);
        }
    }

    public abstract void start();
}
