/*
 * Builds and starts Android view animations: animation resources loaded by id, rotations, height
 * changes driven by a ValueAnimator, two-phase bouncing translations, alpha fades, and checks of
 * the system animation scale settings. Most factory methods return an unstarted Animator and leave
 * start() to the caller, while animate, the fade and slide helpers, rotate and both
 * setAlphaAnimation overloads start at once. The height animators share
 * OnUpdateHeightAnimationListener, which writes each frame's integer value into the view's layout
 * height. Some durations and alpha levels come from the module's resources through getFloat, and
 * others from the constants declared here; durations are in milliseconds.
 */
package com.evtetec.wdpro.support.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Preconditions;

/**
 * Class containing utility methods to handle Android Animation classes cases.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class AnimUtils {

	/**
	 * Resting translation of 0 px, used as the start or end of the bounce animations.
	 */
	public static final float ORIGIN_TRANSLATION = 0f;
	/**
	 * ObjectAnimator resolves this name to the target's setAlpha(float) by reflection, so any
	 * object with that setter can be animated.
	 */
	public static final String ALPHA_PROPERTY_NAME = "alpha";
	public static final int DEGREE_0 = 0;
	public static final int DEGREE_45 = 45;
	/**
	 * The bounce animation splits DURATION_LONG 80/20, giving 400 ms for the push and 100 ms for
	 * the return.
	 */
	public static final int DURATION_LONG = 500;
	/**
	 * ANIMATION_FADE_IN and ANIMATION_FADE_OUT time the two halves of setAlphaAnimation: 1550 +
	 * 4500 = 6050 ms before the view turns GONE.
	 */
	public static final int ANIMATION_FADE_IN = 1550;
	public static final int ANIMATION_FADE_OUT = 4500;
	/**
	 * Delay in milliseconds that animateHideUpAnimationWithOthers feeds to the builder's after()
	 * call.
	 */
	public static final int SECONDARY_VIEW_ANIMATION_DELAY = 500;
	public static final int DURATION_NORMAL = 350;
	/**
	 * Alpha bounds: 0 is fully transparent and 1 is fully opaque.
	 */
	public static final float ALPHA_ZERO = 0.0f;
	public static final float ALPHA_ONE = 1.0f;

	/**
	 * For UI use case using ValueAnimator, we can make surface change in height
	 * As each frame of the animation completes, the value of the height is
	 * updated and used to redraw the UI
	 * 
	 * static class is inner will not have implicit reference to enclosing class
	 */
	public static class OnUpdateHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {

		/**
		 * The animator holds this listener, and the listener holds this view for as long as the
		 * animator exists.
		 */
		private View viewToAnimate;

		public OnUpdateHeightAnimationListener(View viewToAnimate) {
			this.viewToAnimate = viewToAnimate;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// The animator must come from ValueAnimator.ofInt, or this cast fails; every factory
			// in this class builds it that way.
			int heightValue = (Integer) animation.getAnimatedValue();

			// Passing the params back through setLayoutParams requests a new layout, so the view
			// is redrawn at the new height on each frame.
			ViewGroup.LayoutParams layoutParams = viewToAnimate.getLayoutParams();
			layoutParams.height = heightValue;
			viewToAnimate.setLayoutParams(layoutParams);
			// The view must have a ViewGroup parent while the animation runs; a detached view has
			// no parent and fails here.
			ViewGroup.LayoutParams parentLayoutParams = ((ViewGroup) viewToAnimate.getParent()).getLayoutParams();
			parentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewToAnimate.setLayoutParams(layoutParams);
		}

	}

	/**
	 * Loads any anim resource by id, not only a fade, and plays it on the view right away; nothing
	 * happens if the load returns null.
	 */
	public static void animate(Context context, int fadeOutId, View view) {
		Animation fadeOut = AnimationUtils.loadAnimation(context, fadeOutId);
		if (fadeOut != null) {
			// reset() rewinds the animation and clearAnimation() stops whatever the view was
			// playing, so a repeated call restarts from the first frame.
			fadeOut.reset();
			view.clearAnimation();
			view.startAnimation(fadeOut);
		}
	}

	/**
	 * The listener is attached before start, so its onAnimationStart callback is not missed.
	 */
	public static void animate(Context context, int fadeOutId, View view, Animation.AnimationListener animationListener) {
		Animation fadeOut = AnimationUtils.loadAnimation(context, fadeOutId);

		if (fadeOut != null) {
			fadeOut.setAnimationListener(animationListener);
			fadeOut.reset();
			view.clearAnimation();
			view.startAnimation(fadeOut);
		}
	}

	/**
	 * Plays the platform fade_out and leaves the view's visibility unchanged.
	 */
	public static void fadeOut(View view, Context context) {
		animate(context, android.R.anim.fade_out, view);
	}

	public static void fadeIn(View view, Context context) {
		// Visibility is set first because a GONE or INVISIBLE view would not draw the fade.
		setVisibility(View.VISIBLE, view);
		animate(context, android.R.anim.fade_in, view);
	}

	public static void slideUp(View view, Context context, int delayTime) {
		animate(context, R.anim.slide_up, view);
		// The view is set to GONE after delayTime ms regardless of the animation's own length. A
		// shorter delay can cut the slide short, for example delayTime 0 hides it on the next
		// message-loop pass.
		view.postDelayed(() -> view.setVisibility(View.GONE), delayTime);
	}

	public static void slideDown(View view, Context context) {
		animate(context, R.anim.slide_down, view);
	}

	/**
	 * Only View.VISIBLE has any effect; any other value leaves the view's visibility as it was.
	 */
	private static void setVisibility(int visibility, View view) {
		if (visibility == View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	public static void rotate(View view, float fromDegrees, float toDegrees, int duration) {
		rotate(view, fromDegrees, toDegrees, duration, null);
	}

	public static void rotate(View view, float fromDegrees, float toDegrees, int duration, Animation.AnimationListener listener) {
		// The pivot is at 0.5 of the view's own width and height, so the view spins around its
		// centre.
		RotateAnimation anim = new RotateAnimation(fromDegrees , toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(duration);
		// Fill-after keeps the view drawn at toDegrees after the end instead of snapping back. A
		// view animation changes only the drawing, so the view's rotation property stays as it
		// was.
		anim.setFillAfter(true);
		// May be null, as the four-argument overload passes.
		anim.setAnimationListener(listener);
		anim.reset();
		view.clearAnimation();
		view.startAnimation(anim);
	}

	/**
	 * For UI use case using ValueAnimator, we can make surface change in height
	 * toExpandVaule would be the height which you want the view to be
	 */
	public static ValueAnimator createExpandHeightAnimation(View viewToAnimate) {
		// Measuring first gives getMeasuredHeight the content height to expand to.
		viewToAnimate.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return createExpandHeightAnimation(viewToAnimate, viewToAnimate.getMeasuredHeight());
	}

	public static ValueAnimator createExpandHeightAnimation(View viewToAnimate, int toExpandValue) {

		// Integer pixels from 0 up to the target, in linear steps; for example, 0 to 700 over 350
		// ms grows 2 px per ms.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, toExpandValue);

		valueAnimator.setInterpolator(new LinearInterpolator());

		valueAnimator.setDuration(DURATION_NORMAL);

		valueAnimator.addUpdateListener(new OnUpdateHeightAnimationListener(viewToAnimate));

		return valueAnimator;
	}

	public static ValueAnimator createCollapseHeightAnimation(View viewToAnimate) {

		// Starts from the last measured height and does not measure again, so the view must
		// already be measured; an unmeasured view gives 0 and nothing visibly collapses.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(viewToAnimate.getMeasuredHeight(), 0);

		valueAnimator.setInterpolator(new LinearInterpolator());

		valueAnimator.setDuration(DURATION_NORMAL);

		valueAnimator.addUpdateListener(new OnUpdateHeightAnimationListener(viewToAnimate));
		return valueAnimator;
	}

	/**
	 * Blocks instantiation, including through reflection.
	 */
	private AnimUtils() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Moves view up by its measured height after a short bounce, while each extra component
	 * bounces and returns to 0; the caller starts the returned set.
	 */
	public static AnimatorSet animateHideUpAnimationWithOthers(View view, Animator.AnimatorListener listener,
															   View... componentsToAnimate) {
		AnimatorSet animatorSet = new AnimatorSet();

		// Uses the existing measurement, unlike the reveal variant, which measures again first.
		float viewHeight = view.getMeasuredHeight();

		float animationTranslationPixel = view.getResources().getDimension(
				R.dimen.additional_reveal_animation_translation);

		// The caller's listener is attached only to the main view's return phase.
		AnimatorSet.Builder builder = animatorSet.play(createBouncingTranslationYAnimation(view, ORIGIN_TRANSLATION,
				-viewHeight, animationTranslationPixel, DURATION_LONG, listener));

		// Each pass also calls after(SECONDARY_VIEW_ANIMATION_DELAY) on the builder. With no
		// components the loop never runs, and the set holds only the main bounce with no delay.
		for (View member : componentsToAnimate) {
			builder.with(
					createBouncingTranslationYAnimation(member, ORIGIN_TRANSLATION, ORIGIN_TRANSLATION,
							animationTranslationPixel, DURATION_LONG, null)).after(SECONDARY_VIEW_ANIMATION_DELAY);
		}

		return animatorSet;
	}

	/**
	 * Reveals view by moving it from minus its height down to 0 with a bounce, and each component
	 * starts at the same offset and moves with it.
	 */
	public static AnimatorSet animateRevealDownAnimationWithOthers(View view, Animator.AnimatorListener listener,
																   View... componentsToAnimate) {
		// Made visible and measured before the height is read, so a view that was GONE still gets
		// a real offset.
		view.setVisibility(View.VISIBLE);
		view.measure(view.getLayoutParams().width, view.getLayoutParams().height);
		AnimatorSet animatorSet = new AnimatorSet();

		float viewHeight = view.getMeasuredHeight();

		float animationTranslationPixel = view.getResources().getDimension(
				R.dimen.additional_reveal_animation_translation);

		// createBouncingTranslationYAnimation sets the start translation at once, so the view and
		// components sit at -viewHeight even before the set starts.
		AnimatorSet.Builder builder = animatorSet.play(createBouncingTranslationYAnimation(view, -viewHeight,
				ORIGIN_TRANSLATION, animationTranslationPixel, DURATION_LONG, listener));

		for (View member : componentsToAnimate) {
			builder.with(
					createBouncingTranslationYAnimation(member, -viewHeight, ORIGIN_TRANSLATION,
							animationTranslationPixel, DURATION_LONG, null));
		}

		return animatorSet;
	}

	/**
	 * Two-phase translation: the returned animator pushes the view to bounceTranslation, and when
	 * it ends a second animator, started on its own, carries the view to endPoint.
	 */
	public static ValueAnimator createBouncingTranslationYAnimation(final View view, float translationStart, final float endPoint,
																   final float bounceTranslation, final int duration, Animator.AnimatorListener listener) {
		// Applied at creation time, not when the animator starts.
		view.setTranslationY(translationStart);

		// Given a single value, ofFloat animates from the view's current translation, which is
		// translationStart here, to bounceTranslation.
		final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, bounceTranslation);
		// The push takes 80% of duration, so 500 ms gives 400 ms; the return phase gets the other
		// 20%, 100 ms.
		objectAnimator.setDuration((int) (duration * .8));
		objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The return phase belongs to no AnimatorSet. Because onAnimationEnd also fires
				// after cancel(), cancelling the push still runs it.
				ObjectAnimator returnToOriginal = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endPoint);
				returnToOriginal.setDuration((int) (duration * .2));
				returnToOriginal.setInterpolator(new AccelerateDecelerateInterpolator());
				// The listener sees only the return phase, so its onAnimationEnd marks the real
				// end of the motion, 20% of duration after the returned animator ends.
				if (listener != null) {
					returnToOriginal.addListener(listener);
				}
				returnToOriginal.start();
			}
		});
		return objectAnimator;
	}

	/**
	 * Fades target out, then shrinks its height to 0, then sets it GONE.
	 */
	public static AnimatorSet createCollapseByFadingOutAnimation(final View target) {
		target.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ValueAnimator heightAnimator = ValueAnimator.ofInt(target.getMeasuredHeight(), 0).setDuration(DURATION_NORMAL);
		heightAnimator.setInterpolator(new LinearInterpolator());
		heightAnimator.addUpdateListener(new OnUpdateHeightAnimationListener(target));
		// No duration is set, so the fade uses the animator's default length.
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);

		AnimatorSet animSet = new AnimatorSet();
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The view is set GONE once its height reaches 0, so it leaves the layout; its
				// alpha and layout height stay at 0.
				target.setVisibility(View.GONE);
			}
		});
		// play(height).after(alpha) runs the fade first and the collapse second.
		animSet.play(heightAnimator).after(alphaAnimator);
		return animSet;
	}

	/**
	 * Grows target from 0 to its measured height, then fades it in.
	 */
	public static AnimatorSet createExpandByFadingInAnimation(final View target) {
		target.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ValueAnimator heightAnimator = ValueAnimator.ofInt(0, target.getMeasuredHeight()).setDuration(DURATION_NORMAL);
		heightAnimator.setInterpolator(new LinearInterpolator());
		heightAnimator.addUpdateListener(new OnUpdateHeightAnimationListener(target));

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);

		AnimatorSet animSet = new AnimatorSet();
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// The view is visible but at alpha 0 from the start, so it takes space while
				// growing and shows only during the fade.
				target.setVisibility(View.VISIBLE);
				target.setAlpha(0f);
			}
		});
		// The height grows first, then the alpha rises.
		animSet.play(alphaAnimator).after(heightAnimator);
		return animSet;
	}

	/**
	 * Animates alpha from 0 to 1 over DURATION_NORMAL on any object with a setAlpha(float) setter.
	 */
	public static ObjectAnimator createFadeInObjectAnimator(Object object, Animator.AnimatorListener listener) {
		return AnimUtils.createObjectAnimator(object, 0.0f, 1.0f, listener);
	}

	public static ObjectAnimator createFadeOutObjectAnimator(Object object, Animator.AnimatorListener listener) {
		return AnimUtils.createObjectAnimator(object, 1.0f, 0.0f, listener);
	}

	private static ObjectAnimator createObjectAnimator(Object object, float from_x, float to_x, Animator.AnimatorListener listener) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(object, ALPHA_PROPERTY_NAME, from_x, to_x);
		objectAnimator.setDuration(DURATION_NORMAL);
		objectAnimator.addListener(listener);
		return objectAnimator;
	}

	/**
	 * Goes from resource alpha_medium to alpha_opaque over anim_speed_medium;
	 * getFadeOutDisableObjectAnimator runs the same range backwards.
	 */
	public static ObjectAnimator getFadeInEnableObjectAnimator(final View view, final Resources resources) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, getFloat(resources, R.dimen.alpha_medium),
				getFloat(resources, R.dimen.alpha_opaque));
		animator.setDuration(resources.getInteger(R.integer.anim_speed_medium));
		return animator;
	}

	public static ObjectAnimator getFadeOutDisableObjectAnimator(final View view, final Resources resources) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, getFloat(resources, R.dimen.alpha_opaque),
				getFloat(resources, R.dimen.alpha_medium));
		animator.setDuration(resources.getInteger(R.integer.anim_speed_medium));
		return animator;
	}

	/**
	 * Reads a resource stored as a plain float, with references followed to the final value.
	 * TypedValue.getFloat reinterprets the raw data, so the resource must be a float type and not
	 * a dimension with a unit.
	 */
	private static Float getFloat(Resources resources, int dimenRes) {
		TypedValue typedValue = new TypedValue();
		resources.getValue(dimenRes, typedValue, true);
		return typedValue.getFloat();
	}

	/**
	 * Resets translation Y to origin.
	 *
	 * @param resources
	 * @return Y translation representing the origin.
	 */
	public static float resetTranslationToOrigin(Resources resources) {
		return getFloat(resources, R.dimen.translation_origin);
	}

	/**
	 * Creates an ObjectAnimator to set to visible smoothly the view.
	 *
	 * @param view
	 * 		a view
	 * @return ValueAnimator
	 */
	public static ValueAnimator fadeInAndVisibleAnimator(final View view) {
		// Sets the view VISIBLE when the fade starts, so a hidden view shows from
		// alpha_transparent upward; the other callbacks do nothing.
		final ValueAnimator alphaAnimator = fadeInAnimator(view);
		alphaAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(final Animator animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(final Animator animation) {
				// do nothing
			}

			@Override
			public void onAnimationCancel(final Animator animation) {
				// do nothing
			}

			@Override
			public void onAnimationRepeat(final Animator animation) {
				// do nothing
			}
		});
		return alphaAnimator;
	}

	/**
	 * Creates an ObjectAnimator to set to visible smoothly the view.
	 *
	 * @param view
	 * 		a view
	 * @return ValueAnimator
	 */
	public static ValueAnimator fadeInAnimator(final View view) {
		// Both ends come from resources, and no duration is set, so the animator's default
		// applies.
		return ObjectAnimator.ofFloat(view, View.ALPHA, getFloat(view.getResources(), R.dimen.alpha_transparent),
				getFloat(view.getResources(), R.dimen.alpha_opaque));
	}

	/**
	 * Creates an ObjectAnimator to set to invisible smoothly the view.
	 *
	 * @param view
	 * 		a view
	 * @return ValueAnimator
	 */
	public static ValueAnimator fadeOutAnimator(final View view) {
		return ObjectAnimator.ofFloat(view, View.ALPHA, getFloat(view.getResources(), R.dimen.alpha_opaque),
				getFloat(view.getResources(), R.dimen.alpha_transparent));
	}

	/**
	 * Creates an ObjectAnimator to set to invisible smoothly the view when the animation will end.
	 *
	 * @param view
	 * 		a view to be fade out
	 * @return ValueAnimator
	 */
	public static ValueAnimator fadeOutAndGoneAnimator(final View view) {
		final ValueAnimator alphaAnimator = fadeOutAnimator(view);
		alphaAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(final Animator animation) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(final Animator animation) {
				// Hides the view only at the end. This callback also runs after cancel(), so a
				// cancelled fade still sets the view GONE.
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(final Animator animation) {
				// do nothing
			}

			@Override
			public void onAnimationRepeat(final Animator animation) {
				// do nothing
			}

		});
		return alphaAnimator;
	}

	/**
	 * Creates an Objectanimator to scale the view vertically to its original size
	 *
	 * @param view
	 * 		a view
	 * @return ValueAnimator
	 */
	public static ValueAnimator scaleToOriginalSizeAnimator(final View view) {

		// Given a single value, scaleY animates from its current value to original_size_scale.
		return ObjectAnimator.ofFloat(view, View.SCALE_Y, getFloat(view.getResources(), R.dimen.original_size_scale));
	}

	/**
	 * Fades the view in, then out, and hides it when done.
	 *
	 * @param view
	 * 		the view or group of views to be animated
	 */
	public static void setAlphaAnimation(final View view) {
		// Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
		// before the fade-in.
		view.setAlpha(AnimUtils.ALPHA_ZERO);
		view.setVisibility(View.VISIBLE);
		ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(view, AnimUtils.ALPHA_PROPERTY_NAME, AnimUtils.ALPHA_ONE,
				AnimUtils.ALPHA_ZERO).setDuration(AnimUtils.ANIMATION_FADE_OUT);
		ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(view, AnimUtils.ALPHA_PROPERTY_NAME, AnimUtils.ALPHA_ZERO,
				AnimUtils.ALPHA_ONE).setDuration(AnimUtils.ANIMATION_FADE_IN);
		AnimatorSet animSet = new AnimatorSet();
		// The fade-in plays first, then the fade-out.
		animSet.play(fadeOutAnim).after(fadeInAnim);
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
			}
		});
		// Started here and not returned, so callers cannot cancel it.
		animSet.start();
	}

	/**
	 * Fades the view in, then out, and hides it when done.
	 *
	 * @param view
	 * 		the view or group of views to be animated
	 * @param durationOut
	 * 		Duration of the fadeOut animation
	 */
	public static void setAlphaAnimation(final View view, int durationOut) {
		// Like the one-argument overload, but durationOut sets the fade-out length; for example,
		// 1000 gives 1550 + 1000 = 2550 ms before GONE.
		view.setAlpha(AnimUtils.ALPHA_ZERO);
		view.setVisibility(View.VISIBLE);
		ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(view, AnimUtils.ALPHA_PROPERTY_NAME, AnimUtils.ALPHA_ONE,
				AnimUtils.ALPHA_ZERO).setDuration(durationOut);
		ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(view, AnimUtils.ALPHA_PROPERTY_NAME, AnimUtils.ALPHA_ZERO,
				AnimUtils.ALPHA_ONE).setDuration(AnimUtils.ANIMATION_FADE_IN);
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(fadeOutAnim).after(fadeInAnim);
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
			}
		});
		animSet.start();
	}

	/**
	 * A missing setting reads as 1 and so counts as enabled; a null context throws
	 * NullPointerException from Preconditions.
	 */
	private static float getSystemAnimationValue(Context context, String animationProperty) {
		Preconditions.checkNotNull(context, "The context should not be null");
		return Settings.Global.getFloat(context.getContentResolver(), animationProperty, 1);
	}

	/**
	 * Check if the System ANIMATOR_DURATION_SCALE is enabled or disabled
	 * @param context
	 * @return true if system animator is enabled, false if it is disabled
	 */
	public static Boolean isSystemAnimationDurationEnabled(Context context){
		// A scale of 0 means the user turned animator animations off, and any positive scale
		// counts as enabled.
		float systemAnimatorDurationValue = getSystemAnimationValue(context, Settings.Global.ANIMATOR_DURATION_SCALE);
		return systemAnimatorDurationValue > 0f;
	}

	/**
	 * Check if the System TRANSITION_ANIMATION_SCALE is enabled or disabled
	 * @param context
	 * @return true if system transition animator is enabled, false if it is disabled
	 */
	public static Boolean isSystemAnimationTransitionEnabled(Context context){
		// Same test applied to the transition animation scale.
		float systemTransitionAnimationValue = getSystemAnimationValue(context, Settings.Global.TRANSITION_ANIMATION_SCALE);
		return systemTransitionAnimationValue > 0f;
	}

	/**
	 * Check if the System WINDOW_ANIMATION_SCALE is enabled or disabled
	 * @param context
	 * @return true if system window animator is enabled, false if it is disabled
	 */
	public static Boolean isSystemWindowAnimationEnabled(Context context){
	// Same test applied to the window animation scale.
	float systemWindowAnimationValue =  getSystemAnimationValue(context, Settings.Global.WINDOW_ANIMATION_SCALE);
		return systemWindowAnimationValue > 0f;
	}

}
