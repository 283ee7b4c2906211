/*
 * Sets the height on each frame and asks for a new layout, so the view and its neighbours move as
 * it grows or shrinks.
 */
package com.evtetec.wdpro.support.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another.
 */
public class ResizeHeightAnimation extends Animation {

    private final View view;

    private final int fromHeight;

    private final int toHeight;

    public ResizeHeightAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: 0 to 200 at interpolated time 0.33 gives 66, since the cast cuts off the
        // fraction.
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework the view's bounds change on each frame.
        return true;
    }
}
