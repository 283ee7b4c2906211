package com.evtetec.wdpro.support.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

/**
 * Tool Tip Animation Mediator, specifically to carry out the intended animation operations while closing the tool tip.
 */
public final class ToolTipAnimMediator {

  public static final float SCALE_FROM_X = 1f;

  public static final float SCALE_FROM_Y = 1f;

  public static final float SCALE_TO_X = 0f;

  public static final float SCALE_TO_Y = 0f;

  public static final float PIVOT_Y = 1f;

  public static final int DURATION_SCALE = 250;

  public static final int DURATION_CLOSING = 300;

  @NonNull
  private final View tooltipView;

  private ToolTipAnimMediator(@NonNull View tooltipView) {
    this.tooltipView = tooltipView;
  }

  /**
   * Shrinks the tooltip from full size to zero toward a pivot at fraction pivotX of its width and
   * its bottom edge (PIVOT_Y is 1, relative to self). Runs for 250 ms.
   */
  private Animation scaleAnimation(float pivotX) {
    Animation scaleAnimation = new ScaleAnimation(SCALE_FROM_X, SCALE_TO_X,
        SCALE_FROM_Y, SCALE_TO_Y,
        Animation.RELATIVE_TO_SELF, pivotX,
        Animation.RELATIVE_TO_SELF, PIVOT_Y);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    scaleAnimation.setDuration(DURATION_SCALE);
    return scaleAnimation;
  }

  /**
   * Collapses the tooltip's layout height to zero and then hides it. The starting height is read
   * when this is built, so the view must already be measured.
   */
  private Animation slideUpAnimation() {
    int initialHeight = tooltipView.getMeasuredHeight();

    Animation closePartOneAnimation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the view becomes GONE rather than being left at height 0.
        if (interpolatedTime == 1) {
          tooltipView.setVisibility(View.GONE);
        } else {
          // Example: an initial height of 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
          tooltipView.getLayoutParams().height = initialHeight
              - (int) (initialHeight * interpolatedTime);
          tooltipView.requestLayout();
        }
      }

      // Each frame resizes the layout, so the animation reports that the view's bounds change.
      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };
    // Duration and start offset are both the measured height plus DURATION_CLOSING. For
    // example, a height of 200 gives 500, so the collapse runs from 500 to 1000 ms, after the 250
    // ms scale.
    long internalDuration = (initialHeight + DURATION_CLOSING);
    closePartOneAnimation.setDuration(internalDuration);
    closePartOneAnimation.setStartOffset(internalDuration);

    return closePartOneAnimation;
  }

  /**
   * Creates a new ToolTipAnimMediator
   * @param tooltipView the tooltip view
   * @return the built ToolTipAnimMediator
   */
  public static ToolTipAnimMediator with(@NonNull View tooltipView) {
    return new ToolTipAnimMediator(tooltipView);
  }

  /**
   * Runs the closing animation on this tool tip
   * @param pivotX the x pivot
   * @param listener the animation callback listener
   */
  public void animateTooltip(float pivotX, Animation.AnimationListener listener) {
    final AnimationSet reverseAnim = new AnimationSet(true);
    reverseAnim.addAnimation(scaleAnimation(pivotX));
    reverseAnim.addAnimation(slideUpAnimation());
    reverseAnim.setAnimationListener(listener);
    tooltipView.startAnimation(reverseAnim);

  }

  /**
   * Fades out this view
   * @param listener the animation callback listener
   */
  public void fadeOutArrow(Animation.AnimationListener listener) {
    // Fully opaque to fully transparent over DURATION_CLOSING, speeding up toward the end.
    Animation fadeOut = new AlphaAnimation(1, 0);
    fadeOut.setInterpolator(new AccelerateInterpolator());
    fadeOut.setDuration(DURATION_CLOSING);
    fadeOut.setAnimationListener(listener);
    tooltipView.startAnimation(fadeOut);
  }
}
