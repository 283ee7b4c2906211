package com.evtetec.wdpro.support.anim;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} with empty methods, so callers override only the ones
 * they need.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
