/*
 * Holds a front and a back Flippable card in a FrameLayout and flips between them on click. Cards
 * come from the front_layout and back_layout attributes, from addCardViews, or from children with
 * the flippable_front_card and flippable_back_card ids found on attach. A click on either card's
 * rotation view hands this layout to FlipCardAnimationUtils, with an end angle chosen by which
 * side is visible. Its notifier then reports the new side to the optional FlipCardListener.
 */
package com.evtetec.wdpro.support.views.flipcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.animation.FlipCardAnimationUtils;
import com.evtetec.wdpro.support.views.flipcard.interfaces.Flippable;

public class FlippableView extends FrameLayout {

    protected Flippable frontView;
    protected Flippable backView;
    protected @LayoutRes int frontLayoutId;
    /**
     * Both ids are -1 when their attribute is absent, and inflateView builds cards only when both
     * are set.
     */
    protected @LayoutRes int backLayoutId;

    private FlipCardListener listener;

    public FlippableView(final Context context) {
        this(context, null);
    }

    public FlippableView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlippableView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        inflateView();
    }

    private void inflateView() {
        if (frontLayoutId != -1 && backLayoutId != -1) {
            addCardViews(new BaseCard(getContext(), frontLayoutId), new BaseCard(getContext(), backLayoutId));
        }
    }

    private void init(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlippableView, 0, 0);
        try {
            frontLayoutId = a.getResourceId(R.styleable.FlippableView_front_layout, -1);
            backLayoutId = a.getResourceId(R.styleable.FlippableView_back_layout, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * Picks the side from the front view's visibility at the moment the notifier fires: VISIBLE
     * reports the front, anything else reports the back. Does nothing while no listener is set.
     */
    private FlipCardAnimationUtils.FlippedViewVisibilityNotifier flippedViewVisibilityNotifier = (view, animationPhase) -> {
        if (listener != null) {
            if (frontView.getView().getVisibility() == VISIBLE) {
                listener.onFrontCardFlipped();
            } else {
                listener.onBackCardFlipped();
            }
        }
    };

    private void initListeners() {
        OnClickListener rotateCard = (v) -> rotateCard();
        frontView.getRotationView().setOnClickListener(rotateCard);
        backView.getRotationView().setOnClickListener(rotateCard);
    }

    private void rotateCard() {
        if (frontView != null && backView != null) {
            final float startAlpha = 0f;
            // For example, with the front visible the flip runs from 0 to 90 degrees; with the
            // back visible it runs from 0 to -90.
            final float endAlpha = frontView.getView().getVisibility() == VISIBLE ? 90f : -90f;
            final FlipCardAnimationUtils flipCardAnimationUtils = new FlipCardAnimationUtils(flippedViewVisibilityNotifier);
            flipCardAnimationUtils.flipCard(startAlpha, endAlpha, this);
        }
    }

    public void addCardViews(final Flippable frontView, final Flippable backView) {
        this.frontView = frontView;
        this.backView = backView;

        // Removes earlier children so only the two new cards remain, the front VISIBLE and the
        // back GONE.
        removeAllViews();

        this.frontView.getView().setVisibility(VISIBLE);
        addView(frontView.getView());
        this.backView.getView().setVisibility(GONE);
        addView(backView.getView());

        initListeners();
    }

    public boolean isFlippable(View v) {
        return v instanceof Flippable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View childOne = findViewById(R.id.flippable_front_card);
        View childTwo = findViewById(R.id.flippable_back_card);
        // findViewById gives null for a missing id, and instanceof is false for null. The children
        // are therefore used only when both exist and are Flippable; they then become frontView
        // and backView and get the click listeners.
        if (isFlippable(childOne) && isFlippable(childTwo)) {
            frontView = (Flippable) childOne;
            backView = (Flippable) childTwo;
            initListeners();
        }
    }

    public void setRotationListener(final FlipCardListener listener) {
        this.listener = listener;
    }

    public interface FlipCardListener {
        void onFrontCardFlipped();
        void onBackCardFlipped();
    }

}
