/*
 * Shows a horizontal carousel of module items that can advance itself on a timer. bindModule drops
 * product items with an invalid price, rebuilds the spacing decoration and a fresh adapter, and
 * starts or stops auto-scroll from two view model flags. The CountDownTimer, the scrollTick
 * counter and the adapter's scrollable flag change together: stopAutoScroll resets all three. Any
 * item click, link event or idle scroll reported by the adapter stops auto-scroll for the rest of
 * that run. Detaching pauses a running timer and reattaching restarts it.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.ui.adapters.ModuleRecyclerAdapter;
import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.ui.models.ProductViewModel;

import analytics.LandingContentFactory;

import app.resources.DimenIds;
import app.resources.FeatureResources;
import app.resources.LayoutResources;

import app.ui.binding.SquareCarouselBinding;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public class SquareCarouselModuleView extends GlobalModuleView implements TextModuleView.ItemListener {
    protected RecyclerView recyclerView;
    private ModuleRecyclerAdapter adapter;
    private SpacingItemDecoration spacingDecoration;
    /**
     * Non-null only while auto-scroll runs; startAutoScroll checks it to avoid a second timer, and
     * onDetachedFromWindow checks it to see whether there is anything to pause.
     */
    private CountDownTimer autoScrollTimer;
    /**
     * Counts ticks since the last start; the first tick only increments it, so movement begins on
     * the second tick.
     */
    private int scrollTick = 0;
    /**
     * Set only when detaching stopped a running timer, so reattaching resumes scrolling but never
     * revives one that a click or onFinish already ended.
     */
    private boolean autoScrollPausedOnDetach = false;
    
    private static final long autoScrollInterval = TimeUnit.SECONDS.toMillis(3);
    private String analyticsTag;
    
    public SquareCarouselModuleView(Context context) {
        super(context);
        initViews(context);
    }
    
    public SquareCarouselModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public SquareCarouselModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    
    private void initViews(Context context) {
        SquareCarouselBinding binding = SquareCarouselBinding.inflate(LayoutInflater.from(context), this, true);
        isTablet = getResources().getBoolean(FeatureResources.isTablet);
        footerView = binding.layout;
        textModule = binding.textModule;
        recyclerView = binding.productsRecycler;
    }
    
    public void bindModule(RecyclerView.RecycledViewPool pool, HomepageViewModel viewModel, String analyticsTag, ModuleItemListener listener, int screenWidth) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.analyticsTag = analyticsTag;
        autoScrollPausedOnDetach = false;
        
        int sideSpacing = getResources().getDimensionPixelSize(DimenIds.squareCarouselItemsEndMargin);
        int topSpacing = getResources().getDimensionPixelSize(DimenIds.squareCarouselItemsTopMargin);
        // The decoration stores a fixed item count, so the old one is removed before a new one is
        // built; otherwise every rebind would add another set of offsets.
        if (spacingDecoration != null) recyclerView.removeItemDecoration(spacingDecoration);
        // removeInvalidProducts deletes entries from the list it is given, in place. The same
        // filter runs again in setupAdapter, so the count here matches the items the adapter gets.
        spacingDecoration = new SpacingItemDecoration(removeInvalidProducts(viewModel.getItemViewModels()).size(), sideSpacing, topSpacing);
        setupAdapter(pool, screenWidth);
        setupHeader(LayoutResources.layout_global_module_header_view,SquareCarouselModuleView.this );
    }
    
    private void setupAdapter(RecyclerView.RecycledViewPool pool, int screenWidth) {
        adapter = new ModuleRecyclerAdapter(screenWidth);
        adapter.setListener(new ModuleRecyclerAdapter.ModuleItemListener2() {
            @Override
            public void onItemClick(ModuleItemViewModel itemModel) {
                stopAutoScroll();
                if (listener != null) listener.onItemClick(viewModel, itemModel);
            }
    
            @Override
            public void onItemBind(Bundle bundle, ModuleItemViewModel model) {
                onEvent(bundle, model);
            }
            
            @Override
            public void onScrollIdle() {
                stopAutoScroll();
                if (listener != null)
                    listener.onAnalyticsTrack(LandingContentFactory.createScrollContent(viewModel.getHomepage(), analyticsTag));
            }
        });
    
        adapter.setItems(removeInvalidProducts(viewModel.getItemViewModels()));
        // Both flags must be true; for example, enabled but not scrollable leaves the adapter
        // static and cancels any running timer.
        boolean scrollable = viewModel.isAutoScrollEnable() && viewModel.isAutoScrollable();
        adapter.setScrollable(scrollable);
    
        if (scrollable) startAutoScroll();
        else stopAutoScroll();
    
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setRecycledViewPool(pool);
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
    
    /**
     * Uses a ListIterator so entries can be removed during the walk. Only PRODUCT items whose
     * price is not valid are dropped, and every PRODUCT item must be a ProductViewModel for the
     * cast to hold. Returns the same list object it received.
     */
    private List removeInvalidProducts(List itemViewModels) {
        ListIterator iterator = itemViewModels.listIterator();
        while (iterator.hasNext()) {
            ModuleItemViewModel model = (ModuleItemViewModel) iterator.next();
            if (model.getType() == ModuleItemViewModel.PRODUCT && !((ProductViewModel) model).getPrice().isValid()) iterator.remove();
        }
        return itemViewModels;
    }
    
    @Override
    public void onEvent(Bundle bundle, ModuleItemViewModel model) {
        stopAutoScroll();
        if (listener != null) {
            listener.onLinkClick(viewModel, bundle, model);
        }
    }
    
    /**
     * The tick count is reset on every call, but the timer is cancelled and the adapter made
     * non-scrollable only when a timer was running.
     */
    private void stopAutoScroll() {
        scrollTick = 0;
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
            adapter.setScrollable(false);
        }
    }
    
    private void startAutoScroll() {
        // Returns early if a timer already exists or the adapter is not scrollable; this is why
        // onAttachedToWindow re-enables scrolling first.
        if (autoScrollTimer != null || !adapter.isScrollable()) return;
        
        // Runs long enough to tick through every item plus two extra intervals
        int millis = (int) autoScrollInterval * (adapter.getItemCount() + 2);
        // For example, 5 items give a run of 3,000 × 7 = 21,000 ms.
        autoScrollTimer = new CountDownTimer(millis, autoScrollInterval) {
            
            @Override
            public void onTick(long millisUntilFinished) {
                // Skipping the first tick keeps the current item in view for one interval before
                // the first scrollToNext.
                if (scrollTick > 0) adapter.scrollToNext();
                scrollTick++;
            }
            
            @Override
            public void onFinish() {
                // When the run ends, scrolling stops and the same scroll analytics event as the
                // adapter's idle callback is sent.
                stopAutoScroll();
                if (listener != null) listener.onAnalyticsTrack(LandingContentFactory.createScrollContent(viewModel.getHomepage(), analyticsTag));
            }
        };
        autoScrollTimer.start();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setScrollable(true) must come before startAutoScroll, because stopAutoScroll cleared it
        // at detach and startAutoScroll checks it. The restart is a full new run from tick zero.
        if (autoScrollPausedOnDetach) {
            autoScrollPausedOnDetach = false;
            adapter.setScrollable(true);
            startAutoScroll();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Only a running timer is marked as paused, so a carousel already stopped by a click or by
        // finishing stays stopped after reattach.
        if (autoScrollTimer != null) {
            autoScrollPausedOnDetach = true;
            stopAutoScroll();
        }
        super.onDetachedFromWindow();
    }
    
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int itemCount;
        private final int sideSpacing;
        private final int topSpacing;
        
        SpacingItemDecoration(int itemCount, int sideSpacing, int topSpacing) {
            this.itemCount = itemCount;
            this.sideSpacing = sideSpacing;
            this.topSpacing = topSpacing;
        }
        
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int spacing1 = parent.getChildAdapterPosition(view);
            
            boolean isFirstItem = spacing1 == 0;
            // With itemCount 4, position 0 gets left 0 and right sideSpacing, position 3 gets left
            // sideSpacing and right 0, and positions 1 and 2 get both. A lone item, which is both
            // first and last, keeps sideSpacing on both sides.
            boolean isLastItem = spacing1 == itemCount - 1;
            
            outRect.right = !isFirstItem && isLastItem ? 0 : sideSpacing;
            outRect.left = isFirstItem && !isLastItem ? 0 : sideSpacing;
            outRect.top = topSpacing;
        }
    }
}
