/*
 * A CTA section that collapses and expands with reveal and hide animations. A rotating toggle
 * button is built here, and the caller attaches it to a header. ctaCollapsed is the single state:
 * it is read from the start_collapsed attribute (default collapsed), applied at construction, and
 * flipped by animateCTAs, which both the button and expand/collapse drive. Listeners hear onExpand
 * or onCollapsed when an animation ends. In the layout editor nothing is built, so the button
 * stays null.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.AnimUtils;
import com.evtetec.wdpro.support.widget.SnowballHeader;

public class ExpandableCTASection extends CTASection {

    /**
     * This constant defines the delay to give accessibility to read complete the text of the CTA at the beginning.
     */
    private static final int DELAY_MILLIS_TO_LET_A11Y_READ_COMPLETE_TEXT = 500;
    /**
     * Used to listen for animation events.
     */
    private Animator.AnimatorListener animationListener;
    /**
     * Used to set visibility and to animate the button to rotate.
     */
    public RotatingView ctaCollapseButton;
    /**
     * Boolean flag to toggle view visibility.
     */
    private boolean ctaCollapsed;
    /**
     * Used to listen for CTA events.
     */
    private ExpandableCTASectionListener listener;
    /**
     * Array of views to animate with triggered actions.
     */
    private View[] viewsToAnimate = new View[0];

    public ExpandableCTASection(Context context) {
        this(context, null);
    }

    /**
     * Requires the button to be non-null and not yet attached elsewhere; adding a view that
     * already has a parent throws.
     */
    public void setRotatingButtonParent(SnowballHeader headerView) {
        headerView.addRightView(ctaCollapseButton);
    }

    public ExpandableCTASection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Anchors the button at the vertical center of the right edge. The header loses the margin
     * from its top, right and bottom padding while the button gains it on all sides, so the touch
     * target grows without moving the layout. For example, with a margin of 16, a top padding of
     * 24 becomes 8. Each call shrinks the padding again.
     */
    public void setRotatingButtonParent(FrameLayout headerView) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ctaCollapseButton.setLayoutParams(params);
        int margin = this.getResources().getDimensionPixelSize(com.evtetec.wdpro.support.R.dimen.margin_normal);

        headerView.setPadding(headerView.getPaddingLeft(), headerView.getPaddingTop() - margin, headerView
                .getPaddingRight() - margin, headerView.getPaddingBottom() - margin);

        ctaCollapseButton.setPadding(margin, margin, margin, margin);
        headerView.addView(ctaCollapseButton);

    }

    public ExpandableCTASection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Acts only when the state must change, so expanding an open section is a no-op. The flag
     * flips as the animation starts, so a click during an animation reverses it. animate only
     * reaches showCTASection, as whether to focus the first element; hiding ignores it.
     */
    private void animateCTAs(boolean shouldOpen, boolean animate) {
        if (ctaCollapsed && shouldOpen) {
            ctaCollapseButton.makeRotation();
            showCTASection(animate);
            ctaCollapsed = false;
        } else if (!ctaCollapsed && !shouldOpen) {
            ctaCollapseButton.makeReverseRotation();
            hideCTASection();
            ctaCollapsed = true;
        }
    }

    private ExpandableCTASectionListener getListener() {
        return this.listener;
    }

    private void hideCTASection() {
        // The view becomes GONE and onCollapsed fires only when the hide animation ends.
        AnimatorSet animatorSet = AnimUtils.animateHideUpAnimationWithOthers(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                if (getListener() != null) {
                    getListener().onCollapsed();
                }
            }

        }, viewsToAnimate);

        // The optional extra listener joins the same set and sees the same start and end events.
        if (animationListener != null) {
            animatorSet.addListener(animationListener);
        }
        animatorSet.start();
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (!this.isInEditMode()) {
            // initViews must come first because every later step uses ctaCollapseButton;
            // setAttributes must precede setInitialState, which reads ctaCollapsed.
            initViews(context);
            setAttributes(context, attrs, defStyle);
            setAccessibility(context, attrs, defStyle);
            setCtaCollapseButtonListener();
            setInitialState();
        }
    }

    private void initViews(Context context) {
        // Inflated without a parent; it shows only after setRotatingButtonParent attaches it.
        ctaCollapseButton = (RotatingView) LayoutInflater.from(context).inflate(R.layout.rotating_button, null, false);
    }

    private void setAccessibility(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.expandableCTAView, defStyle, 0);
        ctaCollapseButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // When accessibility focus lands on the button, scrollToPosition(0) runs before
                // the event is forwarded.
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    scrollToPosition(0);
                }
                super.sendAccessibilityEvent(host, eventType);
            }
        });

        String contentDescription = array.getString(R.styleable.expandableCTAView_button_content_description);
        String rotatedContentDescription = array.getString(R.styleable
                .expandableCTAView_button_rotated_content_description);
        // A missing or empty attribute falls back to the stock open/close strings.
        ctaCollapseButton.setDefaultContentDescription(TextUtils.isEmpty(contentDescription) ? context.getString(R
                .string.accessibility_open_cta_button) : contentDescription);
        ctaCollapseButton.setRotatedContentDescription(TextUtils.isEmpty(rotatedContentDescription) ? context.getString(R
                .string.accessibility_close_cta_button) : rotatedContentDescription);
        array.recycle();

    }

    private void setAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.expandableCTAView, defStyle, 0);
        ctaCollapsed = array.getBoolean(R.styleable.expandableCTAView_start_collapsed, true);
        array.recycle();
    }

    /**
     * Method that defines what happens when the button is clicked.
     */
    private void setCtaCollapseButtonListener() {
        // Passing ctaCollapsed as shouldOpen toggles: a collapsed section opens and an open one
        // closes. Clicks always pass true, so opening by click also focuses the first element.
        ctaCollapseButton.setOnClickListener(view -> animateCTAs(ctaCollapsed, true));
    }

    private void setInitialState() {
        if (ctaCollapsed) {
            setVisibility(View.GONE);
        } else {
            // A section that starts open rotates the button to match its open state.
            ctaCollapseButton.makeRotation();
            setVisibility(View.VISIBLE);
        }
    }

    private void showCTASection(final boolean focusFirstItem) {
        AnimatorSet animatorSet = AnimUtils.animateRevealDownAnimationWithOthers(ExpandableCTASection.this,
                new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start so the reveal is seen instead of appearing at the end.
                setVisibility(View.VISIBLE);
            }

        @Override
            public void onAnimationEnd(Animator animation) {
                if (getListener() != null) {
                getListener().onExpand();
            }
              // The delay is always posted, and focusFirstItem is checked when it runs. The 500 ms
              // gives accessibility time to finish reading the CTA text first.
              new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (focusFirstItem) {
                        focusFirstElement();
                    }
                }, DELAY_MILLIS_TO_LET_A11Y_READ_COMPLETE_TEXT);
            }
        }, viewsToAnimate);

        if (animationListener != null) {
            animatorSet.addListener(animationListener);
        }
        animatorSet.start();
    }

    public void addViewsToAnimateWith(View... viewsToAnimate) {
        // Replaces any earlier views instead of adding to them. They animate together with the
        // section on both show and hide.
        this.viewsToAnimate = viewsToAnimate;
    }

    public void collapse(boolean animate) {
        animateCTAs(false, animate);
    }

    public void expand(boolean animate) {
        animateCTAs(true, animate);
    }

    public boolean isCTACollapsed() {
        return ctaCollapsed;
    }

    /**
     * Holds a single extra listener; a later call replaces it. It only affects animations started
     * after the call.
     */
    public void setAnimationListener(Animator.AnimatorListener animatorListener) {
        this.animationListener = animatorListener;
    }

    public void setListener(ExpandableCTASectionListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for the Extended View Section events.
     */
    public interface ExpandableCTASectionListener {

        /**
         * Executed when the section gets collapsed.
         */
        void onCollapsed();

        /**
         * Executed when the section gets expanded.
         */
        void onExpand();
    }
}
