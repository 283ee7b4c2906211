/*
 * Binds a list of calls to action into RecyclerView items and sizes each item from the
 * RecyclerView's measured width. Lists of up to three items split that width evenly, and longer
 * lists give every item one third of it. Each item is drawn either as an icon-text button or as
 * text with a drawable icon. Every item gets margins based on its position, an accessibility
 * description that includes that position, and a debounced click that is forwarded to the
 * CTAListener. The adapter must be attached before any binding, and it reports at most one inline
 * tooltip in its lifetime.
 */
package com.evtetec.wdpro.support.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.CtaOnTouchListener;
import com.evtetec.wdpro.support.util.DrawableColorFilterSwitcher;
import com.evtetec.wdpro.support.views.CTAInlineTooltip;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Adapter that contains functionality reused by CTAs within a recycler view.
 */
public class CTAAdapter extends RecyclerView.Adapter<CTAAdapter.CTAViewHolder> {

    /**
     * Lists with at most this many items share the width evenly; longer lists size each item as if
     * exactly this many were visible.
     */
    private static final int MAX_VISIBLE_BUTTONS = 3;
    /**
     * These are local labels for how onBindViewHolder drew an item, not RecyclerView view types,
     * since getItemViewType is not overridden.
     */
    private static final int LEGACY_CTA = 1;
    private static final int PEPTASIA_CTA = 2;
    private static final long MINIMUM_INTERVAL_BETWEEN_CLICKS = 1000L;
    private CTASection.CTAListener ctaListener;
    private List<CallToAction> callsToAction = Lists.newArrayList();
    private RecyclerView recyclerView;
    private CTATooltipListener ctaTooltipListener;
    /**
     * This is set when the first qualifying tooltip is reported and is never reset, not even by
     * addItems.
     */
    private boolean isCTATooltipAlreadyShown;

    public CTAAdapter() {
        super();
    }

    /**
     * Only this constructor sets a tooltip listener; with the no-arg constructor, setupTooltip
     * never reports a tooltip.
     */
    public CTAAdapter(final CTATooltipListener ctaTooltipListener) {
        this.ctaTooltipListener = ctaTooltipListener;
        isCTATooltipAlreadyShown = false;
    }

    @Override
    public CTAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CTAViewHolder(parent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final CTAViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final CallToAction callToAction = callsToAction.get(position);

        // For up to three items the text and weight are set at once; for longer lists they are set
        // in a Runnable posted to the view's queue.
        if (callsToAction.size() <= MAX_VISIBLE_BUTTONS) {
            holder.ctaText.setText(callToAction.text(context));
            holder.ctaText.setTypeface(holder.ctaText.getTypeface(), callToAction.isTextBold() ? Typeface.BOLD : Typeface.NORMAL);
        } else {
            holder.ctaText.post(new Runnable() {
                @Override
                public void run() {
                    holder.ctaText.setText(callToAction.text(context));
                    holder.ctaText.setTypeface(holder.ctaText.getTypeface(), callToAction.isTextBold() ? Typeface.BOLD : Typeface.NORMAL);
                }
            });
        }

        // A null or empty subtitle hides the view; otherwise the view is filled and explicitly
        // made visible.
        if (TextUtils.isEmpty(callToAction.subtitle(context))) {
            holder.subtitleText.setVisibility(View.GONE);
        } else {
            holder.subtitleText.setText(callToAction.subtitle(context));
            holder.subtitleText.setTypeface(holder.subtitleText.getTypeface(), callToAction.isSubtitleBold() ? Typeface.BOLD : Typeface.NORMAL);
            holder.subtitleText.setVisibility(View.VISIBLE);
        }

        final int ctaType;
        // A non-null icon string selects the icon-text button and clears any drawable on the text.
        // Otherwise the button is hidden, and iconResource is loaded, sized to a cta_icon_size
        // square and placed in the text's top compound slot. Its touch listener switches the color
        // filter between the default and tapped colors.
        if (callToAction.iconString(context) != null) {
            ctaType = PEPTASIA_CTA;
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(callToAction.iconString(context));
            holder.ctaText.setCompoundDrawables(null, null, null, null);
            holder.button.setOnTouchListener(new CtaOnTouchListener(context, R.color.dark_blue_icon_tapped, R.color.icon_default_color));
        } else {
            ctaType = LEGACY_CTA;
            holder.button.setVisibility(View.GONE);

            final Drawable leftDrawable = ContextCompat.getDrawable(context, callToAction.iconResource());
            final int iconSize = context.getResources().getDimensionPixelSize(R.dimen.cta_icon_size);
            leftDrawable.setBounds(0, 0, iconSize, iconSize);
            holder.ctaText.setCompoundDrawables(null, leftDrawable, null, null);
            final DrawableColorFilterSwitcher drawableColorFilterSwitcher = new DrawableColorFilterSwitcher(leftDrawable,
                    ContextCompat.getColor(context, R.color.icon_default_color),
                    ContextCompat.getColor(context, R.color.dark_blue_icon_tapped));
            holder.ctaText.setOnTouchListener(drawableColorFilterSwitcher);
        }

        // Both values are doubled, one per side. Example: width 1080 px, margin_normal 16 and
        // margin_medium 8 give marginValues 32 and dividerThickness 16. Three items then get 1048
        // / 3 - 16 = 333 px each.
        int marginValues = (context.getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2);
        int dividerThickness = context.getResources().getDimensionPixelSize(R.dimen.margin_medium) * 2;
        int buttonWidth;
        // The divisor is at least one whenever a position is bound. recyclerView stays null until
        // onAttachedToRecyclerView runs.
        if (callsToAction.size() <= MAX_VISIBLE_BUTTONS) {
            buttonWidth = (recyclerView.getMeasuredWidth() - (marginValues)) / callsToAction.size() - dividerThickness;
        } else {
            // With the same example values and margin_small 4, every item is 349 - 16 - 4 = 329
            // px, however many items there are.
            buttonWidth = (recyclerView.getMeasuredWidth() - (marginValues)) / MAX_VISIBLE_BUTTONS - dividerThickness - context.getResources().getDimensionPixelSize(R.dimen.margin_small);
        }

        final ViewGroup.MarginLayoutParams layoutParams;
        // An icon button gets a minimum width, its label is capped at that same width, and the
        // margins go on the button container. A text CTA gets only a minimum width and carries the
        // margins itself.
        if (ctaType == PEPTASIA_CTA) {
            holder.button.setMinWidth(buttonWidth);
            holder.ctaText.setMaxWidth(buttonWidth);
            layoutParams = (ViewGroup.MarginLayoutParams) holder.buttonContainer.getLayoutParams();
        } else {
            holder.ctaText.setMinWidth(buttonWidth);
            layoutParams = (ViewGroup.MarginLayoutParams) holder.ctaText.getLayoutParams();
        }

        // Every item starts with margin_medium on both sides. The first and last positions then
        // overwrite one side each, and a single item gets both overrides in turn.
        layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.margin_medium),
                layoutParams.topMargin,
                context.getResources().getDimensionPixelSize(R.dimen.margin_medium),
                layoutParams.bottomMargin);

        if (position == 0) {
            setMarginToFirstCTA(context, layoutParams, callsToAction);
        }

        // The last item's right margin is margin_normal, plus margin_medium when at most three
        // items share the width.
        if (position == callsToAction.size() - 1) {
            int finalCtaRightMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
            if (callsToAction.size() <= MAX_VISIBLE_BUTTONS) {
                finalCtaRightMargin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin,
                    finalCtaRightMargin,
                    layoutParams.bottomMargin);
        }

        // The description reads as the action's description, then its 1-based position out of the
        // item count, then the button suffix.
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder
                .appendWithSeparator(callToAction.contentDescription(context))
                .appendPosition(position + 1, getItemCount())
                .appendWithSeparator(R.string.accessibility_button_suffix);
        String contentDescription = contentDescriptionBuilder.toString();

        holder.itemView.setContentDescription(contentDescription);

        // The listener captures ctaListener at bind time, so setCtaListener affects only items
        // bound after it is called. One instance serves both the button and the text.
        DebouncedCTAClickListener debouncedCTAClickListener =
                new DebouncedCTAClickListener(ctaListener, callToAction);
        holder.button.setOnClickListener(debouncedCTAClickListener);
        holder.ctaText.setOnClickListener(debouncedCTAClickListener);

        setupTooltip(holder, callToAction);
        // This keeps each bound holder out of RecyclerView's recycle pool.
        holder.setIsRecyclable(false);
    }

    /**
     * The left margin is margin_normal, plus margin_medium when at most three items share the
     * width; the other three margins are kept.
     */
    private void setMarginToFirstCTA(Context context, ViewGroup.MarginLayoutParams layoutParams, List<CallToAction> ctas) {
        int finalCtaLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
        if (ctas.size() <= MAX_VISIBLE_BUTTONS) {
            finalCtaLeftMargin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        }
        layoutParams.setMargins(finalCtaLeftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
    }

    private void setupTooltip(CTAViewHolder holder, CallToAction callToAction) {
        // The flag is set before the post, so no later bind reports a tooltip even if the posted
        // Runnable has not yet run.
        if (!isCTATooltipAlreadyShown && callToAction instanceof CTAInlineTooltip) {
            CTAInlineTooltip ctaInlineTooltip = (CTAInlineTooltip) callToAction;
            if (ctaInlineTooltip.shouldShowInlineTooltip() && ctaTooltipListener != null) {
                isCTATooltipAlreadyShown = true;
                showTooltip(holder, ctaInlineTooltip);
            }
        }
    }

    private void showTooltip(CTAViewHolder holder, CTAInlineTooltip ctaInlineTooltip) {
        View itemView = holder.itemView;
        // The work is posted so the item has been laid out first. The location is the view's x and
        // y relative to its parent.
        itemView.post(() -> {
            int[] location = new int[]{(int) itemView.getX(), (int) itemView.getY()};
            ctaTooltipListener.onShowCtaTooltip(ctaInlineTooltip, location, holder.itemView.getMeasuredWidth());
        });
    }

    /**
     * Adds items to this adapter and notifies data change
     *
     * @param items a list of items
     */
    public void addItems(List<? extends CallToAction> items) {
        // The list is replaced rather than appended to, and every item is rebound.
        callsToAction.clear();
        callsToAction.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return callsToAction.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setCtaListener(CTASection.CTAListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    public static class CTAViewHolder extends RecyclerView.ViewHolder {

        LinearLayout buttonContainer;
        TextView button;
        TextView ctaText;
        TextView subtitleText;

        /**
         * Inflates without attaching to parent, as RecyclerView requires for item views.
         */
        public CTAViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cta_section_button_layout, parent, false));

            buttonContainer = (LinearLayout) itemView.findViewById(R.id.cta_button);
            button = (TextView) itemView.findViewById(R.id.finder_detail_icon_cta);
            ctaText = (TextView) itemView.findViewById(R.id.finder_detail_text);
            subtitleText = (TextView) itemView.findViewById(R.id.finder_detail_subtitle);
        }
    }

    private static class DebouncedCTAClickListener extends DebouncedOnClickListener {
        private final CallToAction callToAction;
        private final CTASection.CTAListener ctaListener;

        private DebouncedCTAClickListener(CTASection.CTAListener ctaListener, CallToAction callToAction) {
            super(MINIMUM_INTERVAL_BETWEEN_CLICKS);
            this.ctaListener = ctaListener;
            this.callToAction = callToAction;
        }

        @Override
        public void onDebouncedClick(View v) {
            // Clicks are dropped if no listener had been set when the item was bound.
            if (ctaListener != null) {
                ctaListener.onCallToActionClicked(callToAction);
            }
        }
    }

    public interface CTATooltipListener {
        void onShowCtaTooltip(CTAInlineTooltip callToAction, int[] location, int buttonWidth);

        void onHideCtaTooltip();
    }
}
