/*
 * Slides a floating call-to-action button horizontally at the right edge of the screen and
 * forwards taps to the listener given to setup. show places it at its resting x, shifted right by
 * chat_holder_padding_right, makes it visible and schedules a bounce. showAnimated slides it in
 * from the screen edge and also schedules a bounce. Each slide-in that carries
 * easeInAnimationListener is followed by a slide back out by the padding. Touches and
 * accessibility clicks both end in doOnClick.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

public class AnimatedFloatingButton extends LinearLayoutCompat {

    public static final float ALPHA_OFF = 1f;
    /**
     * The delays and durations below are milliseconds, the unit of the ObjectAnimator setters that
     * use them.
     */
    public static final int EASE_IN_ANIMATION_DELAY = 3000;
    public static final int EASE_OUT_ANIMATION_DELAY = 500;
    public static final int EASE_ANIMATION_DURATION_SHORT = 100;
    public static final int BOUNCE_ANIMATION_DELAY = 30000;
    /**
     * One millisecond, so show moves the button to its resting position almost at once.
     */
    public static final int NO_DURATION = 1;
    private static final String PROPERTY_X = "x";

    /**
     * Screen size in pixels, filled once in the constructor; every x target is computed from its
     * width.
     */
    private final Point displayPoint = new Point();
    private final Context context;
    private final View viewContainer;
    private View.OnClickListener onClickListener;

    /**
     * Makes the container visible when a slide-in starts and queues the ease-out when it ends;
     * both animateEaseIn and animateBounce attach it.
     */
    protected AnimatorListenerAdapter easeInAnimationListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(final Animator animation) {
            runEaseOut(AnimatedFloatingButton.this);
        }

        @Override
        public void onAnimationStart(final Animator animation) {
            viewContainerOf(AnimatedFloatingButton.this).setVisibility(View.VISIBLE);
        }
    };

    public AnimatedFloatingButton(final Context context) {
        this(context, null);
    }

    @Deprecated
    public void setup(final String easeInText, final String easeOutText, final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.getEaseOutTextView().setText(easeOutText);
    }

    public AnimatedFloatingButton(final Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedFloatingButton(final Context context, final @Nullable AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // The context must be an Activity, or these casts throw ClassCastException. From API 30
        // the current window bounds give the size; older versions read the default display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect screenBounds = ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds();
            displayPoint.set(screenBounds.width(), screenBounds.height());
        } else {
            ((Activity) context).getWindowManager().getDefaultDisplay().getSize(displayPoint);
        }

        setBackground(ContextCompat.getDrawable(context, R.drawable.btn_animated_chat_snowball_blue));
        // With a non-null root, inflate attaches the layout to this view and returns that root.
        // viewContainer is therefore this button itself, and the x animations move the whole
        // button.
        viewContainer = inflate(context, R.layout.view_cta_animated_chat, this);
        viewContainer.setAccessibilityDelegate(new View.AccessibilityDelegate() {

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {

                // Routes accessibility clicks to doOnClick and consumes them; every other action
                // keeps the default handling.
                if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {

                    runClick(AnimatedFloatingButton.this);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);

            }

            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                // Runs each time an accessibility event is set up. It passes the ease-out text
                // view's content description to AccessibilityUtil.addButtonSuffix before the
                // default handling.
                AccessibilityUtil.addButtonSuffix(viewContainerOf(AnimatedFloatingButton.this), getEaseOutTextView().getContentDescription().toString());
                super.onInitializeAccessibilityEvent(host, event);
            }
        });
    }

    /**
     * Sets the tap listener and the ease-out label. Call it before the first tap, since doOnClick
     * does nothing while the listener is null.
     */
    public void setup(final String easeOutText, final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.getEaseOutTextView().setText(easeOutText);
    }

    private void animateEaseIn() {
        final float fromXCoordinate = displayPoint.x;
        // Needs a measured width, which show and showAnimated provide by calling measure first.
        // Example: a display 1080 px wide and a width of 300 give a slide from 1080 to 780.
        final float toXCoordinate = displayPoint.x - viewContainer.getMeasuredWidth();

        final ObjectAnimator easeInAnimator =
                ObjectAnimator.ofFloat(viewContainer, PROPERTY_X, new float[] {fromXCoordinate, toXCoordinate});
        easeInAnimator.setInterpolator(new LinearInterpolator());
        easeInAnimator.setDuration(EASE_ANIMATION_DURATION_SHORT);
        easeInAnimator.setStartDelay(EASE_IN_ANIMATION_DELAY);
        easeInAnimator.addListener(easeInAnimationListener);
        easeInAnimator.start();
    }

    private void animateEaseOut() {
        final float fromXCoordinate = displayPoint.x - viewContainer.getMeasuredWidth();
        // Continuing the example with a 40 px padding, the ease-out moves from 780 to 820, leaving
        // 40 px past the right edge.
        final float toXCoordinate = fromXCoordinate + getResources().getDimensionPixelSize(R.dimen.chat_holder_padding_right);

        final ObjectAnimator easeOutAnimator =
                ObjectAnimator.ofFloat(viewContainer, PROPERTY_X, new float[] {fromXCoordinate, toXCoordinate});
        easeOutAnimator.setInterpolator(new LinearInterpolator());
        easeOutAnimator.setDuration(EASE_ANIMATION_DURATION_SHORT);
        easeOutAnimator.setStartDelay(EASE_OUT_ANIMATION_DELAY);
        easeOutAnimator.start();
    }

    private void doOnClick() {
        if (onClickListener != null && viewContainer != null) {
            onClickListener.onClick(viewContainer);
        }
    }

    /**
     * Static helpers that the anonymous listener and the accessibility delegate call to reach this
     * button's container, ease-out and click handling.
     */
    static View viewContainerOf(final AnimatedFloatingButton animatedChatView) {
        return animatedChatView.viewContainer;
    }

    static void runEaseOut(final AnimatedFloatingButton animatedChatView) {
        animatedChatView.animateEaseOut();
    }

    static void runClick(final AnimatedFloatingButton animatedChatView) {
        animatedChatView.doOnClick();
    }

    /**
     * Public, but it assumes the view was already measured. After a 30 s delay it slides from the
     * rest position back in by the padding, for example from 820 to 780, and the listener then
     * eases it out again.
     */
    public void animateBounce() {
        final float fromXCoordinate =
                (displayPoint.x - viewContainer.getMeasuredWidth()) + getResources().getDimensionPixelSize(
                        R.dimen.chat_holder_padding_right);

        final float toXCoordinate = displayPoint.x - viewContainer.getMeasuredWidth();

        final ObjectAnimator easeInAnimator =
                ObjectAnimator.ofFloat(viewContainer, PROPERTY_X, new float[] {fromXCoordinate, toXCoordinate});
        easeInAnimator.setInterpolator(new LinearInterpolator());
        easeInAnimator.setDuration(EASE_ANIMATION_DURATION_SHORT);
        easeInAnimator.setStartDelay(BOUNCE_ANIMATION_DELAY);
        easeInAnimator.addListener(easeInAnimationListener);
        easeInAnimator.start();
    }

    protected TextView getEaseOutTextView() {
        return (TextView) this.findViewById(R.id.cta_easeOutTextView);
    }

    protected View getViewContainer() {
        return viewContainer;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent eventType) {
        if (viewContainer != null) {
            // Only ACTION_DOWN triggers a click. With accessibility enabled, the click goes
            // through the delegate's performAccessibilityAction, which also ends in doOnClick.
            if (eventType.getAction() == MotionEvent.ACTION_DOWN) {

                if (AccessibilityUtil.getInstance(context).isEnabled()) {
                    viewContainer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
                } else {
                    doOnClick();
                }
            }
        }
        // Returning true intercepts every touch, so the children of this layout never handle
        // touches themselves.
        return true;
    }

    public void show() {
        // A MeasureSpec of 0 is UNSPECIFIED in both dimensions, so the container reports the width
        // it wants, and the x positions use that width.
        viewContainer.measure(0, 0);
        float displayX = (float) displayPoint.x;
        float viewX = (float) viewContainer.getMeasuredWidth();
        float fromXCoordinate = displayX - viewX;

        float fromMarginXCoordinate = fromXCoordinate + getResources().getDimensionPixelSize(R.dimen.chat_holder_padding_right);

        final ObjectAnimator easeOutAnimator =
                ObjectAnimator.ofFloat(viewContainer, PROPERTY_X, new float[] {fromXCoordinate, fromMarginXCoordinate});
        easeOutAnimator.setInterpolator(new LinearInterpolator());
        easeOutAnimator.setDuration(NO_DURATION);
        easeOutAnimator.start();
        getEaseOutTextView().setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.VISIBLE);

        animateBounce();
    }

    public void showAnimated() {
        viewContainer.measure(0, 0);
        // Both animators start together. The ease-in runs after 3 s and its ease-out 0.5 s after
        // it ends, while the bounce runs on its own after 30 s.
        animateEaseIn();
        animateBounce();
    }
}
