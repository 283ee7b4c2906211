/*
 * Runs a two-stage card flip on a ViewGroup whose child 0 is the front face and child 1 is the
 * back face. flipCard turns the view from a start angle to an end angle around its horizontal
 * center while it shrinks and fades to 40% over 150 ms. When that stage ends,
 * FlipAnimationListener swaps which child is visible, tells the optional notifier, and jumps the
 * rotation to the opposite edge. It then runs a second stage back to 0 degrees, full scale and
 * full alpha, while animating the container's height from its old measured height to the new one.
 */
package com.evtetec.wdpro.support.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class FlipCardAnimationUtils {

  /**
   * Called once per flip, after the faces are swapped and before the second stage is set up, with
   * the side that is now shown.
   */
  public interface FlippedViewVisibilityNotifier {
    void onViewVisibilityChanged(View view, CurrentVisibleSide currentVisibleSide);
  }

  public enum CurrentVisibleSide {
    BACK,
    FRONT
  }

  /**
   * Length of each stage, so a full flip takes two of these plus the wait for one pre-draw pass.
   */
  private static final long ANIMATION_DURATION_MS = 150L;
  /**
   * The listener jumps the card to this angle when it shows the front, so the front turns in from
   * 90 toward 0.
   */
  public static final float MID_FLIP_FRONT_OF_CARD_POSITION = 90f;
  public static final float MID_FLIP_BACK_OF_CARD_POSITION = -90f;
  /**
   * Resting angle that every second stage animates back to.
   */
  public static final float CARD_POSITION = 0f;

  /**
   * The listener reads faces by these indexes, so the view must have at least two children when
   * flipCard is called, or getChildAt returns null and onAnimationEnd throws.
   */
  private static final int FRONT_OF_CARD_INDEX = 0;
  private static final int BACK_OF_CARD_INDEX = 1;
  /**
   * Halves the measured width to get the pivot, e.g. a 300 px wide card turns about x = 150.
   */
  private static final float CENTER_DIVIDER = 2.0f;

  // Scale and alpha percentages for the animations
  private static final float SCALE_X_PERCENTAGE = 0.4f;
  private static final float SCALE_Y_PERCENTAGE = .4f;
  private static final float ALPHA_PERCENTAGE = .4f;

  // Scale and alpha projected change for animations
  private static final float TOTAL_SCALE = 1.0f;
  /**
   * Also used as the scale target in the second stage, so scale returns to exactly 1.0.
   */
  private static final float ALPHA_START_VALUE = 1.0f;

  /**
   * May be null; the listener checks before each call.
   */
  private final FlippedViewVisibilityNotifier flippedViewVisibilityNotifier;

  public FlipCardAnimationUtils(FlippedViewVisibilityNotifier flippedViewVisibilityNotifier) {
    this.flippedViewVisibilityNotifier = flippedViewVisibilityNotifier;
  }

  /**
   * FlipCard animation
   * @param startingRotation starting position of rotation
   * @param endingRotation end position of rotation
   * @param view view to animate
   */
  public void flipCard(float startingRotation, float endingRotation, final ViewGroup view) {
    // Find the center of the view
    final float center = view.getMeasuredWidth() / CENTER_DIVIDER;

    // Resetting values to their defaults
    view.setPivotX(center);
    // Restores full scale so the shrink starts from 1.0 even if an earlier flip left the view part
    // way.
    view.setScaleX(TOTAL_SCALE);
    view.setScaleY(TOTAL_SCALE);

    // Each animator below gets only an end value and starts from the property's current value, so
    // this line fixes where the rotation begins.
    view.setRotationY(startingRotation);

    // Rotate the card 90 or -90 over the y axis
    final Animator rotationYAnimation = ObjectAnimator.ofFloat(view, "rotationY", endingRotation);
    rotationYAnimation.setInterpolator(new LinearInterpolator());

    // Shrink and fade the card
    final Animator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", SCALE_X_PERCENTAGE);
    // Decelerate makes the card shrink quickly at first and level off as it reaches edge-on.
    scaleXAnimation.setInterpolator(new DecelerateInterpolator());
    final Animator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", SCALE_Y_PERCENTAGE);
    scaleYAnimation.setInterpolator(new DecelerateInterpolator());
    final Animator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", ALPHA_PERCENTAGE);
    alphaAnimation.setInterpolator(new LinearInterpolator());

    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(rotationYAnimation, scaleXAnimation, scaleYAnimation, alphaAnimation);
    // The set's duration overrides each child's own duration, so all four run for exactly 150 ms.
    animatorSet
        .setDuration(ANIMATION_DURATION_MS)
        .addListener(new FlipAnimationListener(view, flippedViewVisibilityNotifier));
    // Returns at once; the swap and second stage happen later in onAnimationEnd.
    animatorSet.start();
  }

  /**
   * Drives the second stage, which starts from the values the first stage ends on.
   */
  private static class FlipAnimationListener extends AnimatorListenerAdapter {

    private final ViewGroup view;
    private final View front;
    private final View back;
    private final FlippedViewVisibilityNotifier flippedViewVisibilityNotifier;
    /**
     * Height before the swap, read before relayout; finalHeight is read after it, and the two
     * bound the height animation.
     */
    private int initialHeight;
    private int finalHeight;

    public FlipAnimationListener(ViewGroup view,
        FlippedViewVisibilityNotifier flippedViewVisibilityNotifier) {
      this.view = view;
      // Both faces are looked up once here, when flipCard runs, so children added afterwards are
      // not seen.
      front = view.getChildAt(FRONT_OF_CARD_INDEX);
      back = view.getChildAt(BACK_OF_CARD_INDEX);
      this.flippedViewVisibilityNotifier = flippedViewVisibilityNotifier;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      // Only VISIBLE counts as showing the front; INVISIBLE or GONE takes the else branch and
      // brings the front back.
      if (front.getVisibility() == View.VISIBLE) {
        front.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // Moves focus to the newly shown face.
        back.requestFocus();
        view.setRotationY(MID_FLIP_BACK_OF_CARD_POSITION);
        if (flippedViewVisibilityNotifier != null) {
          flippedViewVisibilityNotifier.onViewVisibilityChanged(view, CurrentVisibleSide.BACK);
        }
      } else {
        back.setVisibility(View.GONE);
        front.setVisibility(View.VISIBLE);
        front.requestFocus();
        view.setRotationY(MID_FLIP_FRONT_OF_CARD_POSITION);
        if (flippedViewVisibilityNotifier != null) {
          flippedViewVisibilityNotifier.onViewVisibilityChanged(view, CurrentVisibleSide.FRONT);
        }
      }

      final float center = view.getMeasuredWidth() / CENTER_DIVIDER;

      view.setPivotX(center);
      // Begins at the first stage's end values, 0.4 scale and 0.4 alpha, so there is no visible
      // jump at the swap.
      view.setScaleX(SCALE_X_PERCENTAGE);
      view.setScaleY(SCALE_Y_PERCENTAGE);
      view.setAlpha(ALPHA_PERCENTAGE);

      ObjectAnimator rotationYAnimation =
              ObjectAnimator.ofFloat(view, "rotationY", CARD_POSITION);
      rotationYAnimation.setInterpolator(new LinearInterpolator());

      ObjectAnimator scaleXAnimation =
              ObjectAnimator.ofFloat(view, "scaleX", ALPHA_START_VALUE);
      // Accelerate mirrors the first stage's decelerate, so the card grows slowly at first and
      // then faster.
      scaleXAnimation.setInterpolator(new AccelerateInterpolator());
      ObjectAnimator scaleYAnimation =
              ObjectAnimator.ofFloat(view, "scaleY", ALPHA_START_VALUE);
      scaleYAnimation.setInterpolator(new AccelerateInterpolator());
      ObjectAnimator alphaAnimation =
              ObjectAnimator.ofFloat(view, "alpha", ALPHA_START_VALUE);
      alphaAnimation.setInterpolator(new LinearInterpolator());

      final AnimatorSet animatorSet = new AnimatorSet();
      // Layout has not run yet since the visibility change, so this still gives the height of the
      // face that was just hidden.
      initialHeight = view.getMeasuredHeight();
      final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
      // Waits for the next pre-draw pass, after relayout, to learn the new face's height; e.g. 200
      // px front to 320 px back animates 200 to 320.
      viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          finalHeight = view.getMeasuredHeight();
          ValueAnimator heightAnimation = ValueAnimator.ofInt(initialHeight, finalHeight);
          heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
              int value = (Integer) animation.getAnimatedValue();
              ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
              // Fixing the height each frame keeps the container from snapping to the new size
              // before the animation finishes.
              layoutParams.height = value;
              view.setLayoutParams(layoutParams);
            }
          });
          heightAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
              // Goes back to WRAP_CONTENT so later content changes resize the card on their own.
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              view.setLayoutParams(layoutParams);
            }
          });
          heightAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

          // The set starts only here, so all five animations begin together once the new height is
          // known.
          animatorSet.playTogether(rotationYAnimation, scaleXAnimation, scaleYAnimation,
                  alphaAnimation, heightAnimation);
          animatorSet.setDuration(ANIMATION_DURATION_MS);
          animatorSet.start();
          // Removed so this runs only once per flip.
          viewTreeObserver.removeOnPreDrawListener(this);
          // Returning false cancels the current draw pass; that happens when the measured height
          // still equals finalHeight.
          return view.getMeasuredHeight() != finalHeight;
        }
      });
    }
  }
}
