/*
 * Shows call-to-action items in a horizontally scrolling RecyclerView inside a vertical
 * LinearLayout, and its adapter shares an inline tooltip view with this class. setUpCTAs reloads
 * the adapter only when the identifiers differ from the last list it was given. After the next
 * layout pass it attaches a scroll listener that fades the tooltip arrow, but only when some item
 * is not fully visible. A width change or forceRedraw sets a flag that the next onLayout consumes
 * to rebind the items once.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.adapter.CTAAdapter;
import com.evtetec.wdpro.support.decorators.CTAItemDecorator;
import com.google.common.collect.Lists;

import java.util.List;

public class CTASection extends LinearLayout {

    private CTAAdapter ctaAdapter;
    private RecyclerView ctaRecyclerView;
    private boolean redrawItems;
    private CTAInlineTooltipView ctaInlineTooltipView;
    /**
     * Holds this view's own copy of the last list passed to the adapter, so the next call can
     * compare against it.
     */
    private List<CallToAction> oldCallToActionList = Lists.newArrayList();
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            ctaInlineTooltipView.fadeOutTooltipArrow();
        }
    };

    public CTASection(Context context) {
        this(context, null);
    }

    public CTASection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTASection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    /**
     * Adds the provider's items directly, with no identifier comparison and no scroll listener
     * refresh.
     */
    public void setUpCTAs(CTAProvider provider) {
        ctaAdapter.addItems(provider.getCTAs());
    }

    public void setUpCTAs(List<? extends CallToAction> callToActionList) {
        if(!isSameCTAList(oldCallToActionList, callToActionList)) {
            ctaAdapter.addItems(callToActionList);
            oldCallToActionList.clear();
            oldCallToActionList.addAll(callToActionList);
        }
        handleRecyclerViewListener();
    }

    private void handleRecyclerViewListener() {
        // Posting defers the check until pending layout has run, so visible positions reflect the
        // new items.
        ctaRecyclerView.post(() -> {
            if (hasRecyclerViewContentToScroll()) {
                // Removing first keeps repeated calls from registering the same listener twice.
                ctaRecyclerView.removeOnScrollListener(scrollListener);
                ctaRecyclerView.addOnScrollListener(scrollListener);
            } else {
                // Removes every scroll listener on the RecyclerView, not only this view's.
                ctaRecyclerView.clearOnScrollListeners();
            }
        });
    }

    private boolean hasRecyclerViewContentToScroll() {
        LinearLayoutManager lm = LinearLayoutManager.class.cast(ctaRecyclerView.getLayoutManager());
        // With 5 items, if position 4 is fully visible the result is false and there is nothing to
        // scroll. If only 0 to 2 are fully visible, 2 != 4 gives true. An empty adapter gives -1
        // on both sides, so it counts as not scrollable.
        return lm.findLastCompletelyVisibleItemPosition() != ctaRecyclerView.getAdapter().getItemCount() - 1;
    }

    private void init(Context context) {

        // In the layout editor nothing is inflated, so the fields stay null.
        if (isInEditMode()) {
            return;
        }

        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cta_section_layout, this, true);

        ctaInlineTooltipView = findViewById(R.id.cta_tooltip_view);
        ctaAdapter = new CTAAdapter(ctaInlineTooltipView);
        ctaRecyclerView = findViewById(R.id.cta_section_recyclerview);
        ctaRecyclerView.setHasFixedSize(true);
        ctaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ctaRecyclerView.setAdapter(ctaAdapter);
        ctaRecyclerView.addItemDecoration(new CTAItemDecorator(context));
        handleRecyclerViewListener();

        ctaRecyclerView.setAccessibilityDelegateCompat(new RecyclerViewAccessibilityDelegate(ctaRecyclerView) {

            // Starting at 0 means first focus on item 0 causes no scroll.
            private int previousItemPosition = 0;

            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
                    AccessibilityEvent event) {

                switch (event.getEventType()) {
                    case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:

                        if (host instanceof RecyclerView) {

                            RecyclerView recyclerView = (RecyclerView) host;
                            int itemPosition = recyclerView.getChildAdapterPosition(child);

                            // Focus moving from 2 to 3 scrolls to 4, so the next item comes into
                            // view. Moving from 3 back to 2 scrolls to 1, clamped at 0 by
                            // Math.max. Refocusing the same position does not scroll.
                            if (previousItemPosition < itemPosition) {
                                recyclerView.smoothScrollToPosition(itemPosition + 1);
                            } else if (previousItemPosition > itemPosition) {
                                recyclerView.smoothScrollToPosition(Math.max(0, itemPosition - 1));
                            }
                            previousItemPosition = itemPosition;
                        }

                        // True lets the focus event be sent, while the superclass handling is
                        // skipped for this event type.
                        return true;
                    default:
                        return super.onRequestSendAccessibilityEvent(host, child, event);
                }
            }
        });
    }

    /**
     * Lists match only when they have the same size and equal identifiers at each index.
     */
    private boolean isSameCTAList(List<? extends CallToAction> oldList, List<? extends CallToAction> newList) {
        if(oldList.size() != newList.size()) {
            return false;
        }
        for(int i = 0 ; i < oldList.size() ; i++ ) {
            CallToAction oldCTA = oldList.get(i);
            CallToAction newCTA = newList.get(i);
            // The identifier defaults to the class name, so two instances of one subclass with
            // different text count as equal.
            if(!oldCTA.getIdentifier().equals(newCTA.getIdentifier())) {
                return false;
            }
        }
        return true;
    }

    public void focusFirstElement() {
        // The event is sent on the RecyclerView itself, not on any child.
        ctaRecyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void forceRedraw() {
        // requestLayout leads to onLayout, which consumes the flag.
        redrawItems = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The flag is cleared before rebinding, so each request triggers one notifyDataSetChanged,
        // after children are laid out.
        if (redrawItems) {
            redrawItems = false;
            ctaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or an unchanged width is ignored. A first real size, such as 0 to 320, sets
        // the flag for the layout that follows.
        if (w > 0 && w != oldw) {
            redrawItems = true;
        }
    }

    public void scrollToPosition(int position) {
        ctaRecyclerView.scrollToPosition(position);
    }

    public void setCtaListener(CTAListener listener) {
        ctaAdapter.setCtaListener(listener);
    }

    /**
     * this interface specifies a listener to handle the call to actions.
     */
    public interface CTAListener {

        /**
         * this method will be called when a CTA is clicked.
         * @param callToAction cta that was clicked.
         */
        void onCallToActionClicked(CallToAction callToAction);
    }

}
