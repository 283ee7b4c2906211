package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * One digit of a countdown clock: shows one view at a time and flips to the next one, either at
 * once or with a flip (slide and fade) animation. The previous view is removed once replaced.
 */
public class FlipTickerView extends ViewFlipper {

    private static final long FLIP_DURATION = 300L;

    public FlipTickerView(Context context) {
        super(context);
    }

    public FlipTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given view at once.
     */
    public void flipToView(View view) {
        setInAnimation(null);
        setOutAnimation(null);
        showNew(view, false);
    }

    /**
     * Shows the given view with the flip animation.
     */
    public void smoothFlipToView(View view) {
        setInAnimation(buildAnimation(-1f, 0f, 0f, 1f));
        setOutAnimation(buildAnimation(0f, 1f, 1f, 0f));
        showNew(view, true);
    }

    private void showNew(View view, boolean keepPrevious) {
        addView(view);
        setDisplayedChild(getChildCount() - 1);
        // Keeps the view shown now and, while it animates out, the one leaving.
        int keep = keepPrevious ? 2 : 1;
        while (getChildCount() > keep) {
            removeViewAt(0);
        }
    }

    private Animation buildAnimation(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(FLIP_DURATION);
        return set;
    }
}
