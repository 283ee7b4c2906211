/*
 * Inline tooltip card that points an arrow at a CTA and shows a title and description for it. The
 * adapter's show callback fills in the texts, makes the card visible, moves the arrow above the
 * middle of the CTA and stores a pivot so the close animation is anchored there. The close button,
 * or a direct hide call, saves a dismissed flag on the stored tooltip and animates the card away,
 * hiding it at the end. A show must come before any hide, because hide uses the tooltip object
 * that show stores.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.adapter.CTAAdapter;
import com.evtetec.wdpro.support.anim.AnimationListenerAdapter;
import com.evtetec.wdpro.support.anim.ToolTipAnimMediator;
import com.evtetec.wdpro.support.util.ViewUtil;

import androidx.annotation.Nullable;

public class CTAInlineTooltipView extends LinearLayout implements CTAAdapter.CTATooltipListener {

    private TextView descriptionTooltipTextView;
    private TextView titleTooltipTextView;
    private CardView tooltipArrow;
    private CTAInlineTooltip ctaInlineTooltip;
    /**
     * Horizontal pivot as a fraction of screen width; it stays 0.5 (the centre) until a show call
     * computes one.
     */
    private float pivotX = 0.5f;
    private LinearLayout tooltipCtaContainer;

    public CTAInlineTooltipView(Context context) {
        super(context);
        init();
    }

    public CTAInlineTooltipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CTAInlineTooltipView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Example: CTA x 300, width 200 and arrow width 40 give 300 + (100 - 20) = 380, and on a
     * 1080-pixel-wide screen pivotX = 380 / 1080 ≈ 0.35.
     */
    private void calculatePivotForTooltipClosingAnimation(final int cTAxPosition, final int cTAWidth) {
        int screenWidth = ViewUtil.getScreenWidth(getContext());
        int focusPointOnCTAx = getHalfPositionOfCtaOnX(cTAxPosition, cTAWidth);
        pivotX = ((float) focusPointOnCTAx / screenWidth);
    }

    /**
     * Reads the arrow's width from its layout params and halves it with integer division, so 41
     * gives 20.
     */
    private int getHalfArrowPosition() {
        return (((ViewGroup.MarginLayoutParams) tooltipArrow.getLayoutParams()).width) / 2;
    }

    private int getHalfPositionOfCtaOnX(final int cTAxPosition, final int cTAWidth) {
        return cTAxPosition + (cTAWidth / 2 - getHalfArrowPosition());
    }

    /**
     * Same arithmetic as getHalfPositionOfCtaOnX, used here as the arrow's left margin so that its
     * centre lines up with the CTA's centre.
     */
    private void putTooltipArrowAboveCta(final int cTAxPosition, final int cTAWidth) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tooltipArrow.getLayoutParams();
        layoutParams.leftMargin = cTAxPosition + (cTAWidth / 2 - getHalfArrowPosition());

        tooltipArrow.setLayoutParams(layoutParams);
    }

    public void fadeOutTooltipArrow() {
        // Does nothing unless the arrow is visible; at the end the arrow becomes INVISIBLE, so it
        // still takes up layout space.
        if (tooltipArrow.getVisibility() == VISIBLE) {
            ToolTipAnimMediator.with(tooltipArrow).fadeOutArrow(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    tooltipArrow.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Each constructor calls this once; it inflates the layout into this view and wires the close
     * button to the hide path.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cta_inline_tooltip, this, true);

        descriptionTooltipTextView = findViewById(R.id.description_tooltip_text_view);
        titleTooltipTextView = findViewById(R.id.title_tooltip_text_view);
        tooltipCtaContainer = findViewById(R.id.cta_tooltip_container);
        tooltipArrow = findViewById(R.id.tooltip_arrow);

        ((TextView) findViewById(R.id.close_inline_popup)).setOnClickListener(view -> onHideCtaTooltip());
    }

    @Override
    public void onHideCtaTooltip() {
        // The flag is saved before the animation starts, so it is stored even if the animation
        // never completes.
        ctaInlineTooltip.saveTooltipDismissedFlag();
        ToolTipAnimMediator.with(tooltipCtaContainer).animateTooltip(pivotX, new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                tooltipCtaContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onShowCtaTooltip(CTAInlineTooltip ctaInlineTooltip, int[] ctaPosition, int dimension) {
        this.ctaInlineTooltip = ctaInlineTooltip;
        descriptionTooltipTextView.setText(ctaInlineTooltip.getInlineText());
        titleTooltipTextView.setText(ctaInlineTooltip.getInlineTitle());
        tooltipCtaContainer.setVisibility(VISIBLE);
        // Placement uses only the x value in ctaPosition[0] and the width.
        putTooltipArrowAboveCta(ctaPosition[0], dimension);
        calculatePivotForTooltipClosingAnimation(ctaPosition[0], dimension);
        setAccessibility(ctaInlineTooltip);
    }

    private void setAccessibility(CTAInlineTooltip ctaInlineTooltip) {
        // The content description combines the title and the text through a formatted string
        // resource.
        setContentDescription(getContext().getString(R.string.content_description_tooltip,
                ctaInlineTooltip.getInlineTitle(), ctaInlineTooltip.getInlineText()));
    }
}
